/*
 * Declares the HTTP endpoints of the checklist back end as a Retrofit interface. Retrofit
 * generates the implementation, and each method returns a Call that sends nothing until the caller
 * runs execute or enqueue. Each annotation gives the HTTP method and a path relative to the
 * Retrofit base URL. @Query values go into the query string, @Body objects are serialized by the
 * configured converter, and @Field values are sent as a form body. Most calls pass an auth value
 * in a header named token, while those without that parameter send no such header. Calls typed
 * ResponseBody hand back the raw reply for the caller to parse and close.
 */
package zenrania.fastgroup.biz.api;

import zenrania.fastgroup.biz.Dashboard.Dashboard_Data;
import zenrania.fastgroup.biz.LoginListData;
import zenrania.fastgroup.biz.LoginListResponse;
import zenrania.fastgroup.biz.Maintenance.Category.CategoryData;
import zenrania.fastgroup.biz.Maintenance.Checklist.CheckListData;
import zenrania.fastgroup.biz.Maintenance.Checklist.checklist;
import zenrania.fastgroup.biz.Maintenance.Checklist_Creation.MessageData;
import zenrania.fastgroup.biz.Maintenance.Checklist_Creation.branchmaster;
import zenrania.fastgroup.biz.Maintenance.Checklist_Creation.creationData;
import zenrania.fastgroup.biz.Maintenance.GroupCode.GroupCode;
import zenrania.fastgroup.biz.Maintenance.GroupCode.listgroupcode;
import zenrania.fastgroup.biz.Maintenance.Indicator.IndicatorLoaded;
import zenrania.fastgroup.biz.Maintenance.Indicator.indicators;
import zenrania.fastgroup.biz.PIN;
import zenrania.fastgroup.biz.Report.ChecklistReport.checklistReportSerialize;
import zenrania.fastgroup.biz.SiteListResponse;
import zenrania.fastgroup.biz.iTsekEntry.ItsekMaster;
import zenrania.fastgroup.biz.iTsekEntry2.attachment.checklist_attachment;
import zenrania.fastgroup.biz.iTsekEntry2.checklistItem_to_row;
import zenrania.fastgroup.biz.iTsekEntry2.iTsekEntry2_Item;
import zenrania.fastgroup.biz.iTsekOfflineList.checklistItem_Otsek;
import zenrania.fastgroup.biz.iTsekOfflineList.iTsekMasterData;

import java.util.List;

