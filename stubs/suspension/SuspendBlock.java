// Stand-in for the language runtime.
package suspension;

import lambdas.BinaryFunction;

public interface SuspendBlock extends BinaryFunction {
}
