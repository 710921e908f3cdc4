/*
 * Forwards a ParseResult to one of two static CompanionParser methods, together with the
 * Companion.Builder and list held since construction. Kind 0 picks k, and every other value picks
 * j.
 */
package vast.callbacks;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.List;

public final class CompanionParseResultConsumer implements NonNullConsumer
{
    public final int kind;
    public final Companion.Builder builder;
    /**
     * The same reference is handed to the parser method, so the creator of this instance and the
     * parser share one list object.
     */
    public final List list;
 public CompanionParseResultConsumer(final Companion.Builder builder,List companionList,final int kind)
 {
  this.kind = kind;this.list = companionList;this.builder = builder;
 }

 @Override
 public void accept(final Object result)
 {
  switch (this.kind)
  {
   // The cast throws ClassCastException if the result is not a ParseResult.
   case 0: CompanionParser.k(this.builder, this.list, (ParseResult) result);
    break;
   default: CompanionParser.j(this.builder, this.list, (ParseResult) result);
  }

 }
}
