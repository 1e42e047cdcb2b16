/*
 * Pairs an AppResult with a list of Comment objects.
 */
package com.edu.aiu.pmsaiu.models.comment;

import com.edu.aiu.pmsaiu.models.AppResult;

import java.util.List;

public class MessageListRes {
    private AppResult myAppResult;
    private List<Comment> myRepComments;

    public AppResult getMyAppResult() {
        return myAppResult;
    }

    public void setMyAppResult(AppResult myAppResult) {
        this.myAppResult = myAppResult;
    }

    public List<Comment> getMyRepComments() {
        return myRepComments;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getMyRepComments; the field is null until this runs.
     */
    public void setMyRepComments(List<Comment> myRepComments) {
        this.myRepComments = myRepComments;
    }
}
