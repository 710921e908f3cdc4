/*
 * Applies one parsed MediaFile attribute to the captured MediaFile.Builder, with kind choosing
 * among fifteen setters: kinds 0 to 13 are explicit, and every other value sets the file size.
 * Each value must already hold the type its setter's cast expects (String, Delivery, Float,
 * Integer or Boolean), or the cast throws ClassCastException.
 */
package vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Delivery;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class MediaFileBuilderSetter implements Consumer
{
    /**
     * The numbering is positional: 0 is media type, 3 is type, 4 and 5 are dimensions, 8 to 10 are
     * bitrates, and 11 and 12 are the boolean flags.
     */
    public final int kind;
    public final MediaFile.Builder builder;
 public MediaFileBuilderSetter(final MediaFile.Builder builder,final int kind)
 {
  this.kind = kind;this.builder = builder;
 }

 @Override
 public void accept(final Object value)
 {
  switch (this.kind)
  {
   // This is distinct from kind 3, which calls setType with its own String.
   case 0: builder.setMediaType((String) value);
    break;
   // delivery
   case 1: builder.setDelivery((Delivery) value );
    break;
   // url
   case 2: builder.setUrl((String) value);
    break;
   case 3: builder.setType((String) value );
    break;
   // width
   case 4: builder.setWidth((Float)value) ;
    break;
   // height
   case 5: builder.setHeight((Float)value);
    break;
   // codec
   case 6: builder.setCodec((String) value);
    break;
   // id
   case 7: builder.setId((String) value);
    break;
   // bitrate
   case 8: builder.setBitrate((Integer)value);
    break;
   // minBitrate
   case 9: builder.setMinBitrate((Integer)value);
    break;
   // maxBitrate
   case 10: builder.setMaxBitrate((Integer)value);
    break;
   // scalable
   case 11: builder.setScalable((Boolean)value);
    break;
   // maintainAspectRatio
   case 12: builder.setMaintainAspectRatio((Boolean)value);
    break;
   // setApiFramework
   case 13: builder.setApiFramework((String) value);
    break;
   // setFileSize
   default: builder.setFileSize((Integer)value);
  }

 }
}
