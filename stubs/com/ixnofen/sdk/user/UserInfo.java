/*
 * Stand-in for the channel SDK (JZSDK), which no registry serves: the signed-in user.
 */
package com.ixnofen.sdk.user;

public class UserInfo {

    private final String userid;
    private final String token;

    public UserInfo(String userid, String token) {

        this.userid = userid;
        this.token = token;
    }

    public String getUserid() {

        return userid;
    }

    public String getToken() {

        return token;
    }

    @Override
    public String toString() {

        return "UserInfo{userid=" + userid + "}";
    }
}
