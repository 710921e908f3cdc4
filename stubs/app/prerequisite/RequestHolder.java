// Stand-in for the OpenCV Manager loader (not served by the desktop opencv jar): LoaderCallbackInterface.
package app.prerequisite;

public interface RequestHolder {
    /** Read by DispatchTask debris as if it were an instance field; always null. */
    Object owner = null;

    void notifyStatus(int status);

    // CardView's CardViewDelegate under the same merged name (CrashReportHelper.updateCardPadding).
    default Object getCardBackground() {
        return null;
    }

    default Object getCardView() {
        return null;
    }

    default void setShadowPadding(int left, int top, int right, int bottom) {
    }
}
