/*
 * Holds the column names that the cursor parsers pass to getColumnIndex. The fields are public
 * static but not final, so assigning one changes what every parser looks up from then on.
 */
package com.ixtavex.advocateportal.api.RestInterface.cursors;

public class ColumnNames
{
    /**
     * Case columns read by CaseParser.parseCases.
     */
    public static String caseId="case_id";
    public static String caseNo="case_no";
    public static String claimNo="claim_no";
    public static String cordysRefNum="cordys_refnum";
    public static String caseYear="case_year";
    public static String policyNum="policy_num";
    public static String caseTitle="case_title";
    public static String mactName="mact_name";
    public static String caseStatus="case_status";
    public static String connectedClaimStatus = "connected_claim_status";
    public static String advocateName = "advocate_name";
    public static String appointmentDate = "appointment_date";
    
    /**
     * Generic master-table columns; parseCaseNames reads valueColumn.
     */
    public static String idColumn="id";
    public static String valueColumn="value";
    public static String descriptionColumn="description";
    public static String updatedOnColumn="updatedOn";

    /**
     * Investigator columns; InvestigatorParser reads six of them, from invUserName through
     * invIsActive.
     */
    public static String investigatorAttr = "investigatorAtr";
    public static String invId = "invID";
    public static String invUserName = "invUserName";
    public static String invFromDate = "invFromDate";
    public static String invToDate = "invToDate";
    public static String invCode = "invCode";
    public static String invName = "invName";
    public static String invIsActive = "invIsActive";
}
