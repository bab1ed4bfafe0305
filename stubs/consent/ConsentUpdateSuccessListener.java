// Stand-in for the user-messaging SDK: hears of a successful consent-info update.
package consent;

public interface ConsentUpdateSuccessListener {
    void onConsentUpdated();
}
