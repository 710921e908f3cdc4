/*
 * Writes one parsed Creative attribute into the captured Creative.Builder, with kind picking the
 * field: 0 is the id, 1 the sequence, 2 the ad id, and anything else the API framework.
 */
package vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Creative;

public final class CreativeBuilderSetter implements Consumer
{
    public final int kind;
    public final Creative.Builder builder;
 public CreativeBuilderSetter(final Creative.Builder builder,final int kind)
 {
  this.kind = kind;this.builder = builder;
 }

 @Override
 public void accept(final Object value)
 {
  switch (this.kind)
  {
   case 0: builder.setId((String)value);
    break;
   // The sequence is cast to Integer, so the value must arrive already converted, not as text.
   case 1: builder.setSequence((Integer)value);
    break;
   case 2: builder.setAdId((String) value);
    break;
   default: builder.setApiFramework((String) value);
  }

 }
}
