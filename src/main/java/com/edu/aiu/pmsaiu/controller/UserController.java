/*
 * Sends the app's user and messaging requests to the backend through Retrofit and reports each
 * outcome on the default EventBus, not through return values to the caller. Every public request
 * method builds a request model and fills in the fixed auth key; signed-in calls also add the
 * token stored under "auth_token" in SharedPreferenceManager. Each then enqueues the call
 * asynchronously. Every response is judged the same way: a missing body, or a result code other
 * than 0 or 101, toasts a message and posts a Throwable. Code 0 posts the response body, and code
 * 101 hands off to Navigate.tokenExpire with no event posted. A cached instance tied to the
 * calling Activity supplies the context for network checks, toasts, navigation and preferences.
 */
package com.edu.aiu.pmsaiu.controller;

import android.app.Activity;
import android.provider.Settings;

import com.edu.aiu.pmsaiu.Retrofit.ApiClient;
import com.edu.aiu.pmsaiu.Retrofit.ApiInterface;
import com.edu.aiu.pmsaiu.models.Communication.CommunicationListReq;
import com.edu.aiu.pmsaiu.models.Communication.CommunicationListRes;
import com.edu.aiu.pmsaiu.models.Communication.MessageDetailRes;
import com.edu.aiu.pmsaiu.models.Communication.MessagedDetailReq;
import com.edu.aiu.pmsaiu.models.Communication.SendMessageReq;
import com.edu.aiu.pmsaiu.models.Communication.SendMessageRes;
import com.edu.aiu.pmsaiu.models.Communication.UpdateMessageReq;
import com.edu.aiu.pmsaiu.models.user.DashboardReq;
import com.edu.aiu.pmsaiu.models.user.DashboardRes;
import com.edu.aiu.pmsaiu.models.user.ForgetPassReq;
import com.edu.aiu.pmsaiu.models.user.ForgetPassRes;
import com.edu.aiu.pmsaiu.models.user.PhotoUploadReq;
import com.edu.aiu.pmsaiu.models.user.PhotoUploadRes;
import com.edu.aiu.pmsaiu.models.user.SignInReq;
import com.edu.aiu.pmsaiu.models.user.SignInRes;
import com.edu.aiu.pmsaiu.utilities.Navigate;
import com.edu.aiu.pmsaiu.utilities.SharedPreferenceManager;
import com.edu.aiu.pmsaiu.utilities.Utility;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * User Controller
 */

public class UserController {

    /**
     * Cached instance handed out by getInstance; it is replaced whenever a different Activity
     * asks, so this field holds at most one controller at a time.
     */
    private static UserController mInstance;
    /**
     * Preference store built from the Activity; it is read for "auth_token" by every signed-in
     * request and for "user_id" by sendMessage.
     */
    SharedPreferenceManager app_user_sp;
    /**
     * Never reassigned after construction, so response callbacks toast and navigate on the
     * Activity this controller was built for, even if another controller has since replaced the
     * cached one.
     */
    Activity mContext;

    /**
     * The instance is rebuilt when a different Activity asks, so toasts and token-expiry
     * navigation use the calling screen and no finished one is kept.
     */
    public static UserController getInstance(Activity context) {
        // Activities are compared by reference, not equals, so only the exact same Activity object
        // reuses the cached controller.
        if (mInstance == null || mInstance.mContext != context) {
            mInstance = new UserController(context);
        }
        return mInstance;
    }

    /**
     * Being public, this also lets callers build a separate controller that getInstance never
     * returns, because mInstance is not set here.
     */
    public UserController(Activity context) {
        app_user_sp = new SharedPreferenceManager(context);
        mContext = context;
    }


