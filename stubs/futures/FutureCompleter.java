// Stand-in for the futures library.
package futures;

public class FutureCompleter {
    public ResultFuture future = new ResultFuture();

    public void set(Object value) {
        future.complete(value);
    }

    public void setException(Throwable error) {
        future.completeExceptionally(error);
    }

    public static ResultFuture getFuture(FutureResolver resolver) {
        FutureCompleter completer = new FutureCompleter();
        resolver.attach(completer);
        return completer.future;
    }
}
