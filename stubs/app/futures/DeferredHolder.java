// Stand-in for a hidden concurrent-futures internal, used only by debris: CallbackToFutureAdapter.Completer's fields.
package app.futures;

public class DeferredHolder {
    public boolean attemptedSetting;
    public Future future;
    public Object tag;
    public Object cancellationFuture;

    public static class Future {
        public final Delegate delegate = new Delegate();
    }

    public static class Delegate {
        /**
         * Always false here; the library's future completes on the first successful call and
         * returns true.
         */
        public boolean cancel(boolean interrupt) {
            return false;
        }

        public boolean setException(Throwable error) {
            return false;
        }

        public boolean set(Object value) {
            return false;
        }
    }
}
