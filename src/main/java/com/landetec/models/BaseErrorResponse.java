/*
 * Gson-mapped error body holding a domain, an integer code and a nested user_info object whose
 * error string getError() unwraps.
 */
package com.landetec.models;

import com.google.gson.annotations.SerializedName;

public class BaseErrorResponse {

    public BaseErrorResponse() {

    }

    @SerializedName("domain")
    private String domain;

    /**
     * Stays 0 when the JSON has no "code" key, because the field is a primitive int.
     */
    @SerializedName("code")
    private int errorCode;

    @SerializedName("user_info")
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return this.userInfo;
    }


    public String getDomain() {
        return domain;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Reads straight through userInfo, so a body without a user_info object throws
     * NullPointerException here.
     */
    public String getError() {
        return userInfo.error;
    }

    public static class UserInfo {

        @SerializedName("error")
        String error;

    }

}
