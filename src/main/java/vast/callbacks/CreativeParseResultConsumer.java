/*
 * Hands a ParseResult to one of three static CreativeParser methods, along with the
 * Creative.Builder and list captured at construction. Kind 0 goes to e, kind 1 to c, and any other
 * kind to d. The instance keeps no state beyond these fixed references.
 */
package vast.callbacks;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.List;

public final class CreativeParseResultConsumer implements NonNullConsumer
{
    public final int kind;
    public final Creative.Builder builder;
    public final List list;
 public CreativeParseResultConsumer(final Creative.Builder builder,final List creativeList,final int kind)
 {
     this.kind = kind;this.list = creativeList;this.builder= builder;
 }

 @Override
 public void accept(final Object result)
 {
  switch (this.kind)
  {
   // Each target gets its arguments in the same order: builder, then list, then the result.
   case 0: CreativeParser.e(this.builder,this.list, (ParseResult) result);
    break;
   case 1: CreativeParser.c(this.builder,this.list, (ParseResult) result);
    break;
   default: CreativeParser.d(this.builder,this.list, (ParseResult) result);
  }

 }
}
