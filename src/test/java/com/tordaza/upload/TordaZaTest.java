/*
 * Exercises TordaZa SDK classes under Robolectric: the signal-level listener, session JSON
 * building in RecordingSession, and upload requests sent through SslUrlConnectionFactory to a
 * local HttpServer. Each test gets a fresh server and a handler on the TordaZa logger in @Before,
 * and both are undone in @After. The server stores each request in received as one line holding
 * method, URI and Content-Type, followed by the UTF-8 body. Callback outcomes are checked only
 * through the logged messages in log. The assertions run right after send with no waiting, so each
 * request has to finish within send.
 */
package com.tordaza.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.tordaza.data.models.CrashLogData;
import com.tordaza.data.models.ScreenRecordingData;
import com.tordaza.models.recording.RecordingConfig;
import com.tordaza.session.model.RecordingSession;
import com.tordaza.telephony.SignalStrengthListener;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The TordaZa SDK started by the app, its session JSON and its uploads to a loopback server. */
@RunWith(RobolectricTestRunner.class)
public class TordaZaTest {
    /**
     * Messages published to the TordaZa logger, in the order they arrive.
     */
    private final List<String> log = new ArrayList<>();
    /**
     * One entry per handled request, appended on the server's own dispatcher thread, since no
     * executor is set on it.
     */
    private final List<String> received = new ArrayList<>();
    /**
     * Keeps only getMessage of each record, with no formatting or parameter substitution, so the
     * assertions compare raw message strings.
     */
    private final Handler logHandler = new Handler() {
        @Override public void publish(LogRecord record) { log.add(record.getMessage()); }
        @Override public void flush() { }
        @Override public void close() { }
    };
    private HttpServer server;
    private String url;

    @Before
    public void startServer() throws Exception {
        Logger.getLogger("TordaZa").addHandler(logHandler);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + exchange.getRequestHeaders().getFirst("Content-Type") + "\n"
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // Answers 500 for the path /fail and 200 for any other path; a length of -1 means no
            // response body is sent.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/fail") ? 500 : 200, -1);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
        // The named logger is shared process-wide, so without removing the handler, messages from
        // later tests would still land in this instance's log.
        Logger.getLogger("TordaZa").removeHandler(logHandler);
    }

