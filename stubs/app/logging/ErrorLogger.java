// Stand-in for DivKit (not served): the template storage's error logger.
package app.logging;

public class ErrorLogger {
    public void logError(Throwable error) {
    }
}
