/*
 * Pairs an AppResult with a list of ChatMessage items; both stay null until their setters run.
 * Same shape as GetUnReadChatRes.
 */
package com.edu.aiu.pmsaiu.models.Communication;

import com.edu.aiu.pmsaiu.models.AppResult;

import java.util.List;

public class GetChatHistoryRes {
    private List<ChatMessage> myChatMessageList;
    private AppResult myAppResult;

    public GetChatHistoryRes() {

    }
    public AppResult getMyAppResult() {
        return myAppResult;
    }

    public void setMyAppResult(AppResult myAppResult) {
        this.myAppResult = myAppResult;
    }

    public List<ChatMessage> getMyChatMessageList() {
        return myChatMessageList;
    }

    /**
     * Keeps the list reference as passed; no copy is made here.
     */
    public void setMyChatMessageList(List<ChatMessage> myChatMessageList) {
        this.myChatMessageList = myChatMessageList;
    }

}
