/*
 * Declares a local SQLCipher SQLite database schema as public static table and column name
 * strings, and builds one CREATE TABLE statement per table by concatenating those names when the
 * class initializes. The constructor passes the database file name and version to DatabaseHelper
 * and asks it for a database instance. In the helper's ready callback it registers twelve of the
 * CREATE statements. The name fields are public, so any code can use the exact strings the
 * statements were built from. The SQL strings are fixed once the class loads, so reassigning a
 * name field later changes what callers read but not the tables these strings create.
 */
package com.ixtavex.advocateportal.database;

import android.content.Context;

import com.ixtavex.advocateportal.database2.DatabaseHelper;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * AdvocateDatabase declares the local database schema and registers the create statements of its tables
 *
 */
public class AdvocateDatabase {

    /**
     * dbVersion is handed to DatabaseHelper.setVersion in the constructor. The three status values
     * 0, 1 and 2 are distinct integer codes. Changing one changes the meaning of any row already
     * stored with the old number.
     */
    public static int dbVersion = 1, zippedStatus = 1, uploadedStatus = 2, notZippedStatus = 0;
    /**
     * Name fields are static and initialized in declaration order. A CREATE string can only use
     * names declared above it, because Java rejects a simple-name forward reference inside a
     * static initializer.
     */
    public static String caseTable = "table_case";
    public static String caseIdColumn = "case_id";
    public static String caseNoColumn = "case_no";
    public static String claimNoColumn = "claim_no";
    public static String cordysRefNumColumn = "cordys_refnum";
    public static String caseYearColumn = "case_year";
    public static String policyNumColumn = "policy_num";
    public static String caseTitleColumn = "case_title";
    public static String mactNameColumn = "mact_name";
    public static String caseStatusColumn = "case_status";
    public static String connectedClaimStatusColumn = "connected_claim_status";
    public static String advocateNameColumn = "advocate_name";
    public static String appointmentDateColumn = "appointment_date";
    /**
     * Spelled in camel case, unlike the rest of this block. It is the same string as
     * investigatorCodeColumn, so the case table and the investigator table both have a column
     * named invCode.
     */
    public static String invCodeColumn = "invCode";
    /**
     * case_id is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite makes it an alias of the
     * rowid. An insert that omits it gets one more than the current largest id, and a deleted
     * largest id can be handed out again. The column order here differs from the field order above
     * (invCode follows case_title), which matters only for inserts that supply values by position.
     */
    private static String caseTableSql = "CREATE TABLE " + caseTable + " (" +
            caseIdColumn + " INTEGER PRIMARY KEY , " +
            caseNoColumn + " INTEGER, " +
            claimNoColumn + " INTEGER, " +
            cordysRefNumColumn + " INTEGER, " +
            caseYearColumn + " TEXT, " +
            policyNumColumn + " TEXT, " +
            caseTitleColumn + " TEXT, " +
            invCodeColumn + " text ," +
            caseStatusColumn + " INTEGER, " +
            connectedClaimStatusColumn + " INTEGER, " +
            mactNameColumn + " TEXT, " +
            advocateNameColumn + " TEXT, " +
            appointmentDateColumn + " TEXT);";


    /**
     * case_no, case_year and case_title repeat the case table's column strings through separate
     * fields. Renaming one field affects only the table whose CREATE string uses it.
     */
    public static String basicDetailsTable = "table_basic_details";
    public static String basicIdColumn = "id";
    public static String summonDateColumn = "summon_date";
    public static String petitionDateColumn = "date_of_petition";
    public static String courtTypeColumn = "court_type";
    public static String courtNameColumn = "court_name";
    public static String courtAreaColumn = "court_area";
    public static String courtStateColumn = "court_state";
    public static String basicCaseNoColumn = "case_no";
    public static String basicCaseYearColumn = "case_year";
    public static String basicCaseTitleColumn = "case_title";
    public static String hearingDateColumn = "date_of_hearing";
    public static String hearingReasonColumn = "reason_for_hearing";
    public static String respondentNameColumn = "respondent_name";
    /**
     * Summon, petition and hearing dates are TEXT, so SQLite compares them as strings. Range
     * filters and ORDER BY sort chronologically only if every writer uses one fixed-width,
     * most-significant-first format; for example, "2-01" sorts after "12-31" as text.
     */
    private static String basicDetailsTableSql = "CREATE TABLE " + basicDetailsTable + " (" +
            basicIdColumn + " INTEGER PRIMARY KEY , " +
            summonDateColumn + " TEXT, " +
            petitionDateColumn + " TEXT, " +
            courtTypeColumn + " TEXT, " +
            courtNameColumn + " TEXT, " +
            courtAreaColumn + " TEXT, " +
            courtStateColumn + " TEXT, " +
            basicCaseNoColumn + " INTEGER, " +
            basicCaseYearColumn + " TEXT, " +
            basicCaseTitleColumn + " TEXT, " +
            hearingDateColumn + " TEXT, " +
            hearingReasonColumn + " TEXT, " +
            respondentNameColumn + " TEXT);";

