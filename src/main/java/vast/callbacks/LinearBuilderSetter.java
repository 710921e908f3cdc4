/*
 * Sets one String attribute on the captured Linear.Builder: kind 0 sets the duration, and any
 * other kind the skip offset. Both are taken as text, and no time parsing happens here.
 */
package vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Linear;

public final class LinearBuilderSetter implements Consumer
{
    public final int kind;
    public final Linear.Builder builder;
 public LinearBuilderSetter(final Linear.Builder builder,final int kind)
 {
  this.kind = kind;this.builder = builder;
 }

 @Override
 public void accept(final Object value)
 {
  switch (this.kind)
  {
   case 0: builder.setDuration((String) value);
    break;
   default: builder.setSkipOffset((String)value);

  }

 }
}
