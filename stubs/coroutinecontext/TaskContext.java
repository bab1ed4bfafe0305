// Stand-in for the coroutines library.
package coroutinecontext;

import java.util.HashMap;

public class TaskContext extends HashMap<Object, Object> {
}
