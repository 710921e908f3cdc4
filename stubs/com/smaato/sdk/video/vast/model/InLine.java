// Stand-in for the Smaato SDK (not served): the VAST InLine model, only the builder setters the debris calls.
package com.smaato.sdk.video.vast.model;

public class InLine {
    public static class Builder {
        public Builder setAdTitle(String value) {
            return this;
        }
        public Builder setDescription(String value) {
            return this;
        }
        public Builder setAdServingId(String value) {
            return this;
        }
    }
}