    public static String claimDetailsTable = "table_claim_details";
    public static String claimIdColumn = "id";
    public static String lossDateColumn = "date_of_loss";
    public static String lossNatureColumn = "nature_of_loss";
    public static String lossLocationColumn = "loss_location";
    /**
     * Stored as TEXT, so a value such as "007" keeps its leading zeros. Under INTEGER affinity it
     * would be stored as 7.
     */
    public static String pinColumn = "pin";
    public static String areaColumn = "area";
    public static String districtColumn = "district";
    public static String stateColumn = "state";
    public static String servicingHubColumn = "servicing_hub";
    public static String servicingRegionColumn = "servicing_region";
    public static String locationColumn = "location";
    public static String odClaimNoColumn = "odclaim_no";
    public static String odClaimNoSecondColumn = "odclaim_no";
    private static String claimDetailsTableSql = "CREATE TABLE " + claimDetailsTable + " (" +
            claimIdColumn + " INTEGER PRIMARY KEY , " +
            lossDateColumn + " TEXT, " +
            lossNatureColumn + " TEXT, " +
            lossLocationColumn + " TEXT, " +
            pinColumn + " TEXT, " +
            areaColumn + " TEXT, " +
            districtColumn + " TEXT, " +
            stateColumn + " TEXT, " +
            servicingHubColumn + " TEXT, " +
            servicingRegionColumn + " TEXT, " +
            locationColumn + " TEXT, " +
            odClaimNoColumn + " TEXT, " +
            odClaimNoSecondColumn + " TEXT);";

    /**
     * Queries should use this field rather than retyping the table name, because the string is
     * table_polic_details.
     */
    public static String policyTable = "table_polic_details";
    public static String policyIdColumn = "id";
    public static String insuredNameColumn = "insured_name";
    public static String policyNoColumn = "policy_no";
    public static String riskStartDateColumn = "risk_start_date";
    public static String riskEndDateColumn = "risk_end_date";
    public static String c64vbConfirmationColumn = "c64vbconfirmation";
    public static String vehicleTypeColumn = "vehicle_type";
    public static String vehicleMakeColumn = "vehicle_make";
    public static String vehicleModelColumn = "vehicle_model";
    public static String grossWeightColumn = "gross_weight";
    public static String seatingCapacityColumn = "seating_capacity";
    public static String registrationNoColumn = "registration_no";
    /**
     * Reuses servicingRegionColumn from the claim-details block, so renaming that field renames
     * the column in both tables. gross_weight and seating_capacity have INTEGER affinity, so a
     * numeric string such as "12" is stored as the integer 12.
     */
    private static String policyTableSql = "CREATE TABLE " + policyTable + " (" +
            policyIdColumn + " INTEGER PRIMARY KEY , " +
            insuredNameColumn + " TEXT, " +
            policyNoColumn + " TEXT, " +
            riskStartDateColumn + " TEXT, " +
            riskEndDateColumn + " TEXT, " +
            c64vbConfirmationColumn + " TEXT, " +
            vehicleTypeColumn + " TEXT, " +
            vehicleMakeColumn + " TEXT, " +
            vehicleModelColumn + " TEXT, " +
            servicingRegionColumn + " TEXT, " +
            grossWeightColumn + " INTEGER, " +
            seatingCapacityColumn + " INTEGER, " +
            registrationNoColumn + " TEXT);";

