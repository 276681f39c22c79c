// Stand-in for ftp4j's FTPDataTransferException (ftp4j is not served on Maven Central).
package it.sauronsoftware.ftp4j;

/**
 * A transfer broke off on the data connection, or the server refused it when it ended.
 */
public class FTPDataTransferException extends Exception {
    public FTPDataTransferException(String message, Throwable cause) {
        super(message, cause);
    }
}
