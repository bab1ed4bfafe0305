// Stand-in for the user-messaging SDK: passes an update result to its listeners.
package support;

import consent.ConsentUpdateFailureListener;
import consent.ConsentUpdateSuccessListener;

public class PendingCallback {
    public ConsentUpdateSuccessListener success;
    public ConsentUpdateFailureListener failure;

    public PendingCallback(ConsentUpdateSuccessListener success, ConsentUpdateFailureListener failure) {
        this.success = success;
        this.failure = failure;
    }

    /** Code 0 is success. */
    public void dispatch(int code) {
        if (code == 0) {
            success.onConsentUpdated();
        } else {
            failure.onConsentUpdateFailed();
        }
    }
}
