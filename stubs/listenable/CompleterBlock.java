// Stand-in for the futures library.
package listenable;

import futures.FutureCompleter;
import lambdas.BinaryFunction;

public class CompleterBlock implements BinaryFunction {
    public BinaryFunction block;
    public FutureCompleter completer;

    public CompleterBlock(BinaryFunction block, FutureCompleter completer, Object tag) {
        this.block = block;
        this.completer = completer;
    }

    public Object invoke(Object scope, Object cont) {
        try {
            completer.set(block.invoke(scope, cont));
        } catch (Exception e) {
            completer.setException(e);
        }
        return null;
    }
}
