/*
 * Receives an error reported during parsing and forwards it, with the list captured at
 * construction, to a static handler in one of the parser classes. Kinds 0 to 25 each name a
 * target, and any other value goes to WrapperParser.h. One instance per kind can therefore serve
 * as the error callback for any of these parsers. Most kinds pass the error as an Exception; only
 * kind 14 passes a String, and its target also takes the arguments in reversed order.
 */
package vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.JavaScriptResourceParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.MediaFileParser;
import com.smaato.sdk.video.vast.parser.StaticResourceParser;
import com.smaato.sdk.video.vast.parser.TrackingParser;
import com.smaato.sdk.video.vast.parser.UniversalAdIdParser;
import com.smaato.sdk.video.vast.parser.VastTreeParser;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;
import com.smaato.sdk.video.vast.parser.ViewableImpressionParser;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.ArrayList;
import java.util.List;

public final class ParseErrorHandler implements Consumer
{
    /**
     * Some targets receive this list cast to ArrayList, so for those kinds the constructor must be
     * given an ArrayList or the cast fails when an error arrives.
     */
    public final List list;
    public final int kind;
 /**
  * The kind fixes the target for the life of the instance, and nothing checks its range.
  */
 public ParseErrorHandler(final List errorsList,final int kind)
 {
  this.list = errorsList;this.kind = kind;
 }

 @Override
 public void accept(final Object error)
 {
  // Every case except 14 casts the error to Exception, so passing a String under any other kind
  // throws ClassCastException.
  switch (this.kind)
  {
   // Kinds whose target takes an ArrayList cast the list first; the others pass it as a plain
   // List.
   case 0: IconParser.c((ArrayList) this.list, (Exception) error);
    break;
   case 1: InLineParser.i(this.list, (Exception) error);
    break;
   case 2: InLineParser.g(this.list, (Exception) error);
    break;
   case 3: InLineParser.d(this.list, (Exception) error);
    break;
   case 4: InLineParser.c((ArrayList) this.list, (Exception) error);
    break;
   case 5: InLineParser.l(this.list, (Exception) error);
    break;
   case 6: JavaScriptResourceParser.a((ArrayList) this.list, (Exception) error);
    break;
   case 7: LinearParser.h(this.list, (Exception) error);
    break;
   case 8: LinearParser.d((ArrayList) this.list, (Exception) error);
    break;
   case 9: MediaFileParser.c((ArrayList) this.list, (Exception) error);
    break;
   case 10: StaticResourceParser.a((ArrayList) this.list, (Exception) error);
    break;
   case 11: TrackingParser.b((ArrayList) this.list, (Exception) error);
    break;
   case 12: UniversalAdIdParser.a((ArrayList) this.list, (Exception) error);
    break;
   case 13: VastTreeParser.c((ArrayList) this.list, (Exception) error);
    break;
   // this kind receives a String instead of an exception
   case 14: VastTreeParser.d((String)error, this.list);
    break;
   case 15: VastTreeParser.e(this.list, (Exception) error);
    break;
   case 16: VerificationParser.c((ArrayList) this.list, (Exception) error);
    break;
   case 17: VerificationParser.a(this.list, (Exception) error);
    break;
   case 18: VideoClicksParser.a((ArrayList) this.list, (Exception) error);
    break;
   case 19: ViewableImpressionParser.a(this.list, (Exception) error);
    break;
   case 20: ViewableImpressionParser.e(this.list, (Exception) error);
    break;
   case 21: ViewableImpressionParser.b(this.list, (Exception) error);
    break;
   case 22: ViewableImpressionParser.d((ArrayList) this.list, (Exception) error);
    break;
   case 23: WrapperParser.c((ArrayList) this.list, (Exception) error);
    break;
   case 24: WrapperParser.d(this.list, (Exception) error);
    break;
   case 25: WrapperParser.i(this.list, (Exception) error);
    break;
   // Negative kinds and kinds 26 and above all reach this handler.
   default: WrapperParser.h(this.list, (Exception) error);
    break;
  }

 }
}
