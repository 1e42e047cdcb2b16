/*
 * Shared static values: key strings, several of which Navigate passes as Intent extra names,
 * user-facing message texts, status labels, numeric limits, and request codes that Navigate hands
 * to startActivityForResult. Most are final compile-time constants, but a few ints are plain
 * static fields that any code can reassign at runtime. Such a reassignment changes the value for
 * every later reader in the process.
 */
package com.edu.aiu.pmsaiu.utilities;

public class Constants {

    /**
     * Both timeouts hold 40; the unit is fixed by whatever code reads them, not here.
     */
    public static final long CONNECTION_TIME_OUT = 40;
    public static final long READ_TIME_OUT = 40;
    /**
     * PLEASE_WAIT and LOADING hold identical text, so switching between them changes nothing a
     * user sees.
     */
    public static final String PLEASE_WAIT = "Please wait...";
    public static final String USER_ID = "user_id";
    public static final String USER_NAME = "user_name";
    public static final String USER_FNAME = "user_fname";
    public static final String USER_PHOTO_URL = "user_photo_url";
    public static final String USER_LNAME = "user_lname";
    public static final String USER_EMAIL = "user_email";
    public static final String USER_LOGIN_NAME = "user_login_name";
    public static final String USER_PASSWORD = "user_password";
    public static final String AUTH_TOKEN = "auth_token";
    public static final String REMEMBER_ME = "remember_me";
    public static final String NO_ITEM_FOUND = "No event found in this month";
    public static final String PROSPECT_KEY = "prospect_key";
    /**
     * Status labels are kept as exact text, so any equals comparison against them is sensitive to
     * case and spacing; for example "Not Able To Contact" must match word for word.
     */
    public static final String RESPONDED_STATUS = "Responded";
    public static final String UNATTENDED_STATUS = "Unattended";
    public static final String OPEN_STATUS = "Open";
    public static final String NOT_ABLE_STATUS = "Not Able To Contact";
    public static final String PROSPECT_ID = "prospect_id";
    /**
     * PROSPECT_LIST_KEY and PROSPECT_LIST_CODE hold the same string, so an extra written under one
     * is read back under the other; Navigate writes with PROSPECT_LIST_CODE.
     */
    public static final String PROSPECT_LIST_KEY = "prospect_list_code";
    public static final String FORM_ID = "form_id";
    public static final String PROSPECT_FILTER_KEY = "prospect_filter";
    /**
     * Key under which Navigate puts a prod id; goToDetailActivity uses it only when the prospect
     * id is 0.
     */
    public static final String PROD_ID = "prod_id";
    public static final String PROSPECT_LIST_CODE = "prospect_list_code";
    public static final String PROSPECT_NAME_KEY = "prospect_name";
    public static final String PROSPECT_TITLE_KEY = "prospect_title";
    public static final String NO_RECORD_FOUND = "No new record found";
    public static final String FETCHING = "Fetching...";
    public static final String VERIFYING = "Verifying...";
    public static final String INVALID_USERNAME_PASSWORD = "Invalid Username or password";
    public static final String PLEASE_SELECT_SCHEDULE = "Please select call schedule option";
    public static final String PLEASE_SELECT_STATUS = "Please select status";
    public static final String PLEASE_SELECT_DATE = "Please select date";
    public static final String PLEASE_SELECT_TIME = "Please select time";
    public static final String PLEASE_TYPE_YOUR_MESSAGE = "Please type your message!";
    public static final String UNDER_DEVELOPMENT = "Under development...";
    public static final String NO_INTERNET_CONNECTION = "Please check your internet connection";
    public static final String LOADING = "Please wait...";
    public static final String ENROLLED_STATUS = "Enrolled";
    public static final String ADDING = "Adding...";
    public static final String PROSPECT_STATUS = "prospect_status";
    public static final String REPORT_URL = "report_url";
    public static final String REPORT_TITLE = "report_title";
    public static final String CALL_SCHEDULE_COUNT = "call_schedule";
    public static final String E_LIST_COUNT = "e_list_";
    public static final String DEVICE_TYPE = "Android";
    public static final String DUMMY_PHONE = "---";
    public static final String CAll_EXPIRED_COUNT = "call_expired";
    public static final String CALL_FUTURE_COUNT = "call_future";
    public static final String E_LIST_EXPIRED_COUNT = "e_list_expired";
    public static final String E_LIST_FUTURE_COUNT = "e_list_future";
    /**
     * CALL_CODE sits beside CHANGE_STATUS_ACTIVITY (205) and ADD_COMMENT_ACTIVITY (206). The
     * request codes must stay distinct from each other so a result handler can tell which started
     * screen is returning.
     */
    public static final int CALL_CODE = 207;
    public static final String MESSAGE_SUBJECT = "message_subject";
    public static final String RECEIVER_MESSAGE_ID = "receiver_message_id";
    public static final String MESSAGE_ID = "message_id";
    public static final String HOT_STATUS = "Hot";
    /**
     * Not final: assigning PROSPECT_LIMIT anywhere changes it for every later reader in the
     * process.
     */
    public static int PROSPECT_LIMIT = 500;
    public static final String ENROLLING_STATUS = "Enrolling";
    public static final String TERMINATED_STATUS = "Terminated";

    /**
     * Request codes: goToAttachmentActivity passes PICK_IMAGE_REQUEST, so the picked image comes
     * back with code 30.
     */
    public static final int READ_STORAGE = 20;
    public static final int FILTER_ACTIVITY_CODE = 101;
    public static final int PICK_IMAGE_REQUEST = 30;
    public static final int SELECT_PROSPECT_ACTIVITY_CODE = 102;
    public static final int MESSAGES_LIMIT = 50;
    /**
     * Not final, like TOTAL_MESSAGES_LIMIT and ADD_COMMENT_ACTIVITY. Navigate reads these at call
     * time, so a reassignment changes the code that the next result carries.
     */
    public static int CHANGE_STATUS_ACTIVITY = 205;
    public static int TOTAL_MESSAGES_LIMIT = 3000;
    /**
     * Request codes for goToMessageDetailsActivity (500) and goToSendEmailActivity (502).
     */
    public static final int MESSAGE_DETAILS_ACTIVITY = 500;
    public static final int SEND_MAIL_ACTIVITY = 502;
    public static int ADD_COMMENT_ACTIVITY = 206;

}
