// Stand-in for the InMobi SDK internal class W6_2 (not served): only the members the app tree calls.
package com.inmobi.media;

public class W6_2 {
}
