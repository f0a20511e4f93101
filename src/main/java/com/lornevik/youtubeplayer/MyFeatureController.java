package com.lornevik.youtubeplayer;

import com.lornevik.youtubeplayer.login.UserDetailsInfo;

/**
 * Holds the logged-in user's SmartCookie details for the life of the process. LoginActivity sets
 * them; the SmartCookie screens read them.
 */
public class MyFeatureController {
    private static MyFeatureController controller;
    private UserDetailsInfo userInfo;
    private String entityId;

    public static MyFeatureController getInstance() {
        if (controller == null) {
            controller = new MyFeatureController();
        }
        return controller;
    }

    public UserDetailsInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserDetailsInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }
}
