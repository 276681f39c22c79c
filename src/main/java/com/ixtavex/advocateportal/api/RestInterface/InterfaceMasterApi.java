/*
 * Declares the Retrofit endpoints for master-data lookups, case lists and searches, case details
 * and history, fee history, fee raising, case updates, document download, zip extraction, login
 * and version checks. Each method only builds a Call, and no request goes out until the caller
 * executes or enqueues it. The relative paths resolve against the base URL of the Retrofit
 * instance that creates the implementation. Bodies and replies pass through that instance's
 * converter into the model classes, whose JSON keys come from their SerializedName annotations.
 */
package com.ixtavex.advocateportal.api.RestInterface;

import com.ixtavex.advocateportal.api.RestInterface.model.FeePreData;
import com.ixtavex.advocateportal.api.RestInterface.model.RaiseFeeResponse;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseSearchRequest;
import com.ixtavex.advocateportal.api.RestInterface.model.UpdateCaseRequest;
import com.ixtavex.advocateportal.api.RestInterface.model.UpdateCaseResponse;
import com.ixtavex.advocateportal.api.RestInterface.model.RaiseFeeRequest;
import com.ixtavex.advocateportal.api.RestInterface.model.VersionRequest;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseDetailsResponse;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseHistoryResponse;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseListResponse;
import com.ixtavex.advocateportal.api.RestInterface.model.MasterEntry;
import com.ixtavex.advocateportal.api.RestInterface.model.DownloadResponse;
import com.ixtavex.advocateportal.api.RestInterface.model.DownloadRequest;
import com.ixtavex.advocateportal.api.RestInterface.model.AdvocateFeeHistoryResponse;
import com.ixtavex.advocateportal.api.RestInterface.model.FeeHistoryResponse;
import com.ixtavex.advocateportal.api.RestInterface.model.LoginRequest;
import com.ixtavex.advocateportal.api.RestInterface.model.UserSession;
import com.ixtavex.advocateportal.api.RestInterface.model.VersionCheckResponse;
import com.ixtavex.advocateportal.api.RestInterface.model.CaseStageItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface InterfaceMasterApi {

    /**
     * Master-data lookups pass a last-updated value as a query parameter; here it is an int, while
     * most other lookups send it as a String, so callers must match each method's type.
     */
    @GET("MasChequeType")
    Call<List<MasterEntry>> getMasChequeType(@Query("LastUpdatedDate")int lastUpdated);

    @GET("MasDocumentType")
    Call<List<MasterEntry>> getMassDocumentType(@Query("LastUpdatedDate")String lastUpdated);

    @GET("MasAwardEXON")
    Call<List<MasterEntry>> getMassAwardExon(@Query("LastUpdatedDate")String lastUpdated);

    @GET("MasFitForApeal")
    Call<List<MasterEntry>> getMasFitForApeal(@Query("LastUpdatedDate")int lastupdated);

    @POST("GetCaseSearch")
    Call<CaseListResponse> getSearchCaseList(@Body CaseSearchRequest request);

    /**
     * Although declared POST, every input goes as a URL query parameter and no request body is
     * declared; getCaseDetails, getCaseList and getFeePreData follow the same pattern.
     */
    @POST("GetAllCases")
    Call<CaseListResponse> getCaseListByStatus(@Query("UserName") String username, @Query("CaseStatus") String caseStatus);

    @POST("UploadViewDocument")
    Call<DownloadResponse> getDownloadDocumentResponse(@Body DownloadRequest downloadRequest);

    @GET("ExtractUploadedZip")
    Call<String> extractZip(@Query("ZipId") String zipId, @Query("CordysRefNum") String cordysRefNum);

    /**
     * Reaches the same MasFitForApeal path as getMasFitForApeal, differing only in sending the
     * date as a String.
     */
    @GET("MasFitForApeal")
    Call<List<MasterEntry>> getAppealMasterData(@Query("LastUpdatedDate") String lastUpdatedDate);

    @GET("MasMasAwardType")
    Call<List<MasterEntry>> getAwardTypeMasterData(@Query("LastUpdatedDate") String lastUpdatedDate);

    @GET("MasPaymentModeType")
    Call<List<MasterEntry>> getPaymentTypeMasterData(@Query("LastUpdatedDate") String lastUpdatedDate);

    /**
     * Unlike the other master lookups, takes no last-updated filter.
     */
    @GET("MasSubCategoryStageDetails")
    Call<List<CaseStageItem>> getCaseStageMasterData();

    /**
     * Sets the JSON content type explicitly, which only this call and GetVersion declare here.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("ValidateLogin")
    Call<UserSession> getLoginResponse(@Body LoginRequest loginRequest);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("GetVersion")
    Call<VersionCheckResponse> getVersion(@Body VersionRequest request);

    /**
     * A double query value is written with its default string form, so a case ID of 42 goes out as
     * 42.0; getCaseHistory does the same.
     */
    @POST("GetViewCasedetails")
    Call<CaseDetailsResponse> getCaseDetails(@Query("CaseID") double caseID, @Query("UserName") String userName);

    @POST("GetViewCases")
    Call<CaseListResponse> getCaseList(@Query("UserName") String username);

    @POST("GetFeeHistorySearch")
    Call<FeeHistoryResponse> getSearchFeeList(@Body CaseSearchRequest request);

    @GET("GetCaseHistoryID")
    Call<CaseHistoryResponse> getCaseHistory(@Query("CaseID") double caseID);

    @GET("GetAdvocateFeeHistory")
    Call<AdvocateFeeHistoryResponse> getFeeHistory(@Query("UserName") String userName);

    @POST("GetRaisedFeePreData")
    Call<FeePreData> getFeePreData(@Query("UserName") String userName);

    @POST("UpdateAdvocateCaseDetils")
    Call<UpdateCaseResponse> getUpdateCaseResponse(@Body UpdateCaseRequest updateCaseRequest);

    @POST("UpdateAdvocateRaisedFee")
    Call<RaiseFeeResponse> getRaiseFeeRequestResponse(@Body RaiseFeeRequest feeRequest);
}
