/*
 * Forwards a ParseResult to one of five static LinearParser methods, along with the Linear.Builder
 * and list held since construction. Kind selects the target: 0 goes to f, 1 to b, 2 to g, 3 to e,
 * and all other values to a.
 */
package vast.callbacks;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.List;

public final class LinearParseResultConsumer implements NonNullConsumer
{
    public final int kind;
    public final Linear.Builder builder;
    /**
     * Passed by reference to every call, so all results routed through this instance see the same
     * list.
     */
    public final List list;
 public LinearParseResultConsumer(final Linear.Builder builder,List inLineList,final int kind)
 {
  this.kind = kind;this.builder = builder;this.list = inLineList;
 }

 @Override
 public void accept(final Object result)
 {
  switch (this.kind)
  {
   case 0: LinearParser.f(this.builder, this.list, (ParseResult) result);
    break;
   case 1: LinearParser.b(this.builder, this.list, (ParseResult) result);
    break;
   case 2: LinearParser.g(this.builder,this.list, (ParseResult) result);
    break;
   case 3: LinearParser.e(this.builder,this.list, (ParseResult) result);
    break;
   // Kinds below 0 or above 3 all end here.
   default: LinearParser.a(this.builder, this.list, (ParseResult) result);
  }
 }
}
