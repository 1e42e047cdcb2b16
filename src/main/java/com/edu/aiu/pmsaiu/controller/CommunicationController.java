/*
 * Sends the app's communication requests to the server through Retrofit and hands each result back
 * over the default EventBus instead of returning it. The requests are chat alerts, chat history,
 * unread chats, marking chat ids, email drafts and saving a chat. Every request method stamps its
 * request with the fixed auth key and the auth_token read from shared preferences, enqueues the
 * call asynchronously, and runs the same result ladder. Result code 0 posts the response body and
 * 101 sends the user to token-expiry navigation. Any other code, or a missing body, shows a short
 * toast and posts a bare Throwable, and a transport failure posts that failure and shows a long
 * toast. Subscribers therefore tell success from failure by the type of the posted object.
 */
package com.edu.aiu.pmsaiu.controller;

import android.app.Activity;
import android.provider.Settings;

import com.edu.aiu.pmsaiu.Retrofit.ApiClient;
import com.edu.aiu.pmsaiu.Retrofit.ApiInterface;
import com.edu.aiu.pmsaiu.models.Communication.GetChatAlertRes;
import com.edu.aiu.pmsaiu.models.Communication.GetChatAlertsReq;
import com.edu.aiu.pmsaiu.models.Communication.GetChatHistoryReq;
import com.edu.aiu.pmsaiu.models.Communication.GetChatHistoryRes;
import com.edu.aiu.pmsaiu.models.Communication.GetDraftRes;
import com.edu.aiu.pmsaiu.models.Communication.GetUnReadChatReq;
import com.edu.aiu.pmsaiu.models.Communication.GetUnReadChatRes;
import com.edu.aiu.pmsaiu.models.Communication.SaveChatReq;
import com.edu.aiu.pmsaiu.models.Communication.SaveChatRes;
import com.edu.aiu.pmsaiu.models.Communication.UpdateChatIdsReq;
import com.edu.aiu.pmsaiu.models.Communication.UpdateChatIdsRes;
import com.edu.aiu.pmsaiu.models.RequestWithAuth;
import com.edu.aiu.pmsaiu.utilities.Navigate;
import com.edu.aiu.pmsaiu.utilities.SharedPreferenceManager;
import com.edu.aiu.pmsaiu.utilities.Utility;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One shared instance is bound to the most recent calling Activity, but the public constructor
 * also lets callers build separate instances outside getInstance.
 */
public class CommunicationController {

    /**
     * Replaced whenever getInstance receives an Activity other than the one this instance holds.
     */
    private static CommunicationController mInstance;
    /**
     * Built from the Activity and read for auth_token each time a request is built, rather than
     * once at construction.
     */
    SharedPreferenceManager app_user_sp;
    /**
     * Screen used for toasts, for token-expiry navigation and for the ANDROID_ID lookup in
     * saveChat.
     */
    Activity mContext;

    /**
     * Creates the shared instance on first use, and again when another Activity asks, so the
     * toasts and token-expiry navigation use the calling screen and no finished one is kept. It
     * is not synchronized, so two threads calling first at once could each build an instance.
     */
    public static CommunicationController getInstance(Activity context) {
        if (mInstance == null || mInstance.mContext != context) {
            mInstance = new CommunicationController(context);
        }
        return mInstance;
    }

    /**
     * Only wires up preferences and the Activity; no request is sent until one of the methods
     * below is called.
     */
    public CommunicationController(Activity context) {
        app_user_sp = new SharedPreferenceManager(context);
        mContext = context;
    }

