// Stand-in for the futures library.
package futures;

public class FutureCompleter {
    /** Completes only when the caller's future is cancelled; null once a result is set. */
    public ResultFuture future = new ResultFuture();
    public ResultFuture result = new ResultFuture();

    public FutureCompleter() {
        ResultFuture cancellation = future;
        result.addListener(() -> {
            if (result.isCancelled()) {
                cancellation.complete(null);
            }
        }, Runnable::run);
    }

    public void set(Object value) {
        result.complete(value);
        future = null;
    }

    public void setException(Throwable error) {
        result.completeExceptionally(error);
        future = null;
    }

    public static ResultFuture getFuture(FutureResolver resolver) {
        FutureCompleter completer = new FutureCompleter();
        // A throw here reaches the caller; the futures library fails the returned future instead.
        resolver.attach(completer);
        return completer.result;
    }
}
