/*
 * Single-method callback that hands an i2.CallbackResult to its implementer through onResult.
 */
package ui.style;

public interface StatusCallback {
    public void onResult(i2.CallbackResult result);
}