    public static String advocateFeeTable = "table_advocate_fee_details";
    public static String feeIdColumn = "id";
    public static String feeAdvocateNameColumn = "advocate_name";
    public static String jobAssignedColumn = "job_assigned";
    public static String feePaymentModeColumn = "payment_mode";
    public static String professionalFeeColumn = "professional_fee";
    public static String additionalProfeeColumn = "additional_profee";
    public static String incentiveAmountColumn = "incentive_amount";
    public static String invoiceNoColumn = "invoice_no";
    public static String invoiceDateColumn = "invoice_date";
    public static String gstnaColumn = "gstna";
    public static String feePaymentTypeColumn = "payment_type";
    public static String gstPercentColumn = "gst_percent";
    public static String gstAmountColumn = "gst_amount";
    public static String tdsPercentColumn = "tds_percent";
    public static String tdsAmountColumn = "tds_amount";
    public static String amountAfterTdsColumn = "amount_after_tds_reduction";
    public static String accountNoColumn = "account_no";
    public static String payableAmountColumn = "payable_amount";
    public static String totalColumn = "total";
    public static String payeeNameColumn = "payee_name";
    public static String instNoColumn = "inst_no";
    public static String paymentDateColumn = "payment_date";
    public static String paymentAmountColumn = "payment_amount";
    /**
     * All amount and percent columns have INTEGER affinity. A value of 1500.0 is stored as the
     * integer 1500, but 1500.5 keeps its fraction and is stored as REAL, so readers cannot assume
     * whole numbers. payment_type is INTEGER here, while the case payments table declares a column
     * of the same name as TEXT.
     */
    private static String advocateFeeTableSql = "CREATE TABLE " + advocateFeeTable + " (" +
            feeIdColumn + " INTEGER PRIMARY KEY , " +
            feeAdvocateNameColumn + " TEXT, " +
            jobAssignedColumn + " TEXT, " +
            feePaymentModeColumn + " TEXT, " +
            professionalFeeColumn + " INTEGER, " +
            additionalProfeeColumn + " INTEGER, " +
            incentiveAmountColumn + " INTEGER, " +
            invoiceNoColumn + " INTEGER, " +
            invoiceDateColumn + " TEXT, " +
            gstnaColumn + " TEXT, " +
            feePaymentTypeColumn + " INTEGER, " +
            gstPercentColumn + " INTEGER, " +
            gstAmountColumn + " INTEGER, " +
            tdsPercentColumn + " INTEGER, " +
            tdsAmountColumn + " INTEGER, " +
            amountAfterTdsColumn + " INTEGER, " +
            accountNoColumn + " TEXT, " +
            payableAmountColumn + " INTEGER, " +
            totalColumn + " INTEGER, " +
            payeeNameColumn + " TEXT, " +
            instNoColumn + " TEXT, " +
            paymentDateColumn + " TEXT, " +
            paymentAmountColumn + " INTEGER);";

    /**
     * Eight column strings (payee_name, payable_amount, tds_percent, tds_amount, payment_type,
     * payment_mode, inst_no, payment_date, payment_amount among them) repeat those of the advocate
     * fee table. They get case-prefixed fields because the plain field names are already taken.
     * Equal strings do not link the two tables.
     */
    public static String casePaymentsTable = "table_case_payments";
    public static String paymentIdColumn = "id";
    public static String payeeTypeColumn = "payee_type";
    public static String casePayeeNameColumn = "payee_name";
    public static String panNoColumn = "pan_no";
    public static String casePayableAmountColumn = "payable_amount";
    public static String interestAmountColumn = "interest_amount";
    public static String courtCostColumn = "court_cost";
    public static String caseTdsPercentColumn = "tds_percent";
    public static String caseTdsAmountColumn = "tds_amount";
    public static String totalPayableColumn = "total_payable";
    public static String casePaymentTypeColumn = "payment_type";
    public static String casePaymentModeColumn = "payment_mode";
    public static String caseInstNoColumn = "inst_no";
    public static String casePaymentDateColumn = "payment_date";
    public static String casePaymentAmountColumn = "payment_amount";
    /**
     * payment_type and payment_mode are TEXT here. A value written as the integer 2 therefore
     * comes back as the text "2", unlike in the fee table.
     */
    private static String casePaymentsTableSql = "CREATE TABLE " + casePaymentsTable + " (" +
            paymentIdColumn + " INTEGER PRIMARY KEY , " +
            payeeTypeColumn + " TEXT, " +
            casePayeeNameColumn + " TEXT, " +
            panNoColumn + " TEXT, " +
            casePayableAmountColumn + " INTEGER, " +
            interestAmountColumn + " INTEGER, " +
            courtCostColumn + " INTEGER, " +
            caseTdsPercentColumn + " INTEGER, " +
            caseTdsAmountColumn + " INTEGER, " +
            totalPayableColumn + " INTEGER, " +
            casePaymentTypeColumn + " TEXT, " +
            casePaymentModeColumn + " TEXT, " +
            caseInstNoColumn + " TEXT, " +
            casePaymentDateColumn + " TEXT, " +
            casePaymentAmountColumn + " INTEGER);";

