/*
 * Routes one parsed attribute value into a Companion.Builder, picking the setter by a fixed
 * integer kind, so one Consumer class can stand in for many per-attribute callbacks. The caller
 * must pass a value whose runtime type matches the chosen setter's cast, or a ClassCastException
 * is thrown.
 */
package vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Companion;

import java.util.List;

public final class CompanionBuilderSetter implements Consumer
{
    /**
     * Picks the setter. Kinds 0 to 10 map to distinct fields, and any other number, negative or
     * above 10, falls through to setAltText.
     */
    public final int kind;
    public final Companion.Builder builder;
 public CompanionBuilderSetter(final Companion.Builder builder, int kind)
 {
  this.kind = kind;
  this.builder = builder;
 }

 @Override
 public void accept(Object value)
 {
  switch (this.kind)
  {
   case 0: builder.setId((String)value);
    break;
   case 1: builder.setApiFramework((String)value);
    break;
   case 2: builder.setAdSlotID((String)value);
    break;
   case 3: builder.setPxRatio((Float)value);
    break;
   case 4: builder.setRenderingMode((String)value);
    break;
   case 5: builder.setAssetWidth((Float)value);
    break;
   case 6: builder.setAssetHeight((Float)value);
    break;
   case 7: builder.setExpandedWidth((Float)value);
    break;
   case 8: builder.setExpandedHeight((Float)value);
    break;
   case 9: builder.setCompanionClickThrough((String)value);
    break;
   case 10: builder.setTrackingEvents((List)value);
    break;
   // This is the catch-all: for example, kind 11 and kind 42 both set the alt text.
   default: builder.setAltText((String)value);
  }
 }
}