    /**
     * User Sign In
     */
    public void authenticate(final String username, String password) {
        // Runs before any request is built: when offline, a toast is shown and a bare Throwable is
        // posted so subscribers hear a failed sign-in, and nothing is enqueued.
        if (!Utility.isNetworkAvailable(mContext)) {
            Utility.toastLong(mContext, "Please check your internet connection");
            EventBus.getDefault().post(new Throwable());

        }
        else {
            SignInReq req = new SignInReq();
            req.setAuthKey("YOUR_AUTH_KEY");
            req.setUserName(username);
            req.setPassword(password);

            // ANDROID_ID is read from the secure settings provider and sent as the device token.
            String android_id = Settings.Secure.getString(mContext.getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            // Device token and device type are set together, and only for a non-null, non-empty
            // ID; otherwise both are left at whatever SignInReq holds by default.
            if (android_id != null && !android_id.equals("")) {
                req.setDeviceToken(android_id);
                req.setDeviceType("Android");
            }

            // A new ApiInterface proxy is created from ApiClient.getClient() on each call.
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<SignInRes> call = apiService.verifyUser(req);
            // enqueue returns at once and the outcome arrives later in one of the two callbacks
            // below, so this method reports nothing directly to its caller.
            call.enqueue(new Callback<SignInRes>() {
                @Override
                public void onResponse(Call<SignInRes> call, Response<SignInRes> response) {
                    // Retrofit gives a null body for an unsuccessful HTTP status, so
                    // response.message() here is the HTTP reason phrase, not a server result
                    // message.
                    if (response.body() == null) {
                        Utility.toastShort(mContext, response.message());
                        EventBus.getDefault().post(new Throwable());
                    } else {
                        // Code 0 is success: the SignInRes is posted first and the signed-in email
                        // is toasted after; EventBus delivers it to subscribers registered for
                        // that type.
                        if (response.body().getMyAppResult().getCode() == 0) {
                            EventBus.getDefault().post(response.body());
                            Utility.toastLong(mContext, "Login as: " + response.body().getMyAppUser().getEmail());

                        } else if (response.body().getMyAppResult().getCode() == 101) {
                            // Code 101 is handled by Navigate.tokenExpire alone; no event is
                            // posted, so a subscriber waiting on this call gets neither a result
                            // nor a Throwable.
                            Navigate.tokenExpire(mContext);
                        } else {
                            // Any other code, such as 1 or 500, shows the server's own result
                            // message and posts a failure.
                            Utility.toastShort(mContext, response.body().getMyAppResult().getMessage());
                            EventBus.getDefault().post(new Throwable());
                        }
                    }
                }

                @Override
                public void onFailure(Call<SignInRes> call, Throwable t) {
                    // Transport or conversion failures post Retrofit's own Throwable rather than a
                    // new one, so subscribers can inspect its cause; its message is then toasted.
                    EventBus.getDefault().post(t);
                    Utility.toastLong(mContext, t.getMessage());
                }
            });
        }
    }

    /**
     * Photo Upload
     */
    public void photoUpload(final String imageBody) {
        // Same offline short-circuit as authenticate: a toast plus a bare Throwable, with no
        // request sent.
        if (!Utility.isNetworkAvailable(mContext)) {
            Utility.toastLong(mContext, "Please check your internet connection");
            EventBus.getDefault().post(new Throwable());

        }
        else {
            // The image body is sent exactly as the caller passes it.
            final PhotoUploadReq req = new PhotoUploadReq();
            req.setAuthKey("YOUR_AUTH_KEY");
            // The token is read from preferences at call time, so the request carries whatever
            // getString returns if "auth_token" has not been stored yet.
            req.setAuthToken(app_user_sp.getString("auth_token"));
            req.setImageBody(imageBody);

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<PhotoUploadRes> call = apiService.uploadUserPhoto(req);
            call.enqueue(new Callback<PhotoUploadRes>() {
                @Override
                public void onResponse(Call<PhotoUploadRes> call, Response<PhotoUploadRes> response) {
                    if (response.body() == null) {
                        Utility.toastShort(mContext, response.message());
                        EventBus.getDefault().post(new Throwable());
                    } else if (response.body().getMyAppResult().getCode() == 0) {
                        // Success posts only the PhotoUploadRes, with no toast, so any
                        // confirmation is up to the subscriber.
                        EventBus.getDefault().post(response.body());


                    }else if(response.body().getMyAppResult().getCode() == 101){
                        Navigate.tokenExpire(mContext);
                    }else {
                        Utility.toastShort(mContext, response.body().getMyAppResult().getMessage());
                        EventBus.getDefault().post(new Throwable());
                    }

                }


                @Override
                public void onFailure(Call<PhotoUploadRes> call, Throwable t) {
                    EventBus.getDefault().post(t);
                    Utility.toastLong(mContext, t.getMessage());
                }
            });
        }
    }


    /**
     * Forget Password
     */
    public void forgetPassword(String email) {
        if (!Utility.isNetworkAvailable(mContext)) {
            Utility.toastLong(mContext, "Please check your internet connection");
            EventBus.getDefault().post(new Throwable());

        }
        else {
            // No auth token is read or sent here; the request carries only the auth key and the
            // email.
            ForgetPassReq req = new ForgetPassReq();
            req.setAuthKey("YOUR_AUTH_KEY");
            req.setEmail(email);

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<ForgetPassRes> call = apiService.forgetPassword(req);
            call.enqueue(new Callback<ForgetPassRes>() {
                @Override
                public void onResponse(Call<ForgetPassRes> call, Response<ForgetPassRes> response) {
                    if (response.body() == null) {
                        Utility.toastShort(mContext, response.message());
                        EventBus.getDefault().post(new Throwable());
                    } else if (response.body().getMyAppResult().getCode() == 0) {
                        // On success the body is posted and its top-level message, not the result
                        // message, is toasted.
                        EventBus.getDefault().post(response.body());
                        Utility.toastShort(mContext, response.body().getMessage());
                    }else if(response.body().getMyAppResult().getCode() == 101){
                        // Code 101 is checked here too, even though no token is sent, and it still
                        // routes to tokenExpire.
                        Navigate.tokenExpire(mContext);
                    }else {
                        Utility.toastShort(mContext, response.body().getMyAppResult().getMessage());
                        EventBus.getDefault().post(new Throwable());
                    }
                }

                @Override
                public void onFailure(Call<ForgetPassRes> call, Throwable t) {
                    EventBus.getDefault().post(t);
                    Utility.toastLong(mContext, t.getMessage());
                }
            });

        }
    }


    /**
     * getDashboardData
     */
    public void getDashboardData() {
        // No connectivity check runs first; when offline, the call ends in onFailure, which posts
        // the Throwable and toasts its message.
        DashboardReq req = new DashboardReq();
        req.setAuthKey("YOUR_AUTH_KEY");
        req.setAuthToken(app_user_sp.getString("auth_token"));

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<DashboardRes> call = apiService.getDashboardData(req);
        call.enqueue(new Callback<DashboardRes>() {
            @Override
            public void onResponse(Call<DashboardRes> call, Response<DashboardRes> response) {
                // This is the same decision as in the methods above with the branches reversed: a
                // present body is checked for codes 0 and 101, and the null-body case comes last.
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
            public void onFailure(Call<DashboardRes> call, Throwable t) {
                EventBus.getDefault().post(t);
                Utility.toastLong(mContext, t.getMessage());
            }
        });
    }


    /**
     * getCommunicationData
     */
    public void getCommunicationData(String listType) {
        CommunicationListReq req = new CommunicationListReq();
        req.setAuthKey("YOUR_AUTH_KEY");
        req.setAuthToken(app_user_sp.getString("auth_token"));
        // listType is forwarded as given.
        req.setListType(listType);
        // Paging is fixed at offset "0" and limit "50", both sent as strings, so this method
        // always asks for the first 50 entries and cannot ask for later pages.
        req.setOffset("0");
        req.setLimit("50");

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<CommunicationListRes> call = apiService.getCommunicationData(req);
        call.enqueue(new Callback<CommunicationListRes>() {
            @Override
            public void onResponse(Call<CommunicationListRes> call, Response<CommunicationListRes> response) {
                if (response.body() != null) {
                    if (response.body().getMyAppResult().getCode() == 0) {
                        // A CommunicationListRes is posted whatever the listType, so a subscriber
                        // showing several lists must tell the results apart itself.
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
            public void onFailure(Call<CommunicationListRes> call, Throwable t) {
                EventBus.getDefault().post(t);
                Utility.toastLong(mContext, t.getMessage());
            }
        });
    }


    /**
     * updateMessage
     */
    public void updateMessage(UpdateMessageReq req) {
        // The caller's request object is changed in place: its auth key and token are overwritten
        // before it is sent.
        req.setAuthKey("YOUR_AUTH_KEY");
        req.setAuthToken(app_user_sp.getString("auth_token"));

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // The reply type is SendMessageRes, the same type that sendMessage and replyMessage post,
        // so a subscriber for that type receives the results of all three.
        Call<SendMessageRes> call = apiService.updateMessage(req);
        call.enqueue(new Callback<SendMessageRes>() {
            @Override
            public void onResponse(Call<SendMessageRes> call, Response<SendMessageRes> response) {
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
            public void onFailure(Call<SendMessageRes> call, Throwable t) {
                EventBus.getDefault().post(t);
                Utility.toastLong(mContext, t.getMessage());
            }
        });
    }



    /**
     * sendMessage
     */
    public void sendMessage(SendMessageReq req) {
        req.setAuthKey("YOUR_AUTH_KEY");
        req.setAuthToken(app_user_sp.getString("auth_token"));
        // Both the user ID and the sender ID are set to the stored "user_id", overwriting any
        // values the caller put in req.
        req.setAiuUserID(app_user_sp.getString("user_id"));
        req.setSenderAiuUserID(app_user_sp.getString("user_id"));


        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<SendMessageRes> call = apiService.sendMessage(req);
        call.enqueue(new Callback<SendMessageRes>() {
            @Override
            public void onResponse(Call<SendMessageRes> call, Response<SendMessageRes> response) {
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
            public void onFailure(Call<SendMessageRes> call, Throwable t) {
                EventBus.getDefault().post(t);
                Utility.toastLong(mContext, t.getMessage());
            }
        });
    }


    /**
     * replyMessage
     */
    public void replyMessage(SendMessageReq req) {
        // Only the auth fields are filled in; unlike sendMessage, the user and sender IDs stay as
        // the caller set them, though the same sendMessage endpoint is called.
        req.setAuthKey("YOUR_AUTH_KEY");
        req.setAuthToken(app_user_sp.getString("auth_token"));
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<SendMessageRes> call = apiService.sendMessage(req);
        call.enqueue(new Callback<SendMessageRes>() {
            @Override
            public void onResponse(Call<SendMessageRes> call, Response<SendMessageRes> response) {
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
            public void onFailure(Call<SendMessageRes> call, Throwable t) {
                EventBus.getDefault().post(t);
                Utility.toastLong(mContext, t.getMessage());
            }
        });
    }


    /**
     * messageDetails
     */
    public void messageDetails(int messageID) {
        // Same offline short-circuit as the other checked methods; the detail request is only
        // enqueued when a network is available.
        if (!Utility.isNetworkAvailable(mContext)) {
            Utility.toastLong(mContext, "Please check your internet connection");
            EventBus.getDefault().post(new Throwable());

        }
        else {
            MessagedDetailReq req = new MessagedDetailReq();
            req.setAuthKey("YOUR_AUTH_KEY");
            req.setAuthToken(app_user_sp.getString("auth_token"));
            req.setMessageID(messageID);

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<MessageDetailRes> call = apiService.messageDetails(req);
            call.enqueue(new Callback<MessageDetailRes>() {
                @Override
                public void onResponse(Call<MessageDetailRes> call, Response<MessageDetailRes> response) {
                    if (response.body() != null) {
                        if (response.body().getMyAppResult().getCode() == 0) {
                            // Success posts a MessageDetailRes; on code 101 nothing is posted, as
                            // in every other callback in this class.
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
                public void onFailure(Call<MessageDetailRes> call, Throwable t) {
                    // The original Throwable is posted before the toast, the same order used by
                    // every failure callback here.
                    EventBus.getDefault().post(t);
                    Utility.toastLong(mContext, t.getMessage());
                }
            });
        }
    }

}