    public static String deceasedTable = "table_deceased_details";
    public static String deceasedIdColumn = "id";
    /**
     * name, age, sex and address are also used as column strings by the driver table through its
     * own fields. A query joining the two tables must qualify these columns with the table name,
     * or SQLite reports them as ambiguous.
     */
    public static String nameColumn = "name";
    public static String ageColumn = "age";
    public static String sexColumn = "sex";
    public static String addressColumn = "address";
    public static String occupationColumn = "occupation";
    private static String deceasedTableSql = "CREATE TABLE " + deceasedTable + " (" +
            deceasedIdColumn + " INTEGER PRIMARY KEY , " +
            nameColumn + " TEXT, " +
            ageColumn + " INTEGER, " +
            sexColumn + " TEXT, " +
            addressColumn + " TEXT, " +
            occupationColumn + " TEXT);";


    public static String documentsTable = "table_documents";
    public static String documentIdColumn = "id";
    public static String documentTypeColumn = "document_type";
    public static String fileNameColumn = "file_name";
    public static String uploadedOnColumn = "uploaded_on";
    public static String uploadedByColumn = "uploaded_by";
    private static String documentsTableSql = "CREATE TABLE " + documentsTable + " (" +
            documentIdColumn + " INTEGER PRIMARY KEY , " +
            documentTypeColumn + " TEXT, " +
            fileNameColumn + " INTEGER, " +
            uploadedOnColumn + " TEXT, " +
            uploadedByColumn + " TEXT);";


    public static String driverTable = "table_driver_details";
    public static String driverIdColumn = "id";
    public static String driverNameColumn = "name";
    public static String driverSexColumn = "sex";
    public static String driverAgeColumn = "age";
    public static String driverAddressColumn = "address";
    public static String licenceIssuePlaceColumn = "place_of_licence_issue";
    public static String licenceValidFromColumn = "licence_valid_from";
    public static String licenceValidToColumn = "licence_valid_to";
    public static String licenceNoColumn = "licence_no";
    public static String licenceTypeColumn = "licence_type";
    /**
     * Licence validity dates are TEXT, so the string-ordering rule described for the basic details
     * dates applies here too.
     */
    private static String driverTableSql = "CREATE TABLE " + driverTable + " (" +
            driverIdColumn + " INTEGER PRIMARY KEY , " +
            driverNameColumn + " TEXT, " +
            driverSexColumn + " TEXT, " +
            driverAgeColumn + " INTEGER, " +
            driverAddressColumn + " TEXT, " +
            licenceIssuePlaceColumn + " TEXT, " +
            licenceValidFromColumn + " TEXT, " +
            licenceValidToColumn + " TEXT, " +
            licenceNoColumn + " TEXT, " +
            licenceTypeColumn + " TEXT);";

