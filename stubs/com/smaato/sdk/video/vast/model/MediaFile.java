// Stand-in for the Smaato SDK (not served): the VAST MediaFile model, only the builder setters the debris calls.
package com.smaato.sdk.video.vast.model;

/**
 * Every setter ignores its argument and hands back this builder, unlike the Smaato SDK builder,
 * which records each value so the built MediaFile carries it.
 */
public class MediaFile {
    public static class Builder {
        public Builder setMediaType(String value) {
            return this;
        }
        public Builder setDelivery(Delivery value) {
            return this;
        }
        public Builder setUrl(String value) {
            return this;
        }
        public Builder setType(String value) {
            return this;
        }
        public Builder setWidth(Float value) {
            return this;
        }
        public Builder setHeight(Float value) {
            return this;
        }
        public Builder setCodec(String value) {
            return this;
        }
        public Builder setId(String value) {
            return this;
        }
        public Builder setBitrate(Integer value) {
            return this;
        }
        public Builder setMinBitrate(Integer value) {
            return this;
        }
        public Builder setMaxBitrate(Integer value) {
            return this;
        }
        public Builder setScalable(Boolean value) {
            return this;
        }
        public Builder setMaintainAspectRatio(Boolean value) {
            return this;
        }
        public Builder setApiFramework(String value) {
            return this;
        }
        public Builder setFileSize(Integer value) {
            return this;
        }
    }
}
