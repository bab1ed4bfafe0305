// Stand-in for the user-messaging SDK: hears of a failed consent-info update.
package consent;

public interface ConsentUpdateFailureListener {
    void onConsentUpdateFailed();
}
