// Stand-in for an unidentified SDK exception listener, used only by debris.
package app.work;

public interface ExceptionListener {
    void onException(Exception e);
}
