/*
 * Writes one parsed String attribute into the captured JavaScriptResource.Builder, picking the
 * setter from kind: 0 for the API framework, 1 for browser-optional, and any other value for the
 * URI.
 */
package vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.JavaScriptResource;

public final class JavaScriptResourceBuilderSetter implements Consumer
{
    public final int kind;
    public final JavaScriptResource.Builder builder;
 public JavaScriptResourceBuilderSetter(final JavaScriptResource.Builder builder,final int kind)
 {
  this.kind = kind; this.builder = builder;
 }

 @Override
 public void accept(final Object value)
 {
  switch (this.kind)
  {
   // setApiFramework
   case 0: builder.setApiFramework((String) value);
    break;
   // setBrowserOptional
   case 1: builder.setBrowserOptional((String) value);
    break;
   // setUri
   default: builder.setUri((String)value);
  }

 }
}
