/*
 * Pairs an AppResult with a list of ChatMessage items; laid out the same as GetChatHistoryRes.
 */
package com.edu.aiu.pmsaiu.models.Communication;

import com.edu.aiu.pmsaiu.models.AppResult;

import java.util.List;

public class GetUnReadChatRes {
    private List<ChatMessage> myChatMessageList;
    private AppResult myAppResult;

    public GetUnReadChatRes() {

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
     * Stores the list reference as passed; until called, the getter returns null.
     */
    public void setMyChatMessageList(List<ChatMessage> myChatMessageList) {
        this.myChatMessageList = myChatMessageList;
    }

}
