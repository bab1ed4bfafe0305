// Stand-in for the futures library.
package futures;

public interface FutureResolver {
    Object attach(FutureCompleter completer);
}
