package com.edu.aiu.pmsaiu.Retrofit;

import com.edu.aiu.pmsaiu.models.Communication.CommunicationListReq;
import com.edu.aiu.pmsaiu.models.Communication.CommunicationListRes;
import com.edu.aiu.pmsaiu.models.Communication.GetChatAlertRes;
import com.edu.aiu.pmsaiu.models.Communication.GetChatAlertsReq;
import com.edu.aiu.pmsaiu.models.Communication.GetChatHistoryReq;
import com.edu.aiu.pmsaiu.models.Communication.GetChatHistoryRes;
import com.edu.aiu.pmsaiu.models.Communication.GetDraftRes;
import com.edu.aiu.pmsaiu.models.Communication.GetUnReadChatReq;
import com.edu.aiu.pmsaiu.models.Communication.GetUnReadChatRes;
import com.edu.aiu.pmsaiu.models.Communication.MessageDetailRes;
import com.edu.aiu.pmsaiu.models.Communication.MessagedDetailReq;
import com.edu.aiu.pmsaiu.models.Communication.SaveChatReq;
import com.edu.aiu.pmsaiu.models.Communication.SaveChatRes;
import com.edu.aiu.pmsaiu.models.Communication.SendMessageReq;
import com.edu.aiu.pmsaiu.models.Communication.SendMessageRes;
import com.edu.aiu.pmsaiu.models.Communication.UpdateChatIdsReq;
import com.edu.aiu.pmsaiu.models.Communication.UpdateChatIdsRes;
import com.edu.aiu.pmsaiu.models.Communication.UpdateMessageReq;
import com.edu.aiu.pmsaiu.models.RequestWithAuth;
import com.edu.aiu.pmsaiu.models.comment.AddCommentReq;
import com.edu.aiu.pmsaiu.models.comment.AddCommentRes;
import com.edu.aiu.pmsaiu.models.comment.MessageListReq;
import com.edu.aiu.pmsaiu.models.comment.MessageListRes;
import com.edu.aiu.pmsaiu.models.comment.SendEmailReq;
import com.edu.aiu.pmsaiu.models.comment.SendEmailRes;
import com.edu.aiu.pmsaiu.models.form.ApplyFormDetailsReq;
import com.edu.aiu.pmsaiu.models.form.ApplyFormDetailsRes;
import com.edu.aiu.pmsaiu.models.form.CallInFormReq;
import com.edu.aiu.pmsaiu.models.form.CallInFormRes;
import com.edu.aiu.pmsaiu.models.form.FormListReq;
import com.edu.aiu.pmsaiu.models.form.FormListRes;
import com.edu.aiu.pmsaiu.models.form.RequestFormDetailsReq;
import com.edu.aiu.pmsaiu.models.form.RequestFormDetailsRes;
import com.edu.aiu.pmsaiu.models.propect.ChangeProspectStatusReq;
import com.edu.aiu.pmsaiu.models.propect.ChangeProspectStatusRes;
import com.edu.aiu.pmsaiu.models.propect.GetProspectsMonthStatsReq;
import com.edu.aiu.pmsaiu.models.propect.GetProspectsMonthStatsRes;
import com.edu.aiu.pmsaiu.models.propect.ProspectDetailsReq;
import com.edu.aiu.pmsaiu.models.propect.ProspectDetailsRes;
import com.edu.aiu.pmsaiu.models.propect.ProspectListReq;
import com.edu.aiu.pmsaiu.models.propect.ProspectListRes;
import com.edu.aiu.pmsaiu.models.user.DashboardReq;
import com.edu.aiu.pmsaiu.models.user.DashboardRes;
import com.edu.aiu.pmsaiu.models.user.ForgetPassReq;
import com.edu.aiu.pmsaiu.models.user.ForgetPassRes;
import com.edu.aiu.pmsaiu.models.user.PhotoUploadReq;
import com.edu.aiu.pmsaiu.models.user.PhotoUploadRes;
import com.edu.aiu.pmsaiu.models.user.SignInReq;
import com.edu.aiu.pmsaiu.models.user.SignInRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/*
 * All API RestServices
 * */
public interface ApiInterface {
    // Sign In
    @POST("Users/SignIn")
    Call<SignInRes> verifyUser(@Body SignInReq signInReq);

    // User Authentication
    @POST("Users/SignIn")
    Call<SignInRes> authenticateUser(@Body SignInReq signInReq);