    public static String firTable = "table_fir_details";
    public static String firIdColumn = "id";
    public static String firNumberColumn = "fir_number";
    public static String firDateColumn = "date_of_fir";
    public static String accusedNameColumn = "accused_name";
    public static String policeStationNameColumn = "police_station_name";
    public static String policeStationPinColumn = "police_station_pin";
    public static String policeStationStatusColumn = "police_station_status";
    /**
     * police_station_pin is TEXT, like the claim pin, so leading zeros are kept.
     */
    private static String firTableSql = "CREATE TABLE " + firTable + " (" +
            firIdColumn + " INTEGER PRIMARY KEY , " +
            firNumberColumn + " TEXT, " +
            firDateColumn + " INTEGER, " +
            accusedNameColumn + " TEXT, " +
            policeStationNameColumn + " TEXT, " +
            policeStationPinColumn + " TEXT, " +
            policeStationStatusColumn + " TEXT);";

    public static String repudiationTable = "table_repudiation_details";
    public static String repudiationIdColumn = "id";
    public static String repudiationReasonColumn = "repudiation_reason";
    public static String repudiationRemarksColumn = "repudiation_remarks";
    private static String repudiationTableSql = "CREATE TABLE " + repudiationTable + " (" +
            repudiationIdColumn + " INTEGER PRIMARY KEY , " +
            repudiationReasonColumn + " TEXT, " +
            repudiationRemarksColumn + " TEXT);";

    public static String calendarEventTable = "table_calendar_event";
    public static String calendarEventIdColumn = "calendar_event_id";
    public static String calendarEventTimeColumn = "calendar_event_time";
    public static String calendarEventTitleColumn = "calendar_event_title";
    public static String calendarNotificationTimeColumn = "calendar_event_notification_time";
    public static String calendarEventNoteColumn = "calendar_event_note";
    public static String calendarEventColorColumn = "calendar_event_color";
    public static String calendarEventLocationColumn = "calendar_event_location";
    public static String calendarEventIsRemindedColumn = "calendar_event_is_reminded";
    public static String calendarEventIsActiveColumn = "calendar_event_is_active";
    public static String calendarLastUpdatedDateColumn = "calendar_last_updated_date";
    public static String calendarOfflineStatusColumn = "calendar_offline_status";
    public static String calendarEventCodeColumn = "calendar_event_code";
    public static String calendarEventContactCodeColumn = "calendar_event_contact_code";

    /**
     * calendar_event_id uses AUTOINCREMENT, so SQLite records the highest id ever used in
     * sqlite_sequence and never reuses a deleted one. After ids 1 to 5 exist and 5 is deleted, the
     * next insert gets 6, where a plain INTEGER PRIMARY KEY would give 5 again.
     */
    private static String calendarTableSql = "CREATE TABLE " + calendarEventTable + " (" +
            calendarEventIdColumn + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            calendarEventTitleColumn + " TEXT, " +
            calendarEventTimeColumn + " TEXT, " +
            calendarNotificationTimeColumn + " TEXT, " +
            calendarEventNoteColumn + " TEXT, " +
            calendarEventColorColumn + " TEXT, " +
            calendarEventLocationColumn + " TEXT, " +
            calendarLastUpdatedDateColumn + " TEXT, " +
            calendarEventIsActiveColumn + " TEXT, " +
            calendarOfflineStatusColumn + " INTEGER, " +
            calendarEventCodeColumn + " INTEGER, " +
            calendarEventContactCodeColumn + " TEXT, " +
            calendarEventIsRemindedColumn + " INTEGER);";

    /**
     * The local key notification_id and notification_server_id are independent columns.
     * notification_server_id has no UNIQUE constraint, so the same server id can be inserted more
     * than once.
     */
    public static String notificationTable = "table_notification";
    public static String notificationIdColumn = "notification_id";
    public static String notificationServerIdColumn = "notification_server_id";
    public static String notificationTypeColumn = "notification_type";

    public static String surveyIdColumn = "survey_id";
    public static String caseTypeColumn = "case_type";
    public static String titleColumn = "title";
    public static String descriptionColumn = "description";
    public static String trainingCategoryNameColumn = "training_category_name";
    public static String productNameColumn = "product_name";
    public static String receivedDateColumn = "received_date";
    public static String receivedTimeColumn = "received_time";
    public static String isReadColumn = "is_read";
    public static String notificationTagColumn = "notification_tag";

