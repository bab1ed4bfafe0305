// Stand-in for the coroutines library.
package coroutine;

public class TaskKeys {
    public static final Object KEY = new Object();
}
