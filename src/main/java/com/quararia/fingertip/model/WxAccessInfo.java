/*
 * Holds an app token, a phone number and a nested WxMsg with the WeChat access token. Both classes
 * are Serializable, so the whole object can travel as an Intent extra, as SetPwdActivity reads it.
 */
package com.quararia.fingertip.model;

import java.io.Serializable;

public class WxAccessInfo implements Serializable {
    private String token;
    private String phone;
    private WxMsg wxMsg;

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public WxMsg getWxMsg() {
        return wxMsg;
    }

    public static class WxMsg implements Serializable {
        private String access_token;

        public String getAccess_token() {
            return access_token;
        }
    }
}
