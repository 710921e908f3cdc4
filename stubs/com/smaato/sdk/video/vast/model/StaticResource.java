// Stand-in for the Smaato SDK (not served): the VAST StaticResource model, only the builder setters and the creative type the debris names.
package com.smaato.sdk.video.vast.model;

public class StaticResource {
    public static class Builder {
        public Builder setCreativeType(CreativeType value) {
            return this;
        }
        public Builder setUri(String value) {
            return this;
        }
    }

    public enum CreativeType {
    }
}
