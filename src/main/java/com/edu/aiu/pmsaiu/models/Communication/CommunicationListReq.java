package com.edu.aiu.pmsaiu.models.Communication;

import com.edu.aiu.pmsaiu.models.RequestWithAuth;

/**
 * Body of Communication/GetCommunication: one folder (ListType Inbox, Sent, Drafts or Trashed),
 * paged by Offset and Limit.
 */
public class CommunicationListReq extends RequestWithAuth {
    private String ListType;
    private String Offset;
    private String Limit;

    public void setListType(String listType) {
        ListType = listType;
    }

    public void setOffset(String offset) {
        Offset = offset;
    }

    public void setLimit(String limit) {
        Limit = limit;
    }
}
