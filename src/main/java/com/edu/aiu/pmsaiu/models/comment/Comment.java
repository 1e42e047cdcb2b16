/*
 * Holds one comment row: two int ids, three Strings and two boolean flags. Until they are set,
 * these read as 0, null or false.
 */
package com.edu.aiu.pmsaiu.models.comment;

public class Comment {
    private int comment_id;
    private int prospect_id;
    private String rep_name;
    private String comments;
    /**
     * The date is kept as a String with no parsing, so its format is whatever the caller supplies.
     */
    private String date_added;
    private boolean isExist;
    private boolean isChatMessage;

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public int getProspect_id() {
        return prospect_id;
    }

    public void setProspect_id(int prospect_id) {
        this.prospect_id = prospect_id;
    }

    public String getRep_name() {
        return rep_name;
    }

    public void setRep_name(String rep_name) {
        this.rep_name = rep_name;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getDate_added() {
        return date_added;
    }

    public void setDate_added(String date_added) {
        this.date_added = date_added;
    }

    /**
     * Under JavaBeans naming, this getter and setExist expose a property called exist, not
     * isExist, so bean-based binding sees that name; isChatMessage likewise maps to chatMessage.
     */
    public boolean isExist() {
        return isExist;
    }

    public void setExist(boolean exist) {
        isExist = exist;
    }

    public boolean isChatMessage() {
        return isChatMessage;
    }

    public void setChatMessage(boolean chatMessage) {
        isChatMessage = chatMessage;
    }
}
