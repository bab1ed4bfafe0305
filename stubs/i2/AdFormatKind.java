// Stand-in for the ads SDK: the ad formats.
package i2;

public enum AdFormatKind {
    INTERSTITIAL, REWARDED, APP_OPEN_AD
}
