/*
 * Wraps the prospect, comment, form, status and email calls to the remote API. Each public method
 * fills a request with the auth key and the stored auth token, sends it asynchronously with
 * Retrofit, and reports the outcome through the default EventBus instead of returning a value. On
 * result code 0 the response body, or for detail lookups the first prospect in it, is posted as
 * the event. On code 101 the calling Activity is sent to the token-expiry navigation and nothing
 * is posted. Any other code, an empty HTTP body or a transport failure shows a toast and posts a
 * Throwable, so subscribers tell success from failure by event type.
 */
package com.edu.aiu.pmsaiu.controller;

import android.app.Activity;

import com.edu.aiu.pmsaiu.Retrofit.ApiClient;
import com.edu.aiu.pmsaiu.Retrofit.ApiInterface;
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
import com.edu.aiu.pmsaiu.utilities.Navigate;
import com.edu.aiu.pmsaiu.utilities.SharedPreferenceManager;
import com.edu.aiu.pmsaiu.utilities.Utility;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProspectController {

    /**
     * Source of the "auth_token" value; it is read again on every request, so a token saved after
     * this object was built is still picked up.
     */
    SharedPreferenceManager app_user_sp;
    /**
     * Activity used for every toast, network check and token-expiry navigation, including those
     * fired later from Retrofit callbacks.
     */
    Activity mContext;
    /**
     * Cached controller shared by callers that pass the same Activity; getInstance swaps it out
     * when a different one is passed.
     */
    private static ProspectController mInstance = null;

    /**
     * The instance is rebuilt when another Activity asks, so the toasts and token-expiry
     * navigation use the calling screen and no finished one is kept.
     */
    public static ProspectController getInstance(Activity context) {
        // The comparison is by reference, so two different Activity objects of the same screen
        // class still produce a new controller.
        if (mInstance == null || mInstance.mContext != context)
            mInstance = new ProspectController(context);

        return mInstance;
    }

    /**
     * Public, so a caller can also build a private controller that bypasses the cached instance.
     */
    public ProspectController(Activity context) {
        app_user_sp = new SharedPreferenceManager(context);
        this.mContext = context;
    }


    /**
     * Fetches a page of prospects with the caller's filters and posts the whole ProspectListRes on
     * success.
     */
    public void prospectList(ProspectListReq request) {

        // Offline callers get a long toast and a Throwable event straight away, with no request
        // sent, so a waiting screen can stop its progress state.
        if (!Utility.isNetworkAvailable(mContext)) {
            Utility.toastLong(mContext, "Please check your internet connection");
            EventBus.getDefault().post(new Throwable());
        } else {
            // The caller's request object is modified in place, so the credentials set here stay
            // on it after the call.
            request.setAuthKey("YOUR_AUTH_KEY");
            request.setAuthToken(app_user_sp.getString("auth_token"));
            // The limit is always forced to "50", replacing any limit the caller set on the
            // request.
            request.setProspectLimit("50");
            // A fresh service proxy is built from the shared client on each call; no state is
            // carried between requests here.
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<ProspectListRes> call = apiService.prospectList(request);
            // Retrofit runs the call off the main thread and delivers the callback on Android's
            // main thread, which is why toasts can be shown directly inside it.
            call.enqueue(new Callback<ProspectListRes>() {
                @Override
                public void onResponse(Call<ProspectListRes> call, Response<ProspectListRes> response) {
                    // A null body means a non-2xx HTTP status or an empty payload; in that case
                    // response.message() holds the HTTP reason phrase shown in the else branch.
                    if (response.body() != null) {
                        // Result code 0 is the only success case, and only then does the typed
                        // response reach subscribers.
                        if (response.body().getMyAppResult().getCode() == 0) {
                            EventBus.getDefault().post(response.body());
                        } else if (response.body().getMyAppResult().getCode() == 101) {
                            // Code 101 is handled by navigation alone; no event is posted, so a
                            // screen waiting on this call gets neither data nor a Throwable.
                            Navigate.tokenExpire(mContext);
                        } else {
                            // The server's own message is shown for any code other than 0 and 101
                            // before the failure event is posted.
                            Utility.toastShort(mContext, response.body().getMyAppResult().getMessage());
                            EventBus.getDefault().post(new Throwable());
                        }
                    } else {
                        Utility.toastShort(mContext, response.message());
                        EventBus.getDefault().post(new Throwable());
                    }
                }

                @Override
                public void onFailure(Call<ProspectListRes> call, Throwable t) {
                    // The real Throwable from Retrofit is posted, for example an IOException when
                    // the connection drops, unlike the other failure paths, which post a bare one.
                    EventBus.getDefault().post(t);
                    Utility.toastShort(mContext, t.getMessage());
                }
            });
        }

    }

    /**
     * Looks up a single prospect by numeric id and posts that prospect object itself, not the
     * wrapper response.
     */
    public void prospectDetails(int id) {

        if (!Utility.isNetworkAvailable(mContext)) {
            Utility.toastLong(mContext, "Please check your internet connection");
            EventBus.getDefault().post(new Throwable());
        } else {
            ProspectDetailsReq request = new ProspectDetailsReq();
            request.setAuthKey("YOUR_AUTH_KEY");
            request.setAuthToken(app_user_sp.getString("auth_token"));
            // The id is sent as text, so 42 becomes "42".
            request.setProspectID(String.valueOf(id));
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<ProspectDetailsRes> call = apiService.prospectDetails(request);
            call.enqueue(new Callback<ProspectDetailsRes>() {
                @Override
                public void onResponse(Call<ProspectDetailsRes> call, Response<ProspectDetailsRes> response) {
                    if (response.body() != null) {
                        if (response.body().getMyAppResult().getCode() == 0) {
                            // Only the first entry is posted; when the list is empty on a success
                            // code, nothing at all is posted.
                            if (response.body().getMyProspect().size() > 0) {
                                EventBus.getDefault().post(response.body().getMyProspect().get(0));
                            }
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
                public void onFailure(Call<ProspectDetailsRes> call, Throwable t) {
                    EventBus.getDefault().post(t);
                    Utility.toastShort(mContext, t.getMessage());
                }
            });
        }

    }

    /**
     * Same request type and reply handling as prospectDetails, but sent to a different API
     * endpoint and with the id given as text.
     */
    public void prospectDetailsByProdId(String id) {

        if (!Utility.isNetworkAvailable(mContext)) {
            Utility.toastLong(mContext, "Please check your internet connection");
            EventBus.getDefault().post(new Throwable());
        } else {

            ProspectDetailsReq request = new ProspectDetailsReq();
            request.setAuthKey("YOUR_AUTH_KEY");
            request.setAuthToken(app_user_sp.getString("auth_token"));
            // String.valueOf returns the same text for a non-null id, and the text "null" when id
            // is null.
            request.setProspectID(String.valueOf(id));
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // The endpoint differs from the one in prospectDetails, while the response shape is
            // the same ProspectDetailsRes.
            Call<ProspectDetailsRes> call = apiService.prospectDetailsByProdId(request);
            call.enqueue(new Callback<ProspectDetailsRes>() {
                @Override
                public void onResponse(Call<ProspectDetailsRes> call, Response<ProspectDetailsRes> response) {
                    if (response.body() != null) {
                        if (response.body().getMyAppResult().getCode() == 0) {
                            if (response.body().getMyProspect().size() > 0) {
                                EventBus.getDefault().post(response.body().getMyProspect().get(0));
                            }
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
                public void onFailure(Call<ProspectDetailsRes> call, Throwable t) {
                    EventBus.getDefault().post(t);
                    Utility.toastShort(mContext, t.getMessage());
                }
            });
        }

    }

    /**
     * Requests the month statistics for the filters already set in req and posts the full response
     * only when it holds at least one entry.
     */
    public void getProspectMonthStats(GetProspectsMonthStatsReq req) {

        if (!Utility.isNetworkAvailable(mContext)) {
            Utility.toastLong(mContext, "Please check your internet connection");
            EventBus.getDefault().post(new Throwable());
        } else {
            req.setAuthKey("YOUR_AUTH_KEY");
            req.setAuthToken(app_user_sp.getString("auth_token"));
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<GetProspectsMonthStatsRes> call = apiService.getMonthState(req);
            call.enqueue(new Callback<GetProspectsMonthStatsRes>() {
                @Override
                public void onResponse(Call<GetProspectsMonthStatsRes> call, Response<GetProspectsMonthStatsRes> response) {
                    if (response.body() != null) {
                        if (response.body().getMyAppResult().getCode() == 0) {
                            // An empty list on a success code is treated as a failure, so
                            // subscribers never receive a stats response with no entries.
                            if (response.body().getMyProspectsList().size() > 0) {
                                EventBus.getDefault().post(response.body());
                            } else {
                                // This fixed toast replaces any server message in the empty-month
                                // case and is followed by a Throwable, like the other failures.
                                Utility.toastShort(mContext, "No event found in this month");
                                EventBus.getDefault().post(new Throwable());
                            }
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
                public void onFailure(Call<GetProspectsMonthStatsRes> call, Throwable t) {
                    EventBus.getDefault().post(t);
                    Utility.toastShort(mContext, t.getMessage());
                }
            });
        }
    }

    /**
     * Loads the comment thread for a prospect and posts the MessageListRes on success.
     */
    public void prospectCommentList(int prospect_id) {
        MessageListReq req = new MessageListReq();
        req.setAuthToken(app_user_sp.getString("auth_token"));
        req.setAuthKey("YOUR_AUTH_KEY");
        req.setProspectID(prospect_id);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<MessageListRes> call = apiService.prospectCommentList(req);
        // No connectivity check is made before this call; when offline, Retrofit reports the error
        // through onFailure, which posts that Throwable and toasts its message.
        call.enqueue(new Callback<MessageListRes>() {
            @Override
            public void onResponse(Call<MessageListRes> call, Response<MessageListRes> response) {
                // The null-body case is tested first here, so the later branches can read
                // getMyAppResult without a null check.
                if (response.body() == null) {
                    Utility.toastShort(mContext, response.message());
                    EventBus.getDefault().post(new Throwable());
                } else if (response.body().getMyAppResult().getCode() == 0) {
                    EventBus.getDefault().post(response.body());
                } else if (response.body().getMyAppResult().getCode() == 101) {
                    Navigate.tokenExpire(mContext);
                } else {
                    Utility.toastShort(mContext, response.body().getMyAppResult().getMessage());
                    EventBus.getDefault().post(new Throwable());
                }
            }

            @Override
            public void onFailure(Call<MessageListRes> call, Throwable t) {
                EventBus.getDefault().post(t);
                Utility.toastShort(mContext, t.getMessage());
            }
        });
    }

    /**
     * Posts a new comment for the prospect id given as text and, on success, posts the
     * AddCommentRes so a screen can refresh its list.
     */
    public void addComment(String id, String comment) {
        if (!Utility.isNetworkAvailable(mContext)) {
            Utility.toastLong(mContext, "Please check your internet connection");
            EventBus.getDefault().post(new Throwable());
        } else {
            AddCommentReq req = new AddCommentReq();
            req.setAuthToken(app_user_sp.getString("auth_token"));
            req.setAuthKey("YOUR_AUTH_KEY");
            req.setProspectID(id);
            req.setComments(comment);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<AddCommentRes> call = apiService.addComment(req);
            call.enqueue(new Callback<AddCommentRes>() {
                @Override
                public void onResponse(Call<AddCommentRes> call, Response<AddCommentRes> response) {
                    if (response.body() == null) {
                        Utility.toastShort(mContext, response.message());
                        EventBus.getDefault().post(new Throwable());
                    } else if (response.body().getMyAppResult().getCode() == 0) {
                        // On success, the event is posted before the server message is toasted, so
                        // subscribers see the result first.
                        EventBus.getDefault().post(response.body());
                        Utility.toastShort(mContext, response.body().getMyAppResult().getMessage());
                    } else if (response.body().getMyAppResult().getCode() == 101) {
                        Navigate.tokenExpire(mContext);
                    } else {
                        Utility.toastShort(mContext, response.body().getMyAppResult().getMessage());
                        EventBus.getDefault().post(new Throwable());
                    }
                }

                @Override
                public void onFailure(Call<AddCommentRes> call, Throwable t) {
                    EventBus.getDefault().post(t);
                    Utility.toastShort(mContext, t.getMessage());
                }
            });
        }
    }

    /**
     * Fetches the forms linked to a prospect and posts the FormListRes; like prospectCommentList,
     * it sends the call without checking connectivity first.
     */
    public void getProspectFormList(String prospect_id) {
        FormListReq req = new FormListReq();
        req.setAuthToken(app_user_sp.getString("auth_token"));
        req.setAuthKey("YOUR_AUTH_KEY");
        req.setProspectID(prospect_id);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<FormListRes> call = apiService.getFormList(req);
        call.enqueue(new Callback<FormListRes>() {
            @Override
            public void onResponse(Call<FormListRes> call, Response<FormListRes> response) {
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
            public void onFailure(Call<FormListRes> call, Throwable t) {
                EventBus.getDefault().post(t);
                Utility.toastShort(mContext, t.getMessage());
            }
        });
    }

    /**
     * Loads one request-type form by its id and posts the RequestFormDetailsRes; the reply
     * handling matches addComment apart from the success toast.
     */
    public void getRequestFormDetails(String formID) {

        if (!Utility.isNetworkAvailable(mContext)) {
            Utility.toastLong(mContext, "Please check your internet connection");
            EventBus.getDefault().post(new Throwable());
        } else {
            RequestFormDetailsReq req = new RequestFormDetailsReq();
            req.setAuthToken(app_user_sp.getString("auth_token"));
            req.setAuthKey("YOUR_AUTH_KEY");
            req.setFormID(formID);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<RequestFormDetailsRes> call = apiService.getRequestFormDetails(req);
            call.enqueue(new Callback<RequestFormDetailsRes>() {
                @Override
                public void onResponse(Call<RequestFormDetailsRes> call, Response<RequestFormDetailsRes> response) {
                    if (response.body() == null) {
                        Utility.toastShort(mContext, response.message());
                        EventBus.getDefault().post(new Throwable());
                    } else if (response.body().getMyAppResult().getCode() == 0) {
                        EventBus.getDefault().post(response.body());
                    } else if (response.body().getMyAppResult().getCode() == 101) {
                        Navigate.tokenExpire(mContext);
                    } else {
                        Utility.toastShort(mContext, response.body().getMyAppResult().getMessage());
                        EventBus.getDefault().post(new Throwable());
                    }
                }

                @Override
                public void onFailure(Call<RequestFormDetailsRes> call, Throwable t) {
                    EventBus.getDefault().post(t);
                    Utility.toastShort(mContext, t.getMessage());
                }
            });
        }
    }

    /**
     * Loads one apply-type form by its id and posts the ApplyFormDetailsRes, with the same checks
     * and failure events as getRequestFormDetails.
     */
    public void getApplyFormDetails(String formID) {

        if (!Utility.isNetworkAvailable(mContext)) {
            Utility.toastLong(mContext, "Please check your internet connection");
            EventBus.getDefault().post(new Throwable());
        } else {

            ApplyFormDetailsReq req = new ApplyFormDetailsReq();
            req.setAuthToken(app_user_sp.getString("auth_token"));
            req.setAuthKey("YOUR_AUTH_KEY");
            req.setFormID(formID);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<ApplyFormDetailsRes> call = apiService.getApplyFormDetails(req);
            call.enqueue(new Callback<ApplyFormDetailsRes>() {
                @Override
                public void onResponse(Call<ApplyFormDetailsRes> call, Response<ApplyFormDetailsRes> response) {
                    if (response.body() == null) {
                        Utility.toastShort(mContext, response.message());
                        EventBus.getDefault().post(new Throwable());
                    } else if (response.body().getMyAppResult().getCode() == 0) {
                        EventBus.getDefault().post(response.body());
                    } else if (response.body().getMyAppResult().getCode() == 101) {
                        Navigate.tokenExpire(mContext);
                    } else {
                        Utility.toastShort(mContext, response.body().getMyAppResult().getMessage());
                        EventBus.getDefault().post(new Throwable());
                    }
                }

                @Override
                public void onFailure(Call<ApplyFormDetailsRes> call, Throwable t) {
                    EventBus.getDefault().post(t);
                    Utility.toastShort(mContext, t.getMessage());
                }
            });
        }
    }

    /**
     * Sends a status change built by the caller, who fills in the prospect and status fields; only
     * the credentials are added here before the request is sent.
     */
    public void changeProspectStatus(ChangeProspectStatusReq req) {
        if (!Utility.isNetworkAvailable(mContext)) {
            Utility.toastLong(mContext, "Please check your internet connection");
            EventBus.getDefault().post(new Throwable());
        } else {
            req.setAuthToken(app_user_sp.getString("auth_token"));
            req.setAuthKey("YOUR_AUTH_KEY");
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<ChangeProspectStatusRes> call = apiService.changeProspectStatus(req);
            call.enqueue(new Callback<ChangeProspectStatusRes>() {
                @Override
                public void onResponse(Call<ChangeProspectStatusRes> call, Response<ChangeProspectStatusRes> response) {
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
                public void onFailure(Call<ChangeProspectStatusRes> call, Throwable t) {
                    EventBus.getDefault().post(t);
                    Utility.toastShort(mContext, t.getMessage());
                }
            });
        }
    }

    /**
     * Submits a call-in form filled by the caller after adding the credentials, and posts the
     * CallInFormRes on success; no connectivity check is made first, so an offline send goes to
     * onFailure.
     */
    public void prospectCallInForm(CallInFormReq req) {

        req.setAuthToken(app_user_sp.getString("auth_token"));
        req.setAuthKey("YOUR_AUTH_KEY");

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<CallInFormRes> call = apiService.prospectCallInForm(req);

        call.enqueue(new Callback<CallInFormRes>() {
            @Override
            public void onResponse(Call<CallInFormRes> call, Response<CallInFormRes> response) {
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
            public void onFailure(Call<CallInFormRes> call, Throwable t) {
                EventBus.getDefault().post(t);
                Utility.toastShort(mContext, t.getMessage());
            }
        });
    }

    /**
     * Sends an email request built by the caller after adding the credentials, and posts the
     * SendEmailRes on success, with the usual toast and Throwable on any failure.
     */
    public void sendEmail(SendEmailReq req) {

        if (!Utility.isNetworkAvailable(mContext)) {
            Utility.toastLong(mContext, "Please check your internet connection");
            EventBus.getDefault().post(new Throwable());
        } else {

            req.setAuthToken(app_user_sp.getString("auth_token"));
            req.setAuthKey("YOUR_AUTH_KEY");

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<SendEmailRes> call = apiService.sendEmail(req);
            call.enqueue(new Callback<SendEmailRes>() {
                @Override
                public void onResponse(Call<SendEmailRes> call, Response<SendEmailRes> response) {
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
                public void onFailure(Call<SendEmailRes> call, Throwable t) {
                    EventBus.getDefault().post(t);
                    Utility.toastShort(mContext, t.getMessage());
                }
            });
        }
    }


}
