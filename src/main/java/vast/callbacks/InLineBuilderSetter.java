/*
 * Assigns one parsed String value to the captured InLine.Builder: kind 0 sets the ad title, kind 1
 * the description, and any other kind the ad serving id.
 */
package vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.InLine;

public final class  InLineBuilderSetter implements Consumer
{
    public final int kind;
    public final InLine.Builder builder;
 public InLineBuilderSetter(final InLine.Builder builder,final int kind)
 {
  this.kind = kind;  this.builder = builder;
 }

 @Override
 public void accept(final Object value)
 {
  // An unexpected kind lands on the ad serving id instead of failing.
  switch (this.kind)
  {
   // adTitle
   case 0: builder.setAdTitle((String) value);
    break;
   // description
   case 1: builder.setDescription((String) value);
    break;
   // adservingId
   default: builder.setAdServingId((String) value);
  }
 }

}
