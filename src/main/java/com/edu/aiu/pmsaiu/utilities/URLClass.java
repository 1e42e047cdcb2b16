/*
 * Endpoint addresses for the app's web API, held as constants: a base address ending in a slash,
 * plus relative paths of the form Controller/Action with no leading slash. Appending a path to
 * BASE_URL gives the full address, for example BASE_URL followed by "Users/SignIn".
 */
package com.edu.aiu.pmsaiu.utilities;

public class URLClass {

    public static final String BASE_URL = "https://api.pms.example/api/";
    public static final String WEB_BASE_URL = "";
    public static final String GET_SIGN_IN_URL = "Users/SignIn";
    public static final String FORGET_PASSWORD_URL = "Users/ForgetPassword";
    public static final String PROSPECT_DASHBOARD_URL = "Users/GetUserStatistics";
    public static final String PROSPECT_COMMENT_LIST_URL = "RepComments/GetRepComments";
    public static final String PROSPECT_DETAILS_URL = "Prospect/GetProspectDetails";
    public static final String PROSPECT_LIST_URL = "Prospect/GetProspects";
    public static final String AUTH_KEY = "YOUR_AUTH_KEY";
    public static final String CHANGE_PROSPECT_STATUS_URL = "Prospect/ChangeProspectStatus";
    public static final String ADD_COMMENT_URL = "RepComments/AddRepComments";
    public static final String PHOTO_UPLOAD_URL = "Users/UploadUserPhoto";
    public static final String REQUEST_FORM_DETAILS_URL = "Prospect/GetRequestFormDetail";
    public static final String PROSPECT_CALL_IN_FORM_URL = "Prospect/PostCallInForm";
    public static final String APPLY_FORM_DETAILS_URL = "Prospect/GetApplyFormDetail";
    public static final String PROSPECT_DETAILS_BY_PROD_ID_URL = "Prospect/GetProspectDetailsByProdId";

    /**
     * Paths are grouped by their first segment: Misc here, Communication below.
     */
    public static final String SEND_EMAIL_URL = "Misc/SendProspectEmail";
    public static final String GET_EMAIL_DRAFT = "Misc/GetEmailDrafts";

    public static final String GET_UNREAD_CHAT_URL = "Communication/GetChatUnRead";
    public static final String GET_MONTH_STATS_URL = "Prospect/GetProspectsMonthStats";
    public static final String GET_CHAT_HISTORY_URL = "Communication/GetChatHistory";
    public static final String GET_CHAT_ALERT_LIST_URL = "Communication/GetChatAlerts";
    public static final String GET_MESSAGE_LIST_URL = "Communication/GetCommunication";
    public static final String MESSAGE_DETAIL_URL = "Communication/GetCommunicationDetails";
    public static final String PROSPECT_FORM_LIST_URL = "Prospect/GetRequestApplyForms";
    /**
     * GET_USERS has no controller segment, unlike the other paths, so it resolves directly under
     * BASE_URL.
     */
    public static final String GET_USERS = "getAllUsers";

    public static final String SEND_MESSAGE_URL = "Communication/SendMessage";
    public static final String UPDATE_MESSAGE_URL = "Communication/UpdateMessageSettings";
    public static final String SAVE_CHAT_URL = "Communication/SaveChat";
    public static final String UPDATE_CHAT_IDS_URL = "Communication/UpdateChatIDs";

}
