// Stand-in for the coroutines library.
package coroutine;

import coroutinecontext.TaskContext;
import lambdas.BinaryFunction;

public class CoroutineBuilders {
    public static TaskContext scopeOf(TaskContext context) {
        return context;
    }

    /**
     * Runs the block inline, where kotlinx async dispatches it.
     */
    public static CancellableTask asyncDefault(Object scope, Object context, StartMode start, BinaryFunction block, int flags) {
        block.invoke(scope, null);
        return new CancellableTask();
    }
}
