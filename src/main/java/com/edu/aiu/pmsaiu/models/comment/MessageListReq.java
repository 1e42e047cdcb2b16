package com.edu.aiu.pmsaiu.models.comment;

import com.edu.aiu.pmsaiu.models.RequestWithAuth;

/**
 * Body of RepComments/GetRepComments: the comments of one prospect.
 */
public class MessageListReq extends RequestWithAuth {
    private int ProspectID;

    public void setProspectID(int prospectID) {
        ProspectID = prospectID;
    }
}
