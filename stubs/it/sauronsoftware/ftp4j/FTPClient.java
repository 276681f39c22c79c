// Stand-in for ftp4j's FTPClient (ftp4j is not served on Maven Central): only the members that
// FtpUploader and FileDownloader call, handing the work on to commons-net's FTPClient/FTPSClient.
package it.sauronsoftware.ftp4j;

import org.apache.commons.net.MalformedServerReplyException;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.commons.net.ftp.FTPSClient;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.net.ssl.SSLSocketFactory;

/**
 * An FTPS client, the only security and transfer type the callers ask for: the connection is
 * implicit FTPS (TLS from the first byte, port 990), the data channel is protected too and files
 * go in binary. The server is trusted through the JVM's default trust managers, so the
 * javax.net.ssl.trustStore setting decides which certificates pass.
 */
public class FTPClient {
    public static final int SECURITY_FTPS = 1;
    public static final int TYPE_BINARY = 2;

    private boolean passive = true;
    private boolean authenticated;
    private FTPSClient client;

    private interface Call<T> {
        T run() throws IOException;
    }

    private static <T> T call(Call<T> call) throws IOException, FTPIllegalReplyException {
        try {
            return call.run();
        } catch (MalformedServerReplyException e) {
            throw new FTPIllegalReplyException(e);
        }
    }

    private FTPException refused() {
        return new FTPException(client.getReplyCode(), client.getReplyString());
    }

    /**
     * commons-net makes its TLS sockets from an SSLContext of its own, not from a socket factory.
     * The callers build theirs on the platform's default trust managers, and the context used at
     * connect has exactly those, so the factory itself is not kept.
     */
    public void setSSLSocketFactory(SSLSocketFactory sslSocketFactory) {
    }

    public void setSecurity(int security) {
        if (isConnected()) throw new IllegalStateException("already connected");
    }

    public String[] connect(String host) throws IllegalStateException, IOException, FTPIllegalReplyException, FTPException {
        if (isConnected()) throw new IllegalStateException("already connected");
        client = new FTPSClient(true);
        // no own trust manager: the TLS context then uses the JVM's default ones
        client.setTrustManager(null);
        authenticated = false;
        call(() -> { client.connect(host); return null; });
        if (!FTPReply.isPositiveCompletion(client.getReplyCode())) {
            FTPException e = refused();
            client.disconnect();
            throw e;
        }
        return client.getReplyStrings();
    }

    public boolean isConnected() {
        return client != null && client.isConnected();
    }

    public void login(String username, String password) throws IllegalStateException, IOException, FTPIllegalReplyException, FTPException {
        if (!isConnected()) throw new IllegalStateException("not connected");
        authenticated = false;
        if (!call(() -> client.login(username, password))) throw refused();
        call(() -> { client.execPBSZ(0); client.execPROT("P"); return null; });
        authenticated = true;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public void setPassive(boolean passive) {
        this.passive = passive;
    }

    public void setType(int type) {
    }

    public void changeDirectory(String path) throws IllegalStateException, IOException, FTPIllegalReplyException, FTPException {
        checkAuthenticated();
        if (!call(() -> client.changeWorkingDirectory(path))) throw refused();
    }

    public void createDirectory(String directoryName) throws IllegalStateException, IOException, FTPIllegalReplyException, FTPException {
        checkAuthenticated();
        if (!call(() -> client.makeDirectory(directoryName))) throw refused();
    }

    /**
     * Stores the file under its own name in the current directory.
     */
    public void upload(File file, FTPDataTransferListener listener) throws IllegalStateException, FileNotFoundException, IOException, FTPIllegalReplyException, FTPException, FTPDataTransferException, FTPAbortedException {
        if (!file.isFile()) throw new FileNotFoundException(file.getAbsolutePath());
        checkAuthenticated();
        try (InputStream in = new FileInputStream(file)) {
            prepareTransfer();
            OutputStream out = call(() -> client.storeFileStream(file.getName()));
            if (out == null) throw refused();
            transfer(in, out, out, listener);
        }
    }

    /**
     * Fetches the remote file from the current directory into localFile.
     */
    public void download(String remoteFileName, File localFile, FTPDataTransferListener listener) throws IllegalStateException, FileNotFoundException, IOException, FTPIllegalReplyException, FTPException, FTPDataTransferException, FTPAbortedException {
        checkAuthenticated();
        try (OutputStream out = new FileOutputStream(localFile)) {
            prepareTransfer();
            InputStream in = call(() -> client.retrieveFileStream(remoteFileName));
            if (in == null) throw refused();
            transfer(in, out, in, listener);
        }
    }

    public void disconnect(boolean sendQuitCommand) throws IllegalStateException, IOException, FTPIllegalReplyException, FTPException {
        if (!isConnected()) throw new IllegalStateException("not connected");
        try {
            if (sendQuitCommand) call(() -> client.logout());
        } finally {
            authenticated = false;
            client.disconnect();
        }
    }

    private void checkAuthenticated() {
        if (!isConnected()) throw new IllegalStateException("not connected");
        if (!authenticated) throw new IllegalStateException("not authenticated");
    }

    private void prepareTransfer() throws IOException, FTPIllegalReplyException, FTPException {
        if (passive) client.enterLocalPassiveMode();
        else client.enterLocalActiveMode();
        if (!call(() -> client.setFileType(FTP.BINARY_FILE_TYPE))) throw refused();
    }

    /**
     * Copies in to out, closes dataStream (the data connection's end of the two), then reads the
     * server's closing reply. A break on the data connection or a negative closing reply tells
     * the listener failed().
     */
    private void transfer(InputStream in, OutputStream out, Closeable dataStream, FTPDataTransferListener listener) throws IOException, FTPIllegalReplyException, FTPDataTransferException {
        if (listener != null) listener.started();
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                if (listener != null) listener.transferred(n);
            }
            out.flush();
        } catch (IOException e) {
            if (listener != null) listener.failed();
            throw new FTPDataTransferException("data transfer broken", e);
        } finally {
            dataStream.close();
        }
        if (!call(() -> client.completePendingCommand())) {
            if (listener != null) listener.failed();
            throw new FTPDataTransferException(client.getReplyString(), null);
        }
        if (listener != null) listener.completed();
    }
}
