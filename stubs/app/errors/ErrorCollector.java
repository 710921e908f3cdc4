// Stand-in for an unidentified SDK error collector, used only by debris.
package app.errors;

import app.failure.ErrorCallback;
import java.util.ArrayList;
import java.util.List;

public class ErrorCollector {
    public final List<Exception> errors = new ArrayList<>();
    public ErrorCallback delegate;
}