    /**
     * SQLite has no boolean type, so is_read holds whatever integer the writer stores. case_type
     * is INTEGER even though most other notification columns are TEXT.
     */
    private static String notificationTableSql = "CREATE TABLE " + notificationTable + " (" +
            notificationIdColumn + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            notificationServerIdColumn + " TEXT, " +
            notificationTypeColumn + " TEXT, " +

            surveyIdColumn + " TEXT, " +
            caseTypeColumn + " INTEGER, " +
            titleColumn + " TEXT, " +
            descriptionColumn + " TEXT, " +
            trainingCategoryNameColumn + " TEXT, " +
            productNameColumn + " TEXT, " +
            receivedDateColumn + " TEXT, " +
            receivedTimeColumn + " TEXT, " +
            isReadColumn + " INTEGER, " +
            notificationTagColumn + " TEXT);";


    // lookup tables for case details
    public static String awardTypeTable = "table_award_type";
    public static String paymentModeTypeTable = "table_paymentmode_type";
    public static String appealTable = "table_appeal";
    public static String awardExonTable = "table_award_exon";
    public static String documentTypeTable = "table_document_type";
    public static String chequeTypeTable = "table_cheque_type";


    /**
     * Every table name in this class except investigatorAtr begins with this prefix. For example,
     * "table_" followed by "appeal" equals appealTable.
     */
    public static String tablePrefix = "table_";
    public static String caseStageTable = "table_case_stage";

    /**
     * These column strings are shared by all the lookup tables. "id" and "description" are also
     * the strings used by several detail tables through their own fields.
     */
    public static String genericIdColumn = "id";
    public static String valueColumn = "value";
    public static String stageIdColumn = "stage_id";
    public static String stageValueColumn = "stage_value";
    public static String genericDescriptionColumn = "description";
    public static String updatedOnColumn = "updatedOn";

    /**
     * Six lookup tables (award type, payment mode, appeal, award exon, document type and cheque
     * type) use this identical four-column layout with an AUTOINCREMENT id. A column added to one
     * must be added to each string to keep them alike.
     */
    private static String awardTypeTableSql = "CREATE TABLE " + awardTypeTable + " (" +
            genericIdColumn + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            valueColumn + " TEXT, " +
            genericDescriptionColumn + " TEXT, " +
            updatedOnColumn + " TEXT);";

    /**
     * Here id is a plain INTEGER with no PRIMARY KEY, so the table accepts several rows with the
     * same id, or with NULL. Only SQLite's hidden rowid is unique. It also adds stage_id and
     * stage_value to the common lookup shape.
     */
    private static String caseStageTableSql = "CREATE TABLE " + caseStageTable + " (" +
            genericIdColumn + " INTEGER , " +
            valueColumn + " TEXT, " +
            stageIdColumn + " INTEGER, " +
            stageValueColumn + " TEXT, " +
            genericDescriptionColumn + " TEXT, " +
            updatedOnColumn + " TEXT);";

    private static String paymentModeTypeTableSql = "CREATE TABLE " + paymentModeTypeTable + " (" +
            genericIdColumn + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            valueColumn + " TEXT, " +
            genericDescriptionColumn + " TEXT, " +
            updatedOnColumn + " TEXT);";

    private static String appealTableSql = "CREATE TABLE " + appealTable + " (" +
            genericIdColumn + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            valueColumn + " TEXT, " +
            genericDescriptionColumn + " TEXT, " +
            updatedOnColumn + " TEXT);";

    private static String awardExonTableSql = "CREATE TABLE " + awardExonTable + " (" +
            genericIdColumn + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            valueColumn + " TEXT, " +
            genericDescriptionColumn + " TEXT, " +
            updatedOnColumn + " TEXT);";

    private static String documentTypeTableSql = "CREATE TABLE " + documentTypeTable + " (" +
            genericIdColumn + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            valueColumn + " TEXT, " +
            genericDescriptionColumn + " TEXT, " +
            updatedOnColumn + " TEXT);";

    private static String chequeTypeTableSql = "CREATE TABLE " + chequeTypeTable + " (" +
            genericIdColumn + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            valueColumn + " TEXT, " +
            genericDescriptionColumn + " TEXT, " +
            updatedOnColumn + " TEXT);";

