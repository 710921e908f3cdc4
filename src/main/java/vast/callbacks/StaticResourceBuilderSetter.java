/*
 * Sets one attribute on the captured StaticResource.Builder. Kind 0 stores the creative type,
 * which must already be a StaticResource.CreativeType, and any other kind stores the URI as a
 * String.
 */
package vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.StaticResource;

public final class StaticResourceBuilderSetter implements Consumer
{
    public final int kind;
    public final StaticResource.Builder builder;
 public StaticResourceBuilderSetter(final StaticResource.Builder builder,final int kind)
 {
  this.kind  = kind;this.builder = builder;
 }

 @Override
 public void accept(final Object value)
 {
 switch (this.kind)
 {
  // CREATIVE_TYPE
  case 0: builder.setCreativeType((StaticResource.CreativeType)value);
   break;
  // URI
  default: builder.setUri((String)value);
 }

 }
}
