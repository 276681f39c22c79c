/*
 * Aggregate of every section the case details call returns, filled by Gson and exposed through
 * getters only. Each section maps to one JSON key. A key missing from the response leaves its
 * field null, and a missing array leaves a list null rather than empty, so callers must null-check
 * before iterating.
 */
package com.ixtavex.advocateportal.api.RestInterface.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CaseDetails {

    @Expose
    @SerializedName("CaseBasicDetails")
    private CaseBasicDetails caseBasicDetails;

    @Expose
    @SerializedName("ClaimDetails")
    private ClaimDetails claimDetails;

    @Expose
    @SerializedName("PolicyDetails")
    private PolicyDetails policyDetails;

    /**
     * Fee payment rows, one AdvocateFeePayment per JSON array element, in array order.
     */
    @Expose
    @SerializedName("AdvocateFeeDetails")
    private List<AdvocateFeePayment> advocateFeeDetails;

    @Expose
    @SerializedName("CasePayments")
    private List<PaymentDetail> casePayments;

    /**
     * The deceased's details reuse the general PersonInfo type rather than a dedicated class.
     */
    @Expose
    @SerializedName("DeceasedDetails")
    private PersonInfo deceasedDetails;

    @Expose
    @SerializedName("DriverDetails")
    private DriverDetails driverDetails;

    @Expose
    @SerializedName("FIRDetails")
    private FirDetails firDetails;

    @Expose
    @SerializedName("RepudiationDetails")
    private Repudiation repudiationDetails;

    /**
     * Document entries are deserialized into ApiResponse objects, not CaseDocument, so their shape
     * follows that class.
     */
    @Expose
    @SerializedName("Documents")
    private List<ApiResponse> documents;

    /**
     * The JSON key is singular, ConnectedClaim, yet it holds an array.
     */
    @Expose
    @SerializedName("ConnectedClaim")
    private List<ConnectedClaim> connectedClaims;

    @Expose
    @SerializedName("PetitionerInjuryDetails")
    private InjuryDetail petitionerInjuryDetails;

    public InjuryDetail getPetitionerInjuryDetails() {
        return petitionerInjuryDetails;
    }

    public List<ConnectedClaim> getConnectedClaims() {
        return connectedClaims;
    }

    public CaseBasicDetails getCaseBasicDetails() {
        return caseBasicDetails;
    }

    public ClaimDetails getClaimDetails() {
        return claimDetails;
    }

    public PolicyDetails getPolicyDetails() {
        return policyDetails;
    }

    public List<AdvocateFeePayment> getAdvocateFeeDetails() {
        return advocateFeeDetails;
    }

    public List<PaymentDetail> getCasePayments() {
        return casePayments;
    }

    public PersonInfo getDeceasedDetails() {
        return deceasedDetails;
    }

    public DriverDetails getDriverDetails() {
        return driverDetails;
    }

    public FirDetails getFirDetails() {
        return firDetails;
    }

    public Repudiation getRepudiationDetails() {
        return repudiationDetails;
    }

    public List<ApiResponse> getDocuments() {
        return documents;
    }
}