    //forget password API
    @POST("Users/ForgetPassword")
    Call<ForgetPassRes> forgetPassword(@Body ForgetPassReq forgetPassReq);

    //Get Dashboard Data API
    @POST("Users/GetUserStatistics")
    Call<DashboardRes> getDashboardData(@Body DashboardReq dashboardReq);

    //get Email Draft API
    @POST("Misc/GetEmailDrafts")
    Call<GetDraftRes> getEmailDraft(@Body RequestWithAuth requestWithAuth);

    // Prospect List API
    @POST("Prospect/GetProspects")
    Call<ProspectListRes> prospectList(@Body ProspectListReq prospectListReq);

    // Prospect Details API
    @POST("Prospect/GetProspectDetails")
    Call<ProspectDetailsRes> prospectDetails(@Body ProspectDetailsReq prospectDetailsReq);

    //Prospect details by Product id API
    @POST("Prospect/GetProspectDetailsByProdId")
    Call<ProspectDetailsRes> prospectDetailsByProdId(@Body ProspectDetailsReq prospectDetailsReq);

    // Prospect Comment List
    @POST("RepComments/GetRepComments")
    Call<MessageListRes> prospectCommentList(@Body MessageListReq messageListReq);

    // Prospect Communication API
    @POST("Communication/GetCommunication")
    Call<CommunicationListRes> getCommunicationData(@Body CommunicationListReq communicationListReq);

    // Prospect Communication Details
    @POST("Communication/GetCommunicationDetails")
    Call<MessageDetailRes> messageDetails(@Body MessagedDetailReq messagedDetailReq);

    // Send Message
    @POST("Communication/SendMessage")
    Call<SendMessageRes> sendMessage(@Body SendMessageReq sendMessageReq);

    // Prospect Communication Message Settings Update
    @POST("Communication/UpdateMessageSettings")
    Call<SendMessageRes> updateMessage(@Body UpdateMessageReq updateMessageReq);

    // Check Unread chat
    @POST("Communication/GetChatUnRead")
    Call<GetUnReadChatRes> getUnReadChat(@Body GetUnReadChatReq getUnReadChatReq);

    // get chat alerts
    @POST("Communication/GetChatAlerts")
    Call<GetChatAlertRes> getChatAlerts(@Body GetChatAlertsReq getChatAlertsReq);

    // get chat history
    @POST("Communication/GetChatHistory")
    Call<GetChatHistoryRes> getChatHistory(@Body GetChatHistoryReq getChatHistoryReq);

    // update chat IDS
    @POST("Communication/UpdateChatIDs")
    Call<UpdateChatIdsRes> updateChatIds(@Body UpdateChatIdsReq updateChatIdsReq);

    // save chat
    @POST("Communication/SaveChat")
    Call<SaveChatRes> saveChat(@Body SaveChatReq saveChatReq);

    // Prospect Add Comment API
    @POST("RepComments/AddRepComments")
    Call<AddCommentRes> addComment(@Body AddCommentReq addCommentReq);

    //Change Prospect Status
    @POST("Prospect/ChangeProspectStatus")
    Call<ChangeProspectStatusRes> changeProspectStatus(@Body ChangeProspectStatusReq changeProspectStatusReq);

    //Send Email API
    @POST("Misc/SendProspectEmail")
    Call<SendEmailRes> sendEmail(@Body SendEmailReq sendEmailReq);

    //Request from list details for user
    @POST("Prospect/GetRequestApplyForms")
    Call<FormListRes> getFormList(@Body FormListReq formListReq);

    //API for request form details
    @POST("Prospect/GetRequestFormDetail")
    Call<RequestFormDetailsRes> getRequestFormDetails(@Body RequestFormDetailsReq requestFormDetailsReq);

    //API for Apply request from details
    @POST("Prospect/GetApplyFormDetail")
    Call<ApplyFormDetailsRes> getApplyFormDetails(@Body ApplyFormDetailsReq applyFormDetailsReq);

    //API for Prospect month state
    @POST("Prospect/GetProspectsMonthStats")
    Call<GetProspectsMonthStatsRes> getMonthState(@Body GetProspectsMonthStatsReq getProspectsMonthStatsReq);

    //API for phone request from details for user
    @POST("Prospect/PostCallInForm")
    Call<CallInFormRes> prospectCallInForm(@Body CallInFormReq callInFormReq);

    //API for user upload photo
    @POST("Users/UploadUserPhoto")
    Call<PhotoUploadRes> uploadUserPhoto(@Body PhotoUploadReq photoUploadReq);
}
