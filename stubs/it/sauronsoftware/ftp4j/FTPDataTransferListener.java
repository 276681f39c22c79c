// Stand-in for ftp4j's FTPDataTransferListener (ftp4j is not served on Maven Central).
package it.sauronsoftware.ftp4j;

/**
 * Told about one transfer: started, each block moved, and how it ended.
 */
public interface FTPDataTransferListener {
    void started();

    void transferred(int length);

    void completed();

    void aborted();

    void failed();
}