    /** SignalStrengthListener's rule: a level change is kept on cellular only, not on Wi-Fi (the stand-in registers it at app start). */
    @Test
    public void appStartListensForCellularSignalChanges() {
        Context app = RuntimeEnvironment.getApplication();
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        // Wi-Fi is made the active network first, so the level 2 change that follows must be
        // dropped and the last level stays 0.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(telephony).setSignalStrength(signal(2));
        assertEquals(0, SignalStrengthListener.getLastSignalLevel());

        // After switching to an LTE mobile network, the level 3 change must be kept; the network
        // is set before the signal because the level is judged when the change arrives.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE,
                true, NetworkInfo.State.CONNECTED));
        shadowOf(telephony).setSignalStrength(signal(3));
        assertEquals(3, SignalStrengthListener.getLastSignalLevel());
    }

    /** One records file holds events, signals and traces; each list keeps only its own valid records. */
    @Test
    public void buildSessionJsonFromRecordsFile() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File records = File.createTempFile("records", ".json");
        records.deleteOnExit();
        // Five records in order: an event, a record with only tm, a signal with ty 1, a signal
        // with ty 0, and a trace. The assertions keep only the ty 1 signal in ssl and drop the
        // bare tm record from every list.
        Files.write(records.toPath(), ("[{\"ev\":\"screen Login\",\"tm\":10},{\"tm\":11},{\"ty\":1,\"lv\":3,\"tm\":12},"
                + "{\"ty\":0,\"lv\":1,\"tm\":13},{\"rt\":\"onCreate 40ms\",\"tm\":14}]").getBytes(StandardCharsets.UTF_8));
        // commit writes synchronously, so the list is in the TordaZa preferences before the build;
        // it must come out unchanged as imagesToBeGenerated, [4,7].
        app.getSharedPreferences("TordaZa", Context.MODE_PRIVATE).edit().putString("__ue_paused_image_list", "[4,7]").commit();
        RecordingConfig config = new RecordingConfig();
        config.cr = "c1";
        config.asi = "s1";
        config.lin = 5;
        // No exception flag is set on this config, and under mode 2 the check at the end expects
        // recordingDetails to be JSON null.
        config.recordingMode = "2";

        JsonObject json = new Gson().fromJson(new RecordingSession().buildSessionJson(app, records.getPath(), config), JsonObject.class);
        assertEquals("[{\"ev\":\"screen Login\",\"tm\":10}]", json.get("eventList").toString());
        assertEquals("[{\"ty\":1,\"lv\":3,\"tm\":12}]", json.get("ssl").toString());
        assertEquals("[{\"rt\":\"onCreate 40ms\",\"tm\":14}]", json.get("rtl").toString());
        assertEquals("[4,7]", json.get("imagesToBeGenerated").toString());
        // Four values are joined with spaces into one assertion: cr, asi, lin and crashLog, with
        // crashLog expected as the text NA here.
        assertEquals("c1 s1 5 NA", json.get("cr").getAsString() + " " + json.get("asi").getAsString() + " "
                + json.get("lin").getAsInt() + " " + json.get("crashLog").getAsString());
        // buildSessionJson must set startTime on the passed config itself, and the JSON must carry
        // that same value as set.
        assertNotEquals(0L, config.startTime);
        assertEquals(config.startTime, json.get("set").getAsLong());
        assertTrue(json.get("recordingDetails").isJsonNull());
        // Robolectric's application uses this app's package, so the device block must report it.
        assertEquals("com.ixtavex.advocateportal", json.getAsJsonObject("userDevice").get("appPackage").getAsString());
    }

    /** Recording details by mode: "0" never, "2" after an exception, "3" on request, others always; a missing file is only logged. */
    @Test
    public void recordingModesDecideDetails() {
        // Each pair flips one flag to show which flag a mode reads. Mode 2 follows exception and
        // ignores requested, and mode 3 does the reverse. Mode 0 stays null even with both flags
        // set, and a null mode gives details with neither.
        assertEquals("null", details("0", true, true));
        assertEquals("null", details("2", false, true));
        assertTrue(details("2", true, false).contains("\"format\":\"webp\""));
        assertEquals("null", details("3", true, false));
        assertTrue(details("3", false, true).contains("\"format\":\"webp\""));
        assertTrue(details(null, false, false).contains("\"format\":\"webp\""));
    }

    /** Zip, crash and ANR uploads post multipart bodies with their file part and fields; success callbacks fire. */
    @Test
    public void multipartUploadsReachServer() {
        // One manager serves all three requests, so every body must carry the same appSessionId,
        // which the loop below checks.
        UploadManager manager = new UploadManager();
        SslUrlConnectionFactory factory = new SslUrlConnectionFactory(manager);
        ScreenRecordingData screen = new ScreenRecordingData();
        screen.screenDescription = "Login";
        screen.screenLengthSeconds = "12";
        screen.deviceId = "dev-1";
        CrashLogData crash = new CrashLogData();
        crash.deviceId = "dev-1";
        // The success callback ids z1, c1 and a1 are what the uploaded session log lines must
        // name.
        new ZipUploadRequest(manager, url + "/zip", new SessionUploadSuccessCallback(manager, "z1"),
                new SessionUploadErrorCallback(manager), "s.zip", "PK-zip".getBytes(), screen).send(factory);
        new CrashLogUploadRequest(manager, url + "/crash", new CrashUploadSuccessCallback(manager, "c1"),
                new CrashUploadErrorCallback(manager), "crash.txt", "boom".getBytes(), crash).send(factory);
        new AnrLogUploadRequest(manager, url + "/anr", new AnrUploadSuccessCallback(manager, "a1"),
                new AnrUploadErrorCallback(manager), "anr.txt", "stuck".getBytes(), crash).send(factory);

        // received is indexed in send order: 0 is the zip, 1 the crash and 2 the ANR upload.
        assertEquals(3, received.size());
        String zip = received.get(0);
        // The boundary value itself is not checked, only the part texts built by file and field.
        assertTrue(zip, zip.startsWith("POST /zip multipart/form-data; boundary="));
        assertTrue(zip, zip.contains(file("zipMultipartFile", "s.zip", "application/zip", "PK-zip")));
        assertTrue(zip, zip.contains(field("screenDescription", "Login")) && zip.contains(field("screenLengthSeconds", "12")));
        // The crash and ANR uploads both use the part name crashLogMultipartFile with type
        // text/plain, unlike the zip's application/zip.
        assertTrue(received.get(1), received.get(1).startsWith("POST /crash multipart/form-data; boundary=")
                && received.get(1).contains(file("crashLogMultipartFile", "crash.txt", "text/plain", "boom")));
        assertTrue(received.get(2), received.get(2).startsWith("POST /anr multipart/form-data; boundary=")
                && received.get(2).contains(file("crashLogMultipartFile", "anr.txt", "text/plain", "stuck")));
        for (String body : received) {
            assertTrue(body, body.contains(field("deviceId", "dev-1")) && body.contains(field("appSessionId", manager.appSessionId)));
        }
        // Each success callback must log both its own banner and the uploaded session line with
        // its id.
        assertTrue(log.toString(), log.contains("<<< Session Upload Successful >>>") && log.contains("uploaded session z1")
                && log.contains("<<< Crash Upload Successful >>>") && log.contains("uploaded session c1")
                && log.contains("<<< ANR Upload Successful >>>") && log.contains("uploaded session a1"));
    }

    /** The device/session request posts a url-encoded form; its success callback fires. */
    @Test
    public void deviceSessionFormReachesServer() {
        UploadManager manager = new UploadManager();
        // The device id contains a space so the form encoding shows: it must arrive as dev+1.
        new DeviceSessionRequest(manager, url + "/session", new SessionUploadSuccessCallback(manager, "s1"),
                new SessionUploadErrorCallback(manager), "dev 1").send(new SslUrlConnectionFactory(manager));
        String request = received.get(0);
        // The trailing newline is the separator the server handler writes between the header line
        // and the body.
        assertTrue(request, request.startsWith("POST /session application/x-www-form-urlencoded; charset=UTF-8\n"));
        assertTrue(request, request.contains("deviceId=dev+1") && request.contains("appSessionId=" + manager.appSessionId));
        assertTrue(log.toString(), log.contains("<<< Session Upload Successful >>>") && log.contains("uploaded session s1"));
    }

    /** An error reply or an unreachable server reaches the error callbacks, with the reason. */
    @Test
    public void failedUploadsReachErrorCallbacks() throws Exception {
        UploadManager manager = new UploadManager();
        CrashLogData crash = new CrashLogData();
        crash.deviceId = "dev-1";
        // Path /fail makes the server answer 500, so both the crash and the ANR request must reach
        // their error callbacks.
        new CrashLogUploadRequest(manager, url + "/fail", new CrashUploadSuccessCallback(manager, "c1"),
                new CrashUploadErrorCallback(manager), "crash.txt", "boom".getBytes(), crash).send(new SslUrlConnectionFactory(manager));
        new AnrLogUploadRequest(manager, url + "/fail", new AnrUploadSuccessCallback(manager, "a1"),
                new AnrUploadErrorCallback(manager), "anr.txt", "stuck".getBytes(), crash).send(new SslUrlConnectionFactory(manager));
        int closedPort;
        // A free port is found by opening a ServerSocket on port 0 and closing it at once, so a
        // later connection there is expected to be refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        new DeviceSessionRequest(manager, "http://127.0.0.1:" + closedPort + "/session", new SessionUploadSuccessCallback(manager, "s1"),
                new SessionUploadErrorCallback(manager), "dev-1").send(new SslUrlConnectionFactory(manager));

        assertTrue(log.toString(), log.contains("<<< Crash Upload Failed >>>") && log.contains("<<< ANR UPLOAD Failed>>>")
                && log.contains("<<< Session Upload Failed>>>"));
        // Exactly two REASON lines with HTTP 500 are expected, one per /fail request; the refused
        // connection appears instead as a ConnectException message.
        assertEquals(2, log.stream().filter(line -> line.startsWith("REASON  : error HTTP 500")).count());
        assertTrue(log.toString(), log.stream().anyMatch(line -> line.contains("ConnectException")));
        // No success callback may fire for any of the three failed requests.
        assertTrue(log.stream().noneMatch(line -> line.startsWith("uploaded session")));
    }

    /**
     * An anonymous SignalStrength whose getLevel returns the given level, used to feed fixed
     * levels through the TelephonyManager shadow.
     */
    private static SignalStrength signal(int level) {
        return new SignalStrength() {
            @Override
            public int getLevel() {
                return level;
            }
        };
    }

    /**
     * The records path does not exist, so only the config decides recordingDetails. The method
     * returns that member's JSON text, which Gson renders as the string null for JSON null.
     */
    private static String details(String mode, boolean exception, boolean requested) {
        RecordingConfig config = new RecordingConfig();
        config.recordingMode = mode;
        config.exceptionOccurred = exception;
        config.recordingRequested = requested;
        String json = new RecordingSession().buildSessionJson(RuntimeEnvironment.getApplication(), "/nonexistent/records.json", config);
        return new Gson().fromJson(json, JsonObject.class).get("recordingDetails").toString();
    }

    /**
     * One multipart field as it must appear in a body: the disposition header, a blank line, then
     * the value and CRLF; field("deviceId", "dev-1") ends with dev-1 followed by CRLF.
     */
    private static String field(String name, String value) {
        return "Content-Disposition: form-data; name=\"" + name + "\"\r\n\r\n" + value + "\r\n";
    }

    /**
     * Like field, with a filename in the disposition and a Content-Type line before the blank
     * line. The file bytes are compared as text, so the contents used are plain ASCII.
     */
    private static String file(String name, String fileName, String type, String content) {
        return "Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + fileName + "\"\r\nContent-Type: "
                + type + "\r\n\r\n" + content + "\r\n";
    }
}
