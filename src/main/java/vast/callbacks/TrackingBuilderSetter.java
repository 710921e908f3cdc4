/*
 * Writes one parsed Tracking attribute to the captured Tracking.Builder: kind 0 sets the event,
 * which must already be a VastEvent; kind 1 sets the offset text; and any other kind sets the URL.
 */
package vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.VastEvent;

public final class TrackingBuilderSetter implements Consumer
{
    public final int kind;
    public final Tracking.Builder builder;
 public TrackingBuilderSetter(final Tracking.Builder builder,final int kind)
 {
  this.kind = kind;this.builder = builder;
 }

 @Override
 public void accept(final Object value)
 {
  switch (this.kind)
  {
   // EVENT
   case 0: builder.setVastEvent((VastEvent)value);
    break;
   // OFFSET
   case 1: builder.setOffset((String) value);
    break;
   // URL
   default: builder.setUrl((String) value);
  }

 }
}
