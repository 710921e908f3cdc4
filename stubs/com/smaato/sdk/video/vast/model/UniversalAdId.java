// Stand-in for the Smaato SDK (not served): the VAST UniversalAdId model, only the builder setters the debris calls.
package com.smaato.sdk.video.vast.model;

public class UniversalAdId {
    public static class Builder {
        public Builder setIdRegistry(String value) {
            return this;
        }
        public Builder setIdValue(String value) {
            return this;
        }
        public Builder setValue(String value) {
            return this;
        }
    }
}
