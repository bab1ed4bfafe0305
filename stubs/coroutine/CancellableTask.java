// Stand-in for the coroutines library.
package coroutine;

public class CancellableTask {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
