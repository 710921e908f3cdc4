// Stand-in for Material 1.6.0 SwipeDismissBehavior.swipeDirection (package-private there): an accessor read only by debris.
package com.google.android.material.behavior;

public final class SwipeDirections {
    public static int of(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
