// Stand-in for the ads SDK: a banner size in dp.
package i2;

public class BannerSize {
    public static BannerSize FALLBACK = new BannerSize(320, 50);
    public int width, height;
    public boolean adaptive;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
