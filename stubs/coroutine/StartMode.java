// Stand-in for the coroutines library.
package coroutine;

public enum StartMode {
    DEFAULT
}
