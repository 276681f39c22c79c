// Stand-in for ftp4j's FTPAbortedException (ftp4j is not served on Maven Central).
package it.sauronsoftware.ftp4j;

/**
 * A transfer was aborted on request. Nothing here aborts a transfer; the callers only declare it.
 */
public class FTPAbortedException extends Exception {
}
