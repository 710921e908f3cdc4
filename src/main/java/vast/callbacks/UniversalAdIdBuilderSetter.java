/*
 * Stores one String attribute on the captured UniversalAdId.Builder: kind 0 sets the registry,
 * kind 1 the id value, and any other kind the plain value.
 */
package vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.UniversalAdId;

public final class UniversalAdIdBuilderSetter implements Consumer
{
    public final int kind;
    public final UniversalAdId.Builder builder;
 public UniversalAdIdBuilderSetter(final UniversalAdId.Builder builder,final int kind)
 {
  this.kind = kind;
  this.builder = builder;
 }

 @Override
 public void accept(final Object value)
 {
  switch (this.kind)
  {
  // UNIVERSAL_AD_ID_REGISTRY
   case 0: builder.setIdRegistry((String)value);
   break;
  // UNIVERSAL_AD_ID_VALUE
   case 1: builder.setIdValue((String)value);
    break;
  // VALUE
   default: builder.setValue((String) value);
  }

 }
}
