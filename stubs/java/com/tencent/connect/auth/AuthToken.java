/*
 * Stand-in for the Tencent QQ SDK's login token (com.tencent.connect.auth.AuthToken): the app id and, once a login
 * has answered, the signed-in account: openid, access token, and its profile (nickname, head image) as QQ knows it.
 */
package com.tencent.connect.auth;

public class AuthToken {
    private final String mAppId;
    private String mOpenId;
    private String mAccessToken;
    private String mNickname;
    private String mFigureUrl;

    public AuthToken(String appId) {
        mAppId = appId;
    }

    public void setAccount(String openId, String accessToken, String nickname, String figureUrl) {
        mOpenId = openId;
        mAccessToken = accessToken;
        mNickname = nickname;
        mFigureUrl = figureUrl;
    }

    public String getAppId() {
        return mAppId;
    }

    public String getOpenId() {
        return mOpenId;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public String getNickname() {
        return mNickname;
    }

    public String getFigureUrl() {
        return mFigureUrl;
    }
}
