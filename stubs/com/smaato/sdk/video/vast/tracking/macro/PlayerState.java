// Stand-in for the Smaato SDK (not served): the player state for VAST macros, only as a type.
package com.smaato.sdk.video.vast.tracking.macro;

public class PlayerState {
}
