/*
 * Stores one parsed Icon attribute in the captured Icon.Builder, choosing the setter from kinds 0
 * to 7, and every other kind sets the offset. Width, height and pixel ratio must arrive as Float;
 * positions, program, duration and offset must arrive as String.
 */
package vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Icon;

public final class IconBuilderSetter implements Consumer
{
    /**
     * Fixed at construction, so each instance always writes to the same field.
     */
    public final int kind;
    public final Icon.Builder builder;
 public IconBuilderSetter(final Icon.Builder builder,final int kind)
 {
  this.kind = kind;this.builder = builder;
 }

 @Override
 public void accept(final Object value)
 {
  switch (this.kind)
  {
   // apiFramework
   case 0: builder.setApiFramework((String)value);
    break;
   // pxRatio
   case 1: builder.setPxRatio((Float)value);
    break;
   // width
   case 2: builder.setWidth((Float)value);
    break;
   // height
   case 3: builder.setHeight((Float)value);
    break;
   // xPosition
   case 4: builder.setXPosition((String)value);
    break;
   // yPosition
   case 5: builder.setYPosition((String)value);
    break;
   // program
   case 6: builder.setProgram((String)value);
    break;
   //duration
   case 7: builder.setDuration((String)value);
    break;
   // offset
   default: builder.setOffset((String)value);
  }
 }
}
