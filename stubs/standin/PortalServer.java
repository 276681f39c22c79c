/*
 * Stand-in for the advocate portal's REST service, the one host behind the app's service_url,
 * master_service_url and master_account_url strings (http://127.0.0.1:8089/). A small
 * com.sun.net.httpserver server on 127.0.0.1 serving the Retrofit interface InterfaceMasterApi: each
 * answer is computed from the request and the store read from portal-data.json (users, cases with
 * their details, master lists, history, fees); updates are kept in memory only. Case documents live
 * in the FTPS stand-in's folder (FtpsServer): ExtractUploadedZip unpacks the zips uploaded there and
 * UploadViewDocument answers their FTP paths.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class PortalServer {

    public static final int DEFAULT_PORT = 8089;
    public static final String DEFAULT_DATA = "stubs/standin/portal-data.json";
    public static final String DEFAULT_FTP_HOME = "target/standin-ftp";

    /** The fields of the app's CaseDetail that a case row carries (advocateName and ConnectedClaimstatus are computed). */
    private static final String[] CASE_ROW = {"ID", "CaseNo", "ClaimNo", "CordysRefNo", "CaseYear", "PolicyNo",
            "CaseTitle", "MACTName", "StatusID", "appointmentDate"};
    /** Sections of the app's CaseDetails that a case shares with the other claims of its accident. */
    private static final String[] ACCIDENT_SECTIONS = {"PolicyDetails", "ClaimDetails", "DriverDetails", "FIRDetails"};
    private static final String[] OBJECT_SECTIONS = {"CaseBasicDetails", "ClaimDetails", "PolicyDetails", "DeceasedDetails",
            "DriverDetails", "FIRDetails", "RepudiationDetails", "PetitionerInjuryDetails"};
    private static final String ISO = "yyyy-MM-dd'T'HH:mm:ss";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final File dataFile;
    private final File ftpHome;
    private JsonObject data;
    private HttpServer server;
    private ExecutorService executor;
    private int zipCount;

    /** An answer other than 200. */
    private static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** ftpHome is the FTPS stand-in's home folder (the FTP root). */
    public PortalServer(File dataFile, File ftpHome) {
        this.dataFile = dataFile;
        this.ftpHome = ftpHome;
    }

    /** Loads the store afresh and listens on 127.0.0.1:port. */
    public synchronized void start(int port) throws IOException {
        try (Reader reader = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, JsonObject.class);
        }
        prepareCaseFolders();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        int status = 200;
        JsonElement answer;
        try {
            if (path.startsWith("/downloads/")) {
                sendFile(exchange, new File(new File(ftpHome, "downloads"), name));
                return;
            }
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            JsonObject body = readBody(exchange.getRequestBody());
            synchronized (this) {
                answer = answer(exchange.getRequestMethod(), name, query, body, exchange.getRequestHeaders().getFirst("Host"));
            }
        } catch (Fail e) {
            status = e.status;
            answer = new JsonPrimitive(e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            answer = new JsonPrimitive(String.valueOf(e));
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement answer(String method, String name, Map<String, String> q, JsonObject in, String host) {
        if (name.startsWith("Mas")) {
            expect(method, "GET");
            JsonElement list = data.getAsJsonObject("Masters").get(name);
            if (list == null) throw new Fail(404, "Unknown master list " + name);
            return list;
        }
        switch (name) {
            case "GetVersion": expect(method, "POST"); return getVersion(in, host);
            case "ValidateLogin": expect(method, "POST"); return validateLogin(in);
            case "GetViewCases": expect(method, "POST"); return casesOf(q.get("UserName"), null);
            case "GetCaseSearch": expect(method, "POST"); return casesOf(str(in, "UserName"), in);
            case "GetViewCasedetails": expect(method, "POST"); return caseDetails(q.get("CaseID"), q.get("UserName"));
            case "GetCaseHistoryID": expect(method, "GET"); return caseHistory(q.get("CaseID"));
            case "GetAdvocateFeeHistory": expect(method, "GET"); return feeHistory("AdvocateFeeHistory", q.get("UserName"), null);
            case "GetFeeHistorySearch": expect(method, "POST"); return feeHistory("FeeHistory", str(in, "UserName"), in);
            case "GetRaisedFeePreData": expect(method, "POST"); return feePreData(q.get("UserName"));
            case "UpdateAdvocateRaisedFee": expect(method, "POST"); return raiseFee(in);
            case "UpdateAdvocateCaseDetils": expect(method, "POST"); return updateCase(in);
            case "UploadViewDocument": expect(method, "POST"); return documentPath(in);
            case "ExtractUploadedZip": expect(method, "GET"); return extractZip(q.get("ZipId"), q.get("CordysRefNum"));
            default: throw new Fail(404, "No such endpoint: " + name);
        }
    }

    // ------------------------------------------------------------------ account

    private JsonObject getVersion(JsonObject in, String host) {
        JsonObject out = new JsonObject();
        String sent = str(in, "VersionNumber");
        if (sent == null || sent.trim().isEmpty()) {
            out.addProperty("ErrorCode", 1);
            out.addProperty("ErrorMessage", "Version number is required");
            return out;
        }
        JsonObject version = data.getAsJsonObject("Version");
        JsonObject user = user(str(in, "UserName"));
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMessage", "");
        out.addProperty("ImeNo", str(in, "ImieNo"));
        out.addProperty("IsActiveImieNo", user == null || user.get("Active").getAsBoolean());
        String current = str(version, "Current");
        if (compareVersions(current, sent) > 0) {
            out.addProperty("VersionNumber", current);
            out.addProperty("path", "http://" + host + "/downloads/" + str(version, "Apk"));
        }
        return out;
    }

    private JsonObject validateLogin(JsonObject in) {
        JsonObject out = new JsonObject();
        for (JsonElement e : data.getAsJsonArray("Users")) {
            JsonObject u = e.getAsJsonObject();
            if (str(u, "UserName").equals(str(in, "UserName")) && str(u, "Password").equals(str(in, "Password"))) {
                for (String key : new String[]{"UserID", "UserName", "Name", "FromDate", "ToDate"}) out.add(key, u.get(key));
                out.addProperty("Error_Message", "");
                return out;
            }
        }
        out.addProperty("Error_Message", "Invalid user name or password");
        return out;
    }

    // ------------------------------------------------------------------ cases

    /** The user's cases as CaseListResponse; with a CaseSearchRequest, only those matching its non-zero / non-empty fields. */
    private JsonObject casesOf(String userId, JsonObject search) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("Cases")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "UserID").equals(userId) && (search == null || matches(c, search))) rows.add(caseRow(c));
        }
        JsonObject out = new JsonObject();
        out.add("Cases", rows);
        return out;
    }

    private boolean matches(JsonObject c, JsonObject search) {
        double caseNo = num(search, "CaseNo"), claimNo = num(search, "ClaimNo"), status = num(search, "CaseStatus");
        String year = str(search, "CaseYear");
        return (caseNo == 0 || caseNo == num(c, "CaseNo"))
                && (claimNo == 0 || claimNo == num(c, "ClaimNo"))
                && (status == 0 || status == num(c, "StatusID"))
                && (year == null || year.trim().isEmpty() || year.trim().equals(str(c, "CaseYear")));
    }

    private JsonObject caseRow(JsonObject c) {
        JsonObject row = new JsonObject();
        for (String key : CASE_ROW) row.add(key, c.get(key));
        row.addProperty("ConnectedClaimstatus", connectedCases(c).isEmpty() ? 0 : 1);
        row.addProperty("advocateName", str(owner(c), "Name"));
        return row;
    }

    /** CaseDetailsResponse of the user's case, or a null body when the user has no such case. */
    private JsonElement caseDetails(String caseId, String userId) {
        JsonObject c = caseById(caseId);
        if (c == null || !str(c, "UserID").equals(userId)) return JsonNull.INSTANCE;
        JsonObject details = c.getAsJsonObject("Details").deepCopy();
        JsonObject accident = data.getAsJsonObject("Accidents").getAsJsonObject(str(c, "Accident"));
        for (String section : ACCIDENT_SECTIONS) {
            if (accident != null && accident.has(section)) details.add(section, accident.get(section).deepCopy());
        }
        for (String section : OBJECT_SECTIONS) {
            if (!details.has(section)) details.add(section, new JsonObject());
        }
        JsonObject basic = details.getAsJsonObject("CaseBasicDetails");
        basic.addProperty("CaseNo", str(c, "CaseNo"));
        basic.add("CaseYear", c.get("CaseYear"));
        basic.add("CaseTitle", c.get("CaseTitle"));
        details.getAsJsonObject("PolicyDetails").add("PolicyNo", c.get("PolicyNo"));
        JsonArray fees = new JsonArray();
        for (JsonObject fee : fees(c)) fees.add(feePayment(c, fee));
        details.add("AdvocateFeeDetails", fees);
        JsonArray connected = new JsonArray();
        for (JsonObject other : connectedCases(c)) connected.add(connectedClaim(other));
        details.add("ConnectedClaim", connected);
        details.add("Documents", c.getAsJsonArray("Documents").deepCopy());
        if (!details.has("CasePayments")) details.add("CasePayments", new JsonArray());
        JsonObject out = new JsonObject();
        out.add("CaseDetails", details);
        return out;
    }

    /** Other claims of the same accident. */
    private List<JsonObject> connectedCases(JsonObject c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("Cases")) {
            JsonObject other = e.getAsJsonObject();
            if (other != c && str(other, "Accident").equals(str(c, "Accident"))) list.add(other);
        }
        return list;
    }

    private JsonObject connectedClaim(JsonObject c) {
        JsonObject claim = new JsonObject();
        claim.add("CordysRefNo", c.get("CordysRefNo"));
        claim.add("CaseYear", c.get("CaseYear"));
        claim.addProperty("ServiceProviderType", "Advocate");
        claim.addProperty("ServiceProviderName", str(owner(c), "Name"));
        claim.addProperty("Status", statusText(c));
        claim.add("JobAssigned", c.get("JobAssigned"));
        String feeStatus = "Not raised";
        for (JsonObject fee : fees(c)) feeStatus = str(fee, "Status");
        claim.addProperty("FeeStatus", feeStatus);
        claim.addProperty("ClaimProcessStatus", num(c, "StatusID") == 1 ? "Under litigation" : "Closed");
        claim.add("CaseTitle", c.get("CaseTitle"));
        claim.addProperty("GenConClaimNo", str(c, "ClaimNo"));
        claim.add("CourtName", c.getAsJsonObject("Details").getAsJsonObject("CaseBasicDetails").get("CourtName"));
        JsonObject accident = data.getAsJsonObject("Accidents").getAsJsonObject(str(c, "Accident"));
        if (accident != null) claim.add("LossDate", accident.getAsJsonObject("ClaimDetails").get("DateOfLoss"));
        return claim;
    }

    private JsonObject caseHistory(String caseId) {
        JsonArray rows = new JsonArray();
        JsonObject c = caseById(caseId);
        if (c != null) {
            for (JsonElement e : c.getAsJsonArray("History")) {
                JsonObject h = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("ClaimSpNo", c.get("ClaimSpNo"));
                row.addProperty("CaseNo", str(c, "CaseNo"));
                row.addProperty("ClaimNo", str(c, "ClaimNo"));
                row.add("CordysRefNo", c.get("CordysRefNo"));
                row.addProperty("CaseYear", Double.parseDouble(str(c, "CaseYear")));
                row.add("HearingDate", h.get("HearingDate"));
                row.add("Remarks", h.get("Remarks"));
                rows.add(row);
            }
        }
        JsonObject out = new JsonObject();
        out.add("CaseHistory", rows);
        return out;
    }

    /**
     * Keeps each section of an UpdateCaseRequest with the case. Court proceedings add a hearing to the
     * history and move the case's next hearing; documents details wait, under a new ZipDocName, for
     * the zip that ExtractUploadedZip unpacks; any other section is kept, as last sent, under Updates.
     */
    private JsonObject updateCase(JsonObject in) {
        JsonObject c = caseById(str(in, "CaseID"));
        JsonObject sections = in.has("CaseDetails") && in.get("CaseDetails").isJsonObject() ? in.getAsJsonObject("CaseDetails") : new JsonObject();
        JsonObject out = new JsonObject();
        if (c == null || !str(c, "UserID").equals(str(in, "UserName"))) return refusal(out, "Case not found");
        if (sections.size() == 0) return refusal(out, "No case details sent");
        for (Map.Entry<String, JsonElement> section : sections.entrySet()) {
            JsonElement value = section.getValue();
            if (section.getKey().equals("CourtProceedings")) {
                JsonObject court = value.getAsJsonObject();
                JsonObject hearing = new JsonObject();
                hearing.addProperty("HearingDate", isoDate(str(court, "HearingDate")));
                hearing.add("Remarks", court.get("Remark"));
                c.getAsJsonArray("History").add(hearing);
                JsonObject basic = c.getAsJsonObject("Details").getAsJsonObject("CaseBasicDetails");
                if (str(court, "NextHearingDate") != null) basic.addProperty("DateOfHearing", isoDate(str(court, "NextHearingDate")));
                String stage = stageName(num(court, "CaseStageID"));
                if (stage != null) basic.addProperty("ReasonForHearing", stage);
            } else if (section.getKey().equals("DocumentsDetails")) {
                if (!value.isJsonArray() || value.getAsJsonArray().size() == 0) return refusal(out, "No documents sent");
                String zipName = "DOC" + str(c, "ID") + "_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "_" + (++zipCount);
                child(c, "PendingZips").add(zipName, value);
                out.addProperty("ZipDocName", zipName);
            } else {
                child(c, "Updates").add(section.getKey(), value);
            }
        }
        out.addProperty("Error_Code", 0);
        out.addProperty("Error_Message", "");
        return out;
    }

    /** DownloadResponse: the FTP path of a document of the case, when its file is in the FTP folder. */
    private JsonObject documentPath(JsonObject in) {
        JsonObject c = caseById(str(in, "caseID"));
        String fileName = str(in, "fileName");
        JsonObject out = new JsonObject();
        if (c != null && document(c, fileName) != null && new File(docsFolder(c), fileName).isFile()) {
            out.addProperty("Error_Code", 0);
            out.addProperty("DownLoad", docsPath(c) + "/" + fileName);
        } else {
            out.addProperty("Error_Code", 1);
        }
        return out;
    }

    /**
     * Unpacks <ftp root><FtpRemotePath><ref>/Docs/<ZipId>.zip into that folder and lists its files
     * among the case's documents, typed from the documents details sent with that ZipDocName.
     */
    private JsonElement extractZip(String zipId, String cordysRef) {
        JsonObject c = cordysRef == null ? null : caseByRef(parse(cordysRef));
        if (c == null || zipId == null) throw new Fail(404, "Case not found");
        String zipName = zipId.endsWith(".zip") ? zipId : zipId + ".zip";
        File folder = docsFolder(c);
        File zip = new File(folder, zipName);
        if (!zip.isFile()) throw new Fail(404, "Zip not found: " + docsPath(c) + "/" + zipName);
        JsonElement sent = child(c, "PendingZips").remove(zipId.replaceAll("\\.zip$", ""));
        int count = 0;
        try (ZipInputStream stream = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry entry; (entry = stream.getNextEntry()) != null; ) {
                String fileName = entry.getName().substring(entry.getName().replace('\\', '/').lastIndexOf('/') + 1);
                if (entry.isDirectory() || fileName.isEmpty()) continue;
                Files.copy(stream, new File(folder, fileName).toPath(), StandardCopyOption.REPLACE_EXISTING);
                JsonObject meta = null;
                if (sent != null) {
                    for (JsonElement e : sent.getAsJsonArray()) {
                        if (fileName.equals(str(e.getAsJsonObject(), "FileName"))) meta = e.getAsJsonObject();
                    }
                }
                JsonObject doc = document(c, fileName);
                count++;
                // A file the case already lists keeps its type and uploader unless this save names it.
                if (doc != null && meta == null) continue;
                if (doc == null) {
                    doc = new JsonObject();
                    c.getAsJsonArray("Documents").add(doc);
                }
                doc.addProperty("FileName", fileName);
                doc.addProperty("DocumentType", meta == null ? "Other" : documentTypeName(str(meta, "DocumentType")));
                doc.addProperty("UploadedBy", meta != null && str(meta, "ModifiedBy") != null ? str(meta, "ModifiedBy") : str(owner(c), "Name"));
                doc.addProperty("UploadedOn", meta != null && str(meta, "ModifiedOn") != null ? isoDate(str(meta, "ModifiedOn"))
                        : new SimpleDateFormat(ISO).format(new Date()));
            }
        } catch (IOException e) {
            throw new Fail(500, "Cannot extract " + zipName + ": " + e.getMessage());
        }
        return new JsonPrimitive("Extracted " + count + " file(s)");
    }

    // ------------------------------------------------------------------ fees

    /** FeeRecords of the user's cases, newest first; with a CaseSearchRequest, only those of matching cases. */
    private JsonObject feeHistory(String listName, String userId, JsonObject search) {
        List<JsonObject> fees = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("Fees")) {
            JsonObject c = caseById(str(e.getAsJsonObject(), "CaseID"));
            if (c != null && str(c, "UserID").equals(userId) && (search == null || matches(c, search))) fees.add(e.getAsJsonObject());
        }
        fees.sort((a, b) -> str(b, "RaisedOn").compareTo(str(a, "RaisedOn")));
        JsonArray rows = new JsonArray();
        for (JsonObject fee : fees) {
            JsonObject c = caseById(str(fee, "CaseID"));
            JsonObject row = new JsonObject();
            for (String key : new String[]{"CaseNo", "ClaimNo", "CordysRefNo", "CaseYear"}) row.add(key, c.get(key));
            row.add("PaymentRaisedon", fee.get("RaisedOn"));
            row.addProperty("Amount", num(fee, "ProfessionalFee") + num(fee, "AdditionalProFee"));
            row.addProperty("PaymentMode", str(fee, "PaymentMode") != null ? str(fee, "PaymentMode") : "");
            rows.add(row);
        }
        JsonObject out = new JsonObject();
        out.add(listName, rows);
        return out;
    }

    private JsonObject feePreData(String userId) {
        JsonObject user = user(userId);
        if (user == null) throw new Fail(404, "Unknown user");
        JsonObject out = new JsonObject();
        out.addProperty("ProfessionalFee", user.get("ProfessionalFee").getAsInt());
        return out;
    }

    /** Stores a RaiseFeeRequest as a pending fee, unless the case is not the user's, a fee is pending, or the amounts are wrong. */
    private JsonObject raiseFee(JsonObject in) {
        JsonObject out = new JsonObject();
        JsonObject c = caseById(str(in, "CaseID"));
        if (c == null || !str(c, "UserID").equals(str(in, "UserName"))) return refusal(out, "Case not found");
        double standard = num(in, "StandardProfessionalFee"), additional = num(in, "AddProfessionalFeeApplicable");
        if (!(standard > 0) || additional < 0) return refusal(out, "Invalid fee amount");
        for (JsonObject fee : fees(c)) {
            if ("Pending".equals(str(fee, "Status"))) return refusal(out, "A fee request is already pending for this case");
        }
        JsonObject fee = new JsonObject();
        fee.add("CaseID", c.get("ID"));
        fee.addProperty("ProfessionalFee", standard);
        fee.addProperty("AdditionalProFee", additional);
        fee.addProperty("IncentiveAmount", 0);
        fee.addProperty("RaisedOn", new SimpleDateFormat(ISO).format(new Date()));
        fee.addProperty("Status", "Pending");
        data.getAsJsonArray("Fees").add(fee);
        out.addProperty("Error_Code", 0);
        out.addProperty("Error_Message", "");
        return out;
    }

    /** AdvocateFeePayment of a fee: GST on the fee, TDS on the fee, amounts paid once the fee is paid. */
    private JsonObject feePayment(JsonObject c, JsonObject fee) {
        JsonObject user = owner(c), taxes = data.getAsJsonObject("Taxes");
        double base = num(fee, "ProfessionalFee") + num(fee, "AdditionalProFee") + num(fee, "IncentiveAmount");
        double gst = "NA".equals(str(user, "GSTNA")) ? 0 : num(taxes, "GSTPercent");
        double gstAmt = round(base * gst / 100), tdsAmt = round(base * num(taxes, "TDSPercent") / 100);
        JsonObject p = new JsonObject();
        p.add("AdvocateName", user.get("Name"));
        p.add("JobAssigned", c.get("JobAssigned"));
        p.addProperty("PaymentMode", str(fee, "PaymentMode") != null ? str(fee, "PaymentMode") : "");
        p.add("ProfessionalFee", fee.get("ProfessionalFee"));
        p.add("AdditionalProFee", fee.get("AdditionalProFee"));
        p.add("IncentiveAmount", fee.get("IncentiveAmount"));
        p.add("InvoiceDate", fee.get("RaisedOn"));
        p.add("GSTNA", user.get("GSTNA"));
        p.addProperty("GSTPercent", gst);
        p.addProperty("GSTAmt", gstAmt);
        p.add("TDSPercent", taxes.get("TDSPercent"));
        p.addProperty("TDSAmt", tdsAmt);
        p.addProperty("AmtAfterTDSdeduction", round(base - tdsAmt));
        p.addProperty("PayableAmt", round(base + gstAmt - tdsAmt));
        p.addProperty("Total", round(base + gstAmt));
        p.add("PayeeName", user.get("Name"));
        p.addProperty("InstNumber", str(fee, "InstNumber") != null ? str(fee, "InstNumber") : "");
        p.add("PaymentDate", fee.get("PaymentDate"));
        p.addProperty("PaymentAmt", "Paid".equals(str(fee, "Status")) ? round(base + gstAmt - tdsAmt) : 0);
        return p;
    }

    private List<JsonObject> fees(JsonObject c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("Fees")) {
            if (num(e.getAsJsonObject(), "CaseID") == num(c, "ID")) list.add(e.getAsJsonObject());
        }
        return list;
    }

    // ------------------------------------------------------------------ store helpers

    private JsonObject user(String userId) {
        for (JsonElement e : data.getAsJsonArray("Users")) {
            if (str(e.getAsJsonObject(), "UserID").equals(userId)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject owner(JsonObject c) {
        return user(str(c, "UserID"));
    }

    private JsonObject caseById(String id) {
        double value = parse(id);
        for (JsonElement e : data.getAsJsonArray("Cases")) {
            if (num(e.getAsJsonObject(), "ID") == value) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject caseByRef(double ref) {
        for (JsonElement e : data.getAsJsonArray("Cases")) {
            if (num(e.getAsJsonObject(), "CordysRefNo") == ref) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject document(JsonObject c, String fileName) {
        for (JsonElement e : c.getAsJsonArray("Documents")) {
            if (str(e.getAsJsonObject(), "FileName").equals(fileName)) return e.getAsJsonObject();
        }
        return null;
    }

    private String statusText(JsonObject c) {
        return num(c, "StatusID") == 1 ? "Pending" : "Approved";
    }

    private String stageName(double stageId) {
        for (JsonElement e : data.getAsJsonObject("Masters").getAsJsonArray("MasSubCategoryStageDetails")) {
            if (num(e.getAsJsonObject(), "StageID") == stageId) return str(e.getAsJsonObject(), "StageValue");
        }
        return null;
    }

    private String documentTypeName(String id) {
        for (JsonElement e : data.getAsJsonObject("Masters").getAsJsonArray("MasDocumentType")) {
            if (num(e.getAsJsonObject(), "ID") == parse(id)) return str(e.getAsJsonObject(), "Value");
        }
        return "Other";
    }

    /** The case's document folder as the FTP client sees it: FtpRemotePath + Cordys ref + "/Docs". */
    private String docsPath(JsonObject c) {
        return str(data, "FtpRemotePath") + str(c, "CordysRefNo") + "/Docs";
    }

    private File docsFolder(JsonObject c) {
        return new File(ftpHome, docsPath(c));
    }

    /** Each case's document folder exists on the FTP side (uploads create only its last level), with the files of its documents. */
    private void prepareCaseFolders() throws IOException {
        for (JsonElement e : data.getAsJsonArray("Cases")) {
            JsonObject c = e.getAsJsonObject();
            File folder = docsFolder(c);
            if (!folder.isDirectory() && !folder.mkdirs()) throw new IOException("Cannot create " + folder);
            for (JsonElement d : c.getAsJsonArray("Documents")) {
                File file = new File(folder, str(d.getAsJsonObject(), "FileName"));
                if (!file.exists()) {
                    String text = str(d.getAsJsonObject(), "DocumentType") + " of case " + str(c, "CaseNo") + "/"
                            + str(c, "CaseYear") + ", " + str(c, "CaseTitle") + "\n";
                    Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
                }
            }
        }
    }

    private static JsonObject child(JsonObject parent, String name) {
        if (!parent.has(name)) parent.add(name, new JsonObject());
        return parent.getAsJsonObject(name);
    }

    private static JsonObject refusal(JsonObject out, String message) {
        out.addProperty("Error_Code", 1);
        out.addProperty("Error_Message", message);
        return out;
    }

    // ------------------------------------------------------------------ value helpers

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A number field (or numeric text); 0 when absent. */
    private static double num(JsonObject o, String key) {
        return parse(str(o, key));
    }

    private static double parse(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** The app's dd/MM/yyyy and yyyy-MM-dd HH:mm:ss dates in the server's form; other text as it is. */
    private static String isoDate(String text) {
        for (String pattern : new String[]{"dd/MM/yyyy", "yyyy-MM-dd HH:mm:ss"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern);
                format.setLenient(false);
                return new SimpleDateFormat(ISO).format(format.parse(text));
            } catch (ParseException | NullPointerException e) {
                // try the next form
            }
        }
        return text;
    }

    /** Compares dotted versions part by part as numbers ("1.10" > "1.9"). */
    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static void expect(String method, String wanted) {
        if (!wanted.equals(method)) throw new Fail(405, "Use " + wanted);
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException e) {
                throw new Fail(400, "Bad query");
            }
        }
        return query;
    }

    private JsonObject readBody(InputStream in) throws IOException {
        String text = IOUtils.toString(in, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement body = gson.fromJson(text, JsonElement.class);
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            throw new Fail(400, "Body is not JSON");
        }
    }

    private static void sendFile(HttpExchange exchange, File file) throws IOException {
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    /**
     * Starts the FTPS stand-in and this server, e.g. from the project root:
     * java -cp target/classes:$(cat target/cp.txt) standin.PortalServer [port] [data file] [ftp home] [ftps port]
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File dataFile = new File(args.length > 1 ? args[1] : DEFAULT_DATA);
        File home = new File(args.length > 2 ? args[2] : DEFAULT_FTP_HOME);
        int ftpsPort = args.length > 3 ? Integer.parseInt(args[3]) : FtpsServer.DEFAULT_PORT;
        FtpsServer ftps = new FtpsServer();
        ftps.start(ftpsPort, home);
        PortalServer portal = new PortalServer(dataFile, home);
        portal.start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            portal.stop();
            ftps.stop();
        }));
        System.out.println("Portal REST stand-in: http://127.0.0.1:" + portal.getPort() + "/  (data " + dataFile.getAbsolutePath() + ")");
        System.out.println("FTPS stand-in (implicit TLS): ftps://127.0.0.1:" + ftpsPort + "/  user " + FtpsServer.USER + " / "
                + FtpsServer.PASSWORD + ", folder " + home.getAbsolutePath());
    }
}
