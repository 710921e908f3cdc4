// Stand-in for Kotlin's ResultKt.createFailure under an R8 name (not callable from Kotlin source): a boxed failure result.
package tracking;

import kotlin.Result;
import kotlin.ResultKt;

public final class EventTracker {
    public static Object failureOf(Throwable error) {
        return ResultKt.createFailure(error);
    }
}
