// Stand-in for the user-messaging SDK: a consent error.
package a3;

public class ConsentError {
    public int code;
    public String message;

    public ConsentError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
