package com.evdenix.app.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a login: the account and the server's settings.
 */
public class XtreamAuthResponse {
    @SerializedName("user_info")
    public UserInfo userInfo;
    @SerializedName("server_info")
    public ServerInfo serverInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public ServerInfo getServerInfo() {
        return serverInfo;
    }

    /** The account part of the login answer. */
    public static class UserInfo {
        public String username;
        public String password;
        public String message;
        public int auth;
        public String status;
        @SerializedName("exp_date")
        public String expDate;

        /**
         * True for an authorised account that the server reports "Active" and whose expiry (epoch
         * seconds), when given, is still ahead.
         */
        public boolean isActive() {
            // auth must be exactly 1, and status "Active" in any letter case.
            if (auth != 1 || !"Active".equalsIgnoreCase(status)) {
                return false;
            }
            // No expiry, or the literal text "null", means the account does not expire.
            if (expDate == null || expDate.isEmpty() || expDate.equalsIgnoreCase("null")) {
                return true;
            }
            try {
                // Seconds to milliseconds before comparing: 1700000000 becomes 1700000000000. An
                // expiry equal to now counts as expired.
                return Long.parseLong(expDate) * 1000L > System.currentTimeMillis();
            } catch (NumberFormatException e) {
                // An unparsable expiry counts as inactive.
                return false;
            }
        }
    }

    /** The server part of the login answer. */
    public static class ServerInfo {
        public String timezone;
    }
}
