/*
 * Passes each ParseResult to one of four static InLineParser methods, along with an InLine.Builder
 * and list fixed at construction. Kind selects the target: 0 goes to f, 1 to k, 2 to n, and any
 * other value to h.
 */
package vast.callbacks;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.List;

public final class InLineParseResultConsumer implements NonNullConsumer
{
    public final int kind;
    public final InLine.Builder  builder;
    /**
     * The same list reference goes to every call, so any change the target methods make to it is
     * visible to whoever built this instance.
     */
    public final List list;
 public InLineParseResultConsumer(final InLine.Builder inLineBuilder,List noWrapperList,final int kind)
 {
  this.kind = kind;this.builder = inLineBuilder;this.list = noWrapperList;
 }

 @Override
 public void accept(final Object result)
 {
  switch (this.kind)
  {
   case 0: InLineParser.f(this.builder,this.list, (ParseResult) result);
    break;
   case 1: InLineParser.k(this.builder,this.list, (ParseResult) result);
   break;
   case 2: InLineParser.n(this.builder,this.list, (ParseResult) result);
   break;
   default: InLineParser.h(this.builder,this.list, (ParseResult) result);
  }

 }
}
