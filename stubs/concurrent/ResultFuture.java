// Stand-in for a hidden androidx.work internal (R8-renamed), used only by debris: a settable future.
package concurrent;

public class ResultFuture extends java.util.concurrent.CompletableFuture<Object> {
}
