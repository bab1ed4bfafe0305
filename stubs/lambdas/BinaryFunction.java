// Stand-in for the language runtime.
package lambdas;

public interface BinaryFunction {
    Object invoke(Object a, Object b);
}
