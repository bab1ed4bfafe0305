// Stand-in for the ads SDK: its log.
package t2;

import android.util.Log;

public class AdsLog {
    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void logDebug(String message) {
        Log.d("Ads", message);
    }
}
