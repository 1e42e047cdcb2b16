/*
 * Static entry points that screens call to start a server request. Each method fetches the User,
 * Prospect or Communication controller for the calling Activity and forwards its arguments to one
 * method there. Nothing is returned, because results arrive later in whatever way those
 * controllers report them; for the communication calls, that is an EventBus post. Passing the
 * current Activity every time rebinds the shared CommunicationController to the screen that made
 * the latest call.
 */
package com.edu.aiu.pmsaiu.controller;

import android.app.Activity;

import com.edu.aiu.pmsaiu.models.Communication.SaveChatReq;
import com.edu.aiu.pmsaiu.models.Communication.SendMessageReq;
import com.edu.aiu.pmsaiu.models.Communication.UpdateMessageReq;
import com.edu.aiu.pmsaiu.models.comment.SendEmailReq;
import com.edu.aiu.pmsaiu.models.form.CallInFormReq;
import com.edu.aiu.pmsaiu.models.propect.ChangeProspectStatusReq;
import com.edu.aiu.pmsaiu.models.propect.GetProspectsMonthStatsReq;
import com.edu.aiu.pmsaiu.models.propect.ProspectListReq;

/**
 * Stateless apart from the three fields below, so any screen can call these methods without
 * setting anything up first.
 */
public class Controller {

    /**
     * These fields only remember the last controller fetched; every method reassigns its field
     * before using it, so earlier values never affect a call.
     */
    static UserController userController;
    static ProspectController prospectController;
    static CommunicationController communicationController;

    /**
     * Starts login with the given credentials; UserController is responsible for reporting the
     * outcome.
     */
    public static void userAuthenticate(String email, String password, Activity mContext) {
        userController = UserController.getInstance(mContext);
        userController.authenticate(email, password);
    }

    public static void userPhotoUpload(String imageBody, Activity mContext) {
        userController = UserController.getInstance(mContext);
        userController.photoUpload(imageBody);
    }

    public static void forgetPassword(String email, Activity mContext) {
        userController = UserController.getInstance(mContext);
        userController.forgetPassword(email);
    }

    /**
     * The list filters travel inside ProspectListReq, which is passed through unchanged.
     */
    public static void getProspectList(ProspectListReq req, Activity mContext) {
        prospectController = ProspectController.getInstance(mContext);
        prospectController.prospectList(req);
    }

    /**
     * Looks up a prospect by numeric id; the by-ProdId variant below takes a string and calls a
     * different controller method.
     */
    public static void getProspectDetails(int prospectID, Activity mContext) {
        prospectController = ProspectController.getInstance(mContext);
        prospectController.prospectDetails(prospectID);
    }

    public static void getProspectDetailsByProdId(String prospectID, Activity mContext) {
        prospectController = ProspectController.getInstance(mContext);
        prospectController.prospectDetailsByProdId(prospectID);
    }

    public static void getCommentList(int prospectId, Activity mContext) {
        prospectController = ProspectController.getInstance(mContext);
        prospectController.prospectCommentList(prospectId);
    }

    public static void addComment(String prospectId, String comment, Activity mContext) {
        prospectController = ProspectController.getInstance(mContext);
        prospectController.addComment(prospectId, comment);
    }

    public static void getProspectFormList(String prospectId, Activity mContext) {
        prospectController = ProspectController.getInstance(mContext);
        prospectController.getProspectFormList(prospectId);
    }

    public static void getApplyFormDetails(String formId, Activity mContext) {
        prospectController = ProspectController.getInstance(mContext);
        prospectController.getApplyFormDetails(formId);
    }

    public static void getRequestFormDetails(String formId, Activity mContext) {
        prospectController = ProspectController.getInstance(mContext);
        prospectController.getRequestFormDetails(formId);
    }

    public static void changeProspectStatus(ChangeProspectStatusReq req, Activity mContext) {
        prospectController = ProspectController.getInstance(mContext);
        prospectController.changeProspectStatus(req);
    }

    public static void prospectCallInForm(CallInFormReq req, Activity mContext) {
        prospectController = ProspectController.getInstance(mContext);
        prospectController.prospectCallInForm(req);
    }

    /**
     * Dashboard data comes from UserController, not ProspectController.
     */
    public static void dashboardData(Activity mContext) {
        userController = UserController.getInstance(mContext);
        userController.getDashboardData();
    }

    public static void sendEmail(SendEmailReq req, Activity mContext) {
        prospectController = ProspectController.getInstance(mContext);
        prospectController.sendEmail(req);
    }

    /**
     * This method and the five that follow go to CommunicationController, which posts either a
     * response object or a Throwable on the default EventBus.
     */
    public static void getChatAlerts(Activity mContext) {
        communicationController = CommunicationController.getInstance(mContext);
        communicationController.getChatAlerts();
    }

    public static void getChatHistory(String receiverId, Activity mContext) {
        communicationController = CommunicationController.getInstance(mContext);
        communicationController.getChatHistory(receiverId);
    }

    public static void getUnReadChat(String receiverId, Activity mContext) {
        communicationController = CommunicationController.getInstance(mContext);
        communicationController.getUnReadChat(receiverId);
    }

    public static void updateChatIds(String chatIds, Activity mContext) {
        communicationController = CommunicationController.getInstance(mContext);
        communicationController.updateChatIds(chatIds);
    }

    public static void saveChat(SaveChatReq req, Activity mContext) {
        communicationController = CommunicationController.getInstance(mContext);
        communicationController.saveChat(req);
    }

    /**
     * getDrafts maps to getEmailDraft; the names differ, but there is no other logic in between.
     */
    public static void getDrafts(Activity mContext) {
        communicationController = CommunicationController.getInstance(mContext);
        communicationController.getEmailDraft();
    }

    public static void getProspectMonthStats(GetProspectsMonthStatsReq req, Activity mContext) {
        prospectController = ProspectController.getInstance(mContext);
        prospectController.getProspectMonthStats(req);
    }

    /**
     * communicationList and the message methods below go through UserController rather than
     * CommunicationController, even though they deal with messages.
     */
    public static void communicationList(String listTtpe, Activity mContext) {
        userController = UserController.getInstance(mContext);
        userController.getCommunicationData(listTtpe);
    }

    public static void sendMessage(SendMessageReq req, Activity mContext) {
        userController = UserController.getInstance(mContext);
        userController.sendMessage(req);
    }

    public static void updateMessage(UpdateMessageReq req, Activity mContext) {
        userController = UserController.getInstance(mContext);
        userController.updateMessage(req);
    }

    /**
     * Reuses SendMessageReq, but calls the controller's separate reply method.
     */
    public static void replyMessage(SendMessageReq req, Activity mContext) {
        userController = UserController.getInstance(mContext);
        userController.replyMessage(req);
    }

    /**
     * Passes the numeric message id to UserController to load one message's details.
     */
    public static void messageDetail(int messageID, Activity mContext) {
        userController = UserController.getInstance(mContext);
        userController.messageDetails(messageID);
    }
}
