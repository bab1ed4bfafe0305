// Stand-in for the language runtime.
package lambdas;

public interface NullaryFunction {
    Object invoke();
}
