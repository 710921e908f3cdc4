// Stand-in for the Smaato SDK (not served): the VAST tracking event type, only as a type.
package com.smaato.sdk.video.vast.model;

public enum VastEvent {
}
