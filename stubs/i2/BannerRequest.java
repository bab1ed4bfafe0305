// Stand-in for the ads SDK: an ad request.
package i2;

public class BannerRequest {
    public BannerRequest(BannerRequestBuilder builder) {
    }
}
