package com.edu.aiu.pmsaiu.models.user;

/**
 * Body of Users/SignIn. The device fields are set only when the device has an id.
 */
public class SignInReq {
    private String AuthKey;
    private String UserName;
    private String Password;
    private String DeviceToken;
    private String DeviceType;

    public void setAuthKey(String authKey) {
        AuthKey = authKey;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setDeviceToken(String deviceToken) {
        DeviceToken = deviceToken;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }
}
