// Stand-in for the Smaato SDK (not served): the VAST Creative model, only the builder setters the debris calls.
package com.smaato.sdk.video.vast.model;

public class Creative {
    public static class Builder {
        public Builder setId(String value) {
            return this;
        }
        public Builder setSequence(Integer value) {
            return this;
        }
        public Builder setAdId(String value) {
            return this;
        }
        public Builder setApiFramework(String value) {
            return this;
        }
    }
}
