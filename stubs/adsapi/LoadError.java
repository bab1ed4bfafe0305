// Stand-in for the ads SDK: an ad load error.
package adsapi;

public class LoadError {
    public int code;
    public String message;

    public LoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
