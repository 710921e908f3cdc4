// Stand-in for the Smaato SDK (not served): the VAST Companion model, only the builder setters the debris calls.
package com.smaato.sdk.video.vast.model;

import java.util.List;

/**
 * Each setter drops its value and returns the same builder, whereas the Smaato SDK builder keeps
 * each value for the Companion it builds.
 */
public class Companion {
    public static class Builder {
        public Builder setId(String value) {
            return this;
        }
        public Builder setApiFramework(String value) {
            return this;
        }
        public Builder setAdSlotID(String value) {
            return this;
        }
        public Builder setPxRatio(Float value) {
            return this;
        }
        public Builder setRenderingMode(String value) {
            return this;
        }
        public Builder setAssetWidth(Float value) {
            return this;
        }
        public Builder setAssetHeight(Float value) {
            return this;
        }
        public Builder setExpandedWidth(Float value) {
            return this;
        }
        public Builder setExpandedHeight(Float value) {
            return this;
        }
        public Builder setCompanionClickThrough(String value) {
            return this;
        }
        public Builder setTrackingEvents(List value) {
            return this;
        }
        public Builder setAltText(String value) {
            return this;
        }
    }
}