    /**
     * Requests chat alerts with notification type "1"; the caller sees only the GetChatAlertRes
     * posted on success or a Throwable on a failure path.
     */
    public void getChatAlerts() {
        GetChatAlertsReq req = new GetChatAlertsReq();
        req.setAuthKey("YOUR_AUTH_KEY");
        req.setAuthToken(app_user_sp.getString("auth_token"));
        req.setNotificationType("1");
        // A new service proxy is created from ApiClient's client on every call rather than being
        // kept in a field.
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<GetChatAlertRes> call = apiService.getChatAlerts(req);
        // enqueue returns at once; on Android, Retrofit delivers these callbacks on the main
        // thread by default, which the toasts rely on.
        call.enqueue(new Callback<GetChatAlertRes>() {
            @Override
            public void onResponse(Call<GetChatAlertRes> call, Response<GetChatAlertRes> response) {
                // A null body means the HTTP status was not successful or there was nothing to
                // convert, so response.message() supplies the HTTP reason text for the toast.
                if (response.body() != null) {
                    // For example, code 0 posts the body and code 101 posts nothing, so a
                    // subscriber waiting on this call gets no event when the token has expired.
                    if (response.body().getMyAppResult().getCode() == 0) {
                        EventBus.getDefault().post(response.body());
                    } else if (response.body().getMyAppResult().getCode() == 101) {
                        Navigate.tokenExpire(mContext);
                    } else {
                        Utility.toastShort(mContext, response.body().getMyAppResult().getMessage());
                        // The posted Throwable carries no message; the server's message is shown
                        // only in the toast above.
                        EventBus.getDefault().post(new Throwable());
                    }
                } else {
                    Utility.toastShort(mContext, response.message());
                    EventBus.getDefault().post(new Throwable());
                }
            }

            @Override
            public void onFailure(Call<GetChatAlertRes> call, Throwable t) {
                // The failure itself is posted so subscribers can inspect it, and its message
                // stays on screen longer than server-side errors do.
                EventBus.getDefault().post(t);
                Utility.toastLong(mContext, t.getMessage());
            }
        });
    }

    /**
     * Follows the same flow as getChatAlerts, adding receiverId to the request, and posts a
     * GetChatHistoryRes on success.
     */
    public void getChatHistory(String receiverId) {
        GetChatHistoryReq req = new GetChatHistoryReq();
        req.setAuthKey("YOUR_AUTH_KEY");
        req.setAuthToken(app_user_sp.getString("auth_token"));
        req.setNotificationType("1");
        req.setReceiverId(receiverId);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<GetChatHistoryRes> call = apiService.getChatHistory(req);
        call.enqueue(new Callback<GetChatHistoryRes>() {
            @Override
            public void onResponse(Call<GetChatHistoryRes> call, Response<GetChatHistoryRes> response) {
                if (response.body() != null) {
                    if (response.body().getMyAppResult().getCode() == 0) {
                        EventBus.getDefault().post(response.body());
                    } else if (response.body().getMyAppResult().getCode() == 101) {
                        Navigate.tokenExpire(mContext);
                    } else {
                        Utility.toastShort(mContext, response.body().getMyAppResult().getMessage());
                        EventBus.getDefault().post(new Throwable());
                    }
                } else {
                    Utility.toastShort(mContext, response.message());
                    EventBus.getDefault().post(new Throwable());
                }
            }

            @Override
            public void onFailure(Call<GetChatHistoryRes> call, Throwable t) {
                EventBus.getDefault().post(t);
                Utility.toastLong(mContext, t.getMessage());
            }
        });
    }

    /**
     * Posts a GetUnReadChatRes on success, so subscribers can tell replies apart by class, but the
     * bare Throwable posted on errors does not say which request failed.
     */
    public void getUnReadChat(String receiverId) {
        GetUnReadChatReq req = new GetUnReadChatReq();
        req.setAuthKey("YOUR_AUTH_KEY");
        req.setAuthToken(app_user_sp.getString("auth_token"));
        req.setNotificationType("1");
        req.setReceiverId(receiverId);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<GetUnReadChatRes> call = apiService.getUnReadChat(req);
        call.enqueue(new Callback<GetUnReadChatRes>() {
            @Override
            public void onResponse(Call<GetUnReadChatRes> call, Response<GetUnReadChatRes> response) {
                if (response.body() != null) {
                    if (response.body().getMyAppResult().getCode() == 0) {
                        EventBus.getDefault().post(response.body());
                    } else if (response.body().getMyAppResult().getCode() == 101) {
                        Navigate.tokenExpire(mContext);
                    } else {
                        Utility.toastShort(mContext, response.body().getMyAppResult().getMessage());
                        EventBus.getDefault().post(new Throwable());
                    }
                } else {
                    Utility.toastShort(mContext, response.message());
                    EventBus.getDefault().post(new Throwable());
                }
            }

            @Override
            public void onFailure(Call<GetUnReadChatRes> call, Throwable t) {
                EventBus.getDefault().post(t);
                Utility.toastLong(mContext, t.getMessage());
            }
        });
    }

