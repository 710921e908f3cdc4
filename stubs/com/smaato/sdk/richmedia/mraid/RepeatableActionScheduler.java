// Stand-in for the Smaato SDK (not served): MRAID's repeatable action scheduler.
package com.smaato.sdk.richmedia.mraid;

import java.util.concurrent.atomic.AtomicReference;

public class RepeatableActionScheduler {
    public final AtomicReference<Object> actionRef = new AtomicReference<>();
}