import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface Services {

    /**
     * The login object is serialized whole as the body; a null token leaves the header out, since
     * Retrofit skips null header values.
     */
    @POST("Access/LoginUser")
    Call<LoginListResponse> LoginUser(@Body LoginListData loginListData, @Header("token") String token);



    /**
     * No token header: the PIN object is sent alone, and the reply is read as a bare JSON boolean.
     */
    @POST("Access/AdminPinAccess")
    Call<Boolean> AdminPinAccess(@Body PIN pinobj);

    /**
     * The email is URL-encoded into the query string, so characters in an address reach the server
     * intact.
     */
    @GET("Wfms/GetLoginSites")
    Call<SiteListResponse> GetLoginSites(@Query("email") String email, @Header("token") String token);


    /**
     * Passing null for department or emplID drops that key from the query string, since Retrofit
     * skips null query values.
     */
    @GET("itsek/get-itsek-dashboard")
    Call<List<Dashboard_Data>> dashboard(@Query("department") String department,
                                         @Query("emplID") String emplID,  @Header("token") String token);

    @GET("itsek/get-itsek-master-list")
    Call<List<ItsekMaster>> GetItsekMasterList(@Query("department")String department,
                                                          @Query("emplID") String emplID,
                                               @Header("token") String token);

    /**
     * The two ints are sent as get and number in the query, and the reply is one iTsekMasterData
     * object rather than a list.
     */
    @GET("itsek/get-itsek-master-offlinelist")
    Call<iTsekMasterData> GetItsekMasterOfflineList(@Query("get") int get,
                                                    @Query("number") int number,
                                                    @Query("department") String department,
                                                    @Query("emplID") String emplID,
                                                    @Header("token") String token);


    @GET("itsek/get-itsek-master-list-postedfval")
    Call<List<ItsekMaster>> GetItsekMasterListISPOTED(@Query("department")String department,
                                                      @Query("emplID") String emplID,
                                                      @Header("token") String token);


    /**
     * This route names the employee key empid, unlike the emplID key used by the calls above, so
     * the two are not interchangeable.
     */
    @GET("itsek/get-itsek-master-list-all-site")
    Call<List<ItsekMaster>> GetItsekMasterAllSite(@Query("department")String department,@Query("empid")String empid ,@Header("token") String token);


    /**
     * Only department and the token are sent, with no employee key.
     */
    @GET("itsek/get-itsek-master-list-posted")
    Call<List<ItsekMaster>> GetCheckListReportList(@Query("department")String department,@Header("token") String token);

    @GET("itsek/get-itsek-master-list-post")
    Call<List<ItsekMaster>> GetItsekMasterTrue(@Query("department")String department,@Header("token") String token);

    @GET("itsek/get-itsek-master-list-post-head")
    Call<List<ItsekMaster>> GetItsekMasterTrueHead(@Query("department")String department,@Query("empid")String empid,@Header("token") String token);

    /**
     * Returns one ItsekMaster, not a list, for the given id.
     */
    @GET("itsek/get-itsek-master-id")
    Call<ItsekMaster> GetItsekMasterId(@Query("id")int id,@Header("token") String token);

    /**
     * param, tk and pg are passed through as query keys of the same names; the same three recur in
     * the list calls below.
     */
    @GET("itsek/get-itsek-groupcode-list")
    Call<GroupCode> GetItsekgroupIdList(@Query("param") String param,
                                        @Query("tk") int tk,
                                        @Query("pg") int pg,
                                        @Query("department") String department,
                                        @Header("token") String token);

    /**
     * The Java name checklistTransactionId is sent under the key id, and the reply is the
     * composite checklistReportSerialize object.
     */
    @GET("itsek/get-checklist-report")
    Call<checklistReportSerialize> GetCheckListReportById(@Query("id")int checklistTransactionId,
                                                          @Query("department")String department,
                                                          @Header("token") String token);

    /**
     * Adds groupId to the param, tk and pg filters; as a primitive int it is always sent, so this
     * query cannot leave groupId out.
     */
    @GET("itsek/get-checklist-list")
    Call<CheckListData> GetChecklistList(@Query("department")String department,
                                         @Query("param") String param,
                                         @Query("tk") int tk,
                                         @Query("pg") int pg,
                                         @Query("groupId") int groupId,
                                         @Header("token") String token);

    @GET("itsek/get-checklist-list-with-errors")
    Call<CheckListData> GetChecklistListWithErrors(@Query("department")String department,
                                                   @Query("param") String param,
                                                   @Query("tk") int tk,
                                                   @Query("pg") int pg,
                                                   @Header("token") String token);


    @GET("itsek/get-indicator-bychecklist")
    Call<IndicatorLoaded> GetIndicatorbychecklist(@Query("department")String department,
                                                  @Query("param")String param ,
                                                  @Query("tk")int tk ,
                                                  @Query("pg")int pg ,
                                                  @Query("checklistId")int checklistId,
                                                  @Header("token") String token);

    /**
     * The fully qualified return type selects the CheckListData class from the iTsekEntry package,
     * not the Maintenance one imported above.
     */
    @GET("itsek/get-chechlist-by-indicator")
    Call<List<zenrania.fastgroup.biz.iTsekEntry.CheckListData>> GetChecklistbyindicator(@Query("department")String department,
                                                                                        @Header("token") String token);


    @GET("itsek/get-chechlist-by-department")
    Call<listgroupcode> GetChecklistbystatus(@Query("department") String department,
                                             @Header("token") String token);

    @GET("itsek/get-chechlistID-by-department")
    Call<listgroupcode> GetChecklistIDbystatus(@Query("department") String department,
                                             @Query("groupId") int groupId,
                                             @Header("token") String token);


    /**
     * The branch key is brancode here, while the branch lookup below uses brncode; each must match
     * its own server route.
     */
    @GET("itsek/get-category-list")
    Call<List<CategoryData>> GetCategoryList(@Query("brancode") String brancode ,
                                             @Query("checklistId") int checklistId,
                                             @Header("token") String token);

    @GET("itsek/get-category-byid")
    Call<CategoryData> GetCategoryListbydi(@Query("id") int id,
                                           @Query("brancode") String brancode,
                                           @Header("token") String token);


    @GET("itsek/get-category-ID")
    Call<CategoryData> GetCategoryID(@Query("brancode") String brancode,
                                             @Query("checklistId") int checklistId,
                                             @Header("token") String token);

    @GET("itsek/get-groupcode-discription")
    Call<List<listgroupcode>> GetGroupCodeDes(@Query("department") String department,
                                                @Header("token") String token);

    @GET("itsek/get-groupId")
    Call<Request> GetgroupId(@Query("department") String department,
                             @Header("token") String token);

    @GET("itsek/select-groupcode-id")
    Call<listgroupcode> getgroupId(@Query("ID") int ID,
                                     @Header("token") String token);

    /**
     * POST adds, PUT edits and DELETE removes a group; the first two send a listgroupcode body,
     * and the last sends only its id.
     */
    @POST("itsek/add-itsek-group")
    Call<Request> AddgroupId(@Body listgroupcode groupcode,
                             @Header("token") String token);

    @PUT("itsek/edit-itsek-group")
    Call<Request> updategroupId(@Body listgroupcode groupcode,
                             @Header("token") String token);

    /**
     * The DELETE has no body, so its id travels as a query value.
     */
    @DELETE("itsek/remove-groupcode-by-id")
    Call<Request> reamovegroupId(@Query("id")int ID,
                                @Header("token") String token);

    @POST("itsek/add-checklist")
    Call<Request> AddChecklist(@Body checklist data,@Header("token") String token);

    @GET("itsek/select-itsekcheckby-id")
    Call<checklist> GetitsekChecklistid(@Query("checklistId")int id,
                                        @Header("token") String token);


    @PUT("itsek/edit-checklist")
    Call<Request> EditChecklist(@Body checklist data,
                                @Header("token") String token);


    @DELETE("itsek/remove-checklist")
    Call<Request> RemoveChecklist(@Query("checklistId") int checklistId,
                                  @Header("token") String token);


    @POST("itsek/add-indicator")
    Call<Request> AddIndicator(@Body indicators data,
                               @Header("token") String token);

    @PUT("itsek/edit-indicator")
    Call<Request> EditIndicator(@Body indicators data,
                                @Header("token") String token);

    @DELETE("itsek/remove-indicator")
    Call<Request> RemoveIndicator(@Query("indicatorId") int indicatorId,
                                  @Header("token") String token);

    @GET("itsek/get-indicator-by-id")
    Call<indicators> SelectIdicatorbyID(@Query("indicatorId") int indicatorId,
                                       @Header("token") String token);


    @POST("itsek/add-category")
    Call<Request> AddCategoryList(@Body CategoryData data,@Header("token") String token);

    @PUT("itsek/modify-category")
    Call<Request> ModifyCategoryList(@Body CategoryData data,@Header("token") String token);

    @DELETE("itsek/del-category")
    Call<Request> DeCategoryList(@Query("id")int id,@Header("token") String token);


    /**
     * This add sends the token header; additsekmasterMRS below posts the same body type to a
     * different path with no header.
     */
    @POST("itsek/add-itsek-master")
    Call<iTsekEntry2_Item> additsekmaster(@Body ItsekMaster data,@Header("token") String token);

    @POST("itsek/additsekmaster")
    Call<iTsekEntry2_Item> additsekmasterMRS(@Body ItsekMaster data);

    /**
     * Modify uses PUT here, while the MRS variant below uses POST and sends no token.
     */
    @PUT(value = "itsek/modify-itsek-master")
    Call<iTsekEntry2_Item> modifyitsekmaster(@Body ItsekMaster data,
                                             @Header("token") String token);

    @POST(value = "itsek/modifyitsekmaster")
    Call<iTsekEntry2_Item> modifyitsekmasterMRS(@Body ItsekMaster data);

    /**
     * Typed ResponseBody, so the caller gets the raw reply and must close it after reading.
     */
    @DELETE("itsek/remove-itsek-master")
    Call<ResponseBody> RemoveItsekMasterId(@Query("id")int id,
                                 @Header("token") String token);

    /**
     * The offline data comes back as a raw body for the caller to parse.
     */
    @GET("itsek/get-itsekmasterlist-offlinemode")
    Call<ResponseBody> getallOfflineModeitsekmaster(@Query("department")String department,
                                                    @Query("emplID") String emplID,
                                                    @Header("token") String token);

    @GET("itsek/get-itsek-master-offline-tobedeleted")
    Call<MessageData> CheckifPostedAlready(@Query("id")int id,
                                                    @Header("token") String token);



    /**
     * A POST with no body: only the id query value is sent.
     */
    @POST("itsek/post-itsekmaster-offlinemode")
    Call<iTsekMasterData> OfflineModeitsekmaster(@Query("id")int id,
                                                 @Header("token") String token);


    @GET("itsek/get-itsek-attachment-complete")
    Call<ResponseBody> GetAttachmentValidation(@Query("itsekid")int itsekid,
                                               @Header("token") String token);

    @DELETE("itsek/delete-checklist-attachment")
    Call<ResponseBody> deleteChecklistAttachment(@Query("id") int id,
                                                 @Header("token") String token);

    //Branch Call
    @GET("itsek/get-branch-available")
    Call<List<branchmaster>> Branches(@Query("GroupCodeId") int groupCodeId,
                                      @Query("brncode") String brncode);

    /**
     * No token header; the whole creationData object is the JSON body.
     */
    @POST("itsek/get-maintenance-allsites")
    Call<MessageData> maintainChecklistAllsites(@Body creationData creationdata);

    /**
     * Sends code, checkid and createby as query values along with the token.
     */
    @GET("itsek/get-maintenance-allsites-indicators")
    Call<MessageData> maintainChecklistAllsitesIndicators(@Query("code") String code,
                                                             @Query("checkid") int checkid,
                                                             @Query("createby") String createby,
                                                             @Header("token") String token);

    @FormUrlEncoded
    @POST("itsek/UploadForValidationSignature")
    Call<ResponseBody> UploadForValidationSignature(@Query("id") int itsekTransId,
                                                    @Field("image") String image,
                                                    @Header("token") String token);

    /**
     * The offline variant adds refno, doc and remarks as query values; only image travels in the
     * form body.
     */
    @FormUrlEncoded
    @POST("itsek/UploadForValidationSignatureOffline")
    Call<ResponseBody> UploadForValidationSignatureOffline(@Query("id") int itsekTransId,
                                                           @Query("refno") String refno,
                                                           @Query("doc") String doc,
                                                           @Query("remarks") String remarks,
                                                           @Field("image") String image,
                                                           @Header("token") String token);

    /**
     * Every value is a form field, including the transaction id, which is sent as a String. The
     * header parameter is called Token here, but the header key is still token.
     */
    @FormUrlEncoded
    @POST("itsek/UploadChecklist")
    Call<ResponseBody> UploadChecklist(@Field("image") String image,
                                       @Field("origfilename") String origfilename,
                                       @Field("extension") String extension,
                                       @Field("checklistransactionId") String checklistransactionId,
                                       @Field("created_by") String created_by,
                                       @Header("token") String Token);

    /**
     * The Java name differs from the path UploadValidationSignature. The parameter called id is
     * sent as the validated_by_id field, separate from itsekTransId in the query.
     */
    @FormUrlEncoded
    @POST("itsek/UploadValidationSignature")
    Call<ResponseBody> UploadForValidatorSignature(@Query("id") int itsekTransId,
                                                   @Field("image") String image,
                                                   @Field("validated_by_id") String id,
                                                   @Field("validated_by") String validated_by,
                                                   @Header("token") String Token);


    /**
     * Serializes the list as a JSON array body; postUpdatedChecklistoffline posts to the same path
     * with checklistItem_Otsek rows instead.
     */
    @POST("itsek/post-updated-checklist")
    Call<ResponseBody> postUpdatedChecklist(@Body List<checklistItem_to_row> data, @Header("token") String token);

    /**
     * Same route as above, so the server receives whichever row type the caller sends.
     */
    @POST("itsek/post-updated-checklist")
    Call<ResponseBody> postUpdatedChecklistoffline(@Body List<checklistItem_Otsek> data, @Header("token") String token);

    /**
     * A PUT with no body; the checklist id goes in the query.
     */
    @PUT("itsek/reassess-checklist")
    Call<ResponseBody> ItsekReassess(@Query("checkid") int checkid,@Header("token") String token);

    /**
     * Returns a list of checklist_attachment, the type that checkTrans_attachment_adapter
     * displays.
     */
    @GET("itsek/get-checklist-attachment")
    Call<List<checklist_attachment>> getChecklistAttachment (@Query("id") int id,
                                                            @Header("token") String token);



}