    /**
     * Sends chatIDs exactly as given and sets no notification type; the string's format is left to
     * the caller and the server.
     */
    public void updateChatIds(String chatIDs) {
        UpdateChatIdsReq req = new UpdateChatIdsReq();
        req.setAuthKey("YOUR_AUTH_KEY");
        req.setAuthToken(app_user_sp.getString("auth_token"));
        req.setChatIds(chatIDs);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<UpdateChatIdsRes> call = apiService.updateChatIds(req);
        call.enqueue(new Callback<UpdateChatIdsRes>() {
            @Override
            public void onResponse(Call<UpdateChatIdsRes> call, Response<UpdateChatIdsRes> response) {
                if (response.body() != null) {
                    if (response.body().getMyAppResult().getCode() == 0) {
                        EventBus.getDefault().post(response.body());
                    } else if (response.body().getMyAppResult().getCode() == 101) {
                        Navigate.tokenExpire(mContext);
                    } else {
                        Utility.toastShort(mContext, response.body().getMyAppResult().getMessage());
                        EventBus.getDefault().post(new Throwable());
                    }
                } else {
                    Utility.toastShort(mContext, response.message());
                    EventBus.getDefault().post(new Throwable());
                }
            }

            @Override
            public void onFailure(Call<UpdateChatIdsRes> call, Throwable t) {
                EventBus.getDefault().post(t);
                Utility.toastLong(mContext, t.getMessage());
            }
        });
    }

    /**
     * Uses the generic RequestWithAuth, which is given only the key and the token, and posts a
     * GetDraftRes on success.
     */
    public void getEmailDraft() {
        RequestWithAuth req = new RequestWithAuth();
        req.setAuthKey("YOUR_AUTH_KEY");
        req.setAuthToken(app_user_sp.getString("auth_token"));
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<GetDraftRes> call = apiService.getEmailDraft(req);
        call.enqueue(new Callback<GetDraftRes>() {
            @Override
            public void onResponse(Call<GetDraftRes> call, Response<GetDraftRes> response) {
                if (response.body() != null) {
                    if (response.body().getMyAppResult().getCode() == 0) {
                        EventBus.getDefault().post(response.body());
                    } else if (response.body().getMyAppResult().getCode() == 101) {
                        Navigate.tokenExpire(mContext);
                    } else {
                        Utility.toastShort(mContext, response.body().getMyAppResult().getMessage());
                        EventBus.getDefault().post(new Throwable());
                    }
                } else {
                    Utility.toastShort(mContext, response.message());
                    EventBus.getDefault().post(new Throwable());
                }
            }

            @Override
            public void onFailure(Call<GetDraftRes> call, Throwable t) {
                EventBus.getDefault().post(t);
                Utility.toastLong(mContext, t.getMessage());
            }
        });
    }

    /**
     * Writes the auth fields straight into the caller's SaveChatReq, so that object is changed in
     * place before it is sent.
     */
    public void saveChat(SaveChatReq req) {
        req.setAuthKey("YOUR_AUTH_KEY");
        req.setAuthToken(app_user_sp.getString("auth_token"));

        // ANDROID_ID is set as the unique id only when it is present and non-empty; otherwise the
        // request keeps whatever unique id the caller set.
        String deviceId = Settings.Secure.getString(mContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (deviceId != null && !deviceId.equals("")) {
            req.setUniqueId(deviceId);
        }

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<SaveChatRes> call = apiService.saveChat(req);
        call.enqueue(new Callback<SaveChatRes>() {
            @Override
            public void onResponse(Call<SaveChatRes> call, Response<SaveChatRes> response) {
                if (response.body() != null) {
                    if (response.body().getMyAppResult().getCode() == 0) {
                        // Subscribers receive the SaveChatRes here; failures arrive through the
                        // same Throwable paths as in the other methods.
                        EventBus.getDefault().post(response.body());
                    } else if (response.body().getMyAppResult().getCode() == 101) {
                        Navigate.tokenExpire(mContext);
                    } else {
                        Utility.toastShort(mContext, response.body().getMyAppResult().getMessage());
                        EventBus.getDefault().post(new Throwable());
                    }
                } else {
                    Utility.toastShort(mContext, response.message());
                    EventBus.getDefault().post(new Throwable());
                }
            }

            @Override
            public void onFailure(Call<SaveChatRes> call, Throwable t) {
                EventBus.getDefault().post(t);
                Utility.toastLong(mContext, t.getMessage());
            }
        });
    }
}
