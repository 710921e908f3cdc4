// Stand-in for DivKit (renamed internal): an error collector (not served): used only by DelegatingCallback's debris.
package errorlog;

public class ErrorCollector {
    public void logError(Throwable error) {
    }
}
