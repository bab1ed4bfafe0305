// Stand-in for the futures library.
package executors;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    public void execute(Runnable task) {
        task.run();
    }
}
