// Stand-in for the Smaato SDK (not served): the VAST Icon model, only the builder setters the debris calls.
package com.smaato.sdk.video.vast.model;

public class Icon {
    public static class Builder {
        public Builder setApiFramework(String value) {
            return this;
        }
        public Builder setPxRatio(Float value) {
            return this;
        }
        public Builder setWidth(Float value) {
            return this;
        }
        public Builder setHeight(Float value) {
            return this;
        }
        public Builder setXPosition(String value) {
            return this;
        }
        public Builder setYPosition(String value) {
            return this;
        }
        public Builder setProgram(String value) {
            return this;
        }
        public Builder setDuration(String value) {
            return this;
        }
        public Builder setOffset(String value) {
            return this;
        }
    }
}
