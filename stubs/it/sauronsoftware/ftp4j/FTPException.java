// Stand-in for ftp4j's FTPException (ftp4j is not served on Maven Central).
package it.sauronsoftware.ftp4j;

/**
 * A negative server reply; getCode() is the reply code (e.g. 550 for a missing directory).
 */
public class FTPException extends Exception {
    private final int code;

    public FTPException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
