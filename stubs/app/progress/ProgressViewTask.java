// Stand-in for DivKit (not served): a task posted to a progress view.
package app.progress;

public class ProgressViewTask implements Runnable {
    public ProgressViewTask(ProgressView view, int kind) {
    }

    @Override
    public void run() {
    }
}