    public static String investigatorTable = "investigatorAtr";
    public static String investigatorIdColumn = "invID";
    public static String investigatorUserNameColumn = "invUserName";
    public static String investigatorFromDateColumn = "invFromDate";
    public static String investigatorToDateColumn = "invToDate";
    public static String investigatorCodeColumn = "invCode";
    public static String investigatorNameColumn = "invName";
    public static String investigatorIsActiveColumn = "invIsActive";

    /**
     * SQLite keywords are case-insensitive, so "Create Table" is valid. The from and to dates are
     * declared long, which gets NUMERIC affinity: the text "1700" is stored as the integer 1700,
     * while non-numeric text stays text. int gets INTEGER affinity.
     */
    private static String investigatorTableSql = "Create Table " + investigatorTable + " ( " + investigatorIdColumn + " integer primary key autoincrement , "
            + investigatorFromDateColumn + " long ," + investigatorToDateColumn + " long ," + investigatorCodeColumn + " text ,"
            + investigatorUserNameColumn + " text ," + investigatorNameColumn + " text ,"
            + investigatorIsActiveColumn + " int);";

    /**
     * The name strings case_id and case_status match columns in the case table, but they are
     * separate fields with separate types and constraints here.
     */
    public static String caseUploadTable = "table_caseupload";
    public static String caseUploadIdColumn = "id";
    public static String caseUploadCaseIdColumn = "case_id";
    public static String caseUploadStatusColumn = "case_status";
    public static String referenceIdColumn = "reference_id";
    public static String lastUpdatedColumn = "lastupdated";

    /**
     * case_id has no UNIQUE constraint, so more than one upload row can exist for the same case.
     * lastupdated is TEXT and sorts by string order.
     */
    private static String caseUploadTableSql = "Create Table " + caseUploadTable + " ( " + caseUploadIdColumn + " integer primary key autoincrement , "
            + caseUploadCaseIdColumn + " integer, " + caseUploadStatusColumn + " integer, " + referenceIdColumn + " text, "
            + lastUpdatedColumn + " text);";


    /**
     * Private and static, so every AdvocateDatabase hands DatabaseHelper the same file name.
     */
    private static String databaseFileName = "advocateportal.db";
    /**
     * Package-private, so classes in this package can reach the SQLiteDatabase returned by
     * getInstanceWithCallback directly.
     */
    SQLiteDatabase database;

    public AdvocateDatabase(Context context) {
        // Both setters are called on the DatabaseHelper class, not on an instance, and run before
        // getInstanceWithCallback. Each new AdvocateDatabase sets the same file name and version
        // again.
        DatabaseHelper.setIdentifier(databaseFileName);
        DatabaseHelper.setVersion(dbVersion);

        // The field is assigned with whatever getInstanceWithCallback returns as soon as it
        // returns. Table registration, by contrast, happens only when the helper calls onReady.
        database = DatabaseHelper.getInstanceWithCallback(context, new DatabaseHelper.DatabaseCallback() {
            @Override
            public void onReady() {
                // Statements are registered with the helper, not executed here. None declares a
                // foreign key or references another table, so their order creates no dependency.
                // If onReady runs more than once, all twelve are passed again.
                DatabaseHelper.addCreateStatement(caseTableSql);
                DatabaseHelper.addCreateStatement(calendarTableSql);
                DatabaseHelper.addCreateStatement(notificationTableSql);


                // The lookup tables follow, together with the investigator table. Each is
                // registered independently of the case data above.
                DatabaseHelper.addCreateStatement(awardTypeTableSql);
                DatabaseHelper.addCreateStatement(caseStageTableSql);
                DatabaseHelper.addCreateStatement(paymentModeTypeTableSql);
                DatabaseHelper.addCreateStatement(appealTableSql);
                DatabaseHelper.addCreateStatement(investigatorTableSql);

                DatabaseHelper.addCreateStatement(documentTypeTableSql);
                DatabaseHelper.addCreateStatement(chequeTypeTableSql);
                DatabaseHelper.addCreateStatement(awardExonTableSql);
                // Registered last. It declares no foreign key to table_case, so an upload row can
                // exist without a matching case row.
                DatabaseHelper.addCreateStatement(caseUploadTableSql);

            }
        });
    }
}
