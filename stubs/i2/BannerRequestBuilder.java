// Stand-in for the ads SDK: the ad request builder.
package i2;

public class BannerRequestBuilder {
    public BannerRequestBuilder(int kind) {
    }
}
