// Stand-in for the Smaato SDK (not served): the VAST Linear model, only the builder setters the debris calls.
package com.smaato.sdk.video.vast.model;

public class Linear {
    public static class Builder {
        public Builder setDuration(String value) {
            return this;
        }
        public Builder setSkipOffset(String value) {
            return this;
        }
    }
}
