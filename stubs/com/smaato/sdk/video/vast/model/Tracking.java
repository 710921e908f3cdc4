// Stand-in for the Smaato SDK (not served): the VAST Tracking model, only the builder setters the debris calls.
package com.smaato.sdk.video.vast.model;

public class Tracking {
    public static class Builder {
        public Builder setVastEvent(VastEvent value) {
            return this;
        }
        public Builder setOffset(String value) {
            return this;
        }
        public Builder setUrl(String value) {
            return this;
        }
    }
}
