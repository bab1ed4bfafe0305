// Stand-in for the user-messaging SDK: the settings of a consent-info update.
package j3;

public class RequestSettings {
    public static final int DEBUG_GEOGRAPHY_DISABLED = 0;
    public static final int DEBUG_GEOGRAPHY_EEA = 1;

    public int debugGeography;

    public RequestSettings(int debugGeography) {
        this.debugGeography = debugGeography;
    }
}
