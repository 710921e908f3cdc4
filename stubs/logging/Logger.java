// Stand-in for a hidden androidx.work internal (R8-renamed), used only by debris: its logger.
package logging;

public class Logger {
    public static Logger get() {
        return new Logger();
    }

    public void debug(String tag, String message) {
    }
}
