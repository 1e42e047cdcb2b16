/*
 * Wraps a List of User in a field named response; getUserList and setUserList read and replace
 * that same reference.
 */
package com.edu.aiu.pmsaiu.models.user;

import com.edu.aiu.pmsaiu.models.User;

import java.util.List;

public class UserRes {

    List<User> response;

    public List<User> getUserList() {
        return response;
    }

    public void setUserList(List<User> userList) {
        response = userList;
    }

}
