// Stand-in for the Smaato SDK (not served): the VAST JavaScriptResource model, only the builder setters the debris calls.
package com.smaato.sdk.video.vast.model;

public class JavaScriptResource {
    public static class Builder {
        public Builder setApiFramework(String value) {
            return this;
        }
        public Builder setBrowserOptional(String value) {
            return this;
        }
        public Builder setUri(String value) {
            return this;
        }
    }
}
