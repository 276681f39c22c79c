/*
 * Stand-in for the document FTPS server behind the app's ftp_* strings: Apache FtpServer with an
 * implicit-TLS listener on 127.0.0.1 (by default port 990, which the app's client dials) and one
 * user, advocate / advocate123, with write access to a given home folder, the folder PortalServer
 * reads for ExtractUploadedZip and serves for UploadViewDocument. Its certificate is the
 * self-signed one in ftps-keystore.jks (made once with keytool, CN and SAN 127.0.0.1); clients trust
 * it through the JVM trust store (trustThisServer).
 */
package standin;

import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.ssl.SslConfiguration;
import org.apache.ftpserver.ssl.SslConfigurationFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.ConcurrentLoginPermission;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.io.File;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.net.ssl.SSLContext;

public class FtpsServer {

    public static final int DEFAULT_PORT = 990;
    public static final String USER = "advocate";
    public static final String PASSWORD = "advocate123";
    /** Relative to the working directory, the project root for Maven runs. */
    private static final File KEYSTORE = new File("stubs/standin/ftps-keystore.jks");
    private static final String KEYSTORE_PASSWORD = "standin";

    private FtpServer server;

    public synchronized void start(int port, File homeDir) throws FtpException {
        if (!homeDir.isDirectory() && !homeDir.mkdirs()) throw new FtpException("Cannot create " + homeDir);
        SslConfigurationFactory sslFactory = new SslConfigurationFactory();
        sslFactory.setKeystoreFile(KEYSTORE);
        sslFactory.setKeystoreType("JKS");
        sslFactory.setKeystorePassword(KEYSTORE_PASSWORD);
        sslFactory.setKeyPassword(KEYSTORE_PASSWORD);
        SslConfiguration ssl = sslFactory.createSslConfiguration();

        // Passive data connections on this machine, TLS-wrapped once the client asks for PROT P.
        DataConnectionConfigurationFactory dataFactory = new DataConnectionConfigurationFactory();
        dataFactory.setPassiveAddress("127.0.0.1");
        dataFactory.setSslConfiguration(ssl);

        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(port);
        listener.setImplicitSsl(true);
        listener.setSslConfiguration(ssl);
        listener.setDataConnectionConfiguration(dataFactory.createDataConnectionConfiguration());

        BaseUser user = new BaseUser();
        user.setName(USER);
        user.setPassword(PASSWORD);
        user.setHomeDirectory(homeDir.getAbsolutePath());
        user.setAuthorities(Arrays.<Authority>asList(new WritePermission(), new ConcurrentLoginPermission(0, 0)));
        UserManager users = new PropertiesUserManagerFactory().createUserManager();
        users.save(user);

        FtpServerFactory factory = new FtpServerFactory();
        factory.addListener("default", listener.createListener());
        factory.setUserManager(users);
        server = factory.createServer();
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * Makes this JVM trust the stand-in's certificate (and only it): points the default trust store
     * at the shipped keystore, which every later SSLContext.init(null, null, ...) reads (FtpUploader
     * and FileDownloader build theirs so), and replaces the default SSLContext, which may already
     * have been made with the old trust store. Tests call it before the first FTPS use.
     */
    public static void trustThisServer() throws GeneralSecurityException {
        System.setProperty("javax.net.ssl.trustStore", KEYSTORE.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", KEYSTORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "JKS");
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, null, null);
        SSLContext.setDefault(context);
    }
}
