// Stand-in for the futures library.
package executors;

import futures.FutureCompleter;
import lambdas.NullaryFunction;
import listenable.CompleterBlock;
import java.util.concurrent.atomic.AtomicBoolean;

public class CompleterRunnable extends CompleterBlock implements Runnable {
    public AtomicBoolean cancelled;

    public CompleterRunnable(AtomicBoolean cancelled, FutureCompleter completer, NullaryFunction function, int kind) {
        super((s, c) -> function.invoke(), completer, null);
        this.cancelled = cancelled;
    }

    public void run() {
        if (!cancelled.get()) {
            invoke(null, null);
        }
    }
}
