// Stand-in for ftp4j's FTPIllegalReplyException (ftp4j is not served on Maven Central).
package it.sauronsoftware.ftp4j;

/**
 * The server sent a reply that is not a valid FTP reply.
 */
public class FTPIllegalReplyException extends Exception {
    public FTPIllegalReplyException(Throwable cause) {
        super(cause);
    }
}
