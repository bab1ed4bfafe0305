// Stand-in for the ads SDK: the start-up status.
package i2;

public class CallbackResult {
}
