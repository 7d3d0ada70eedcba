/*
 * Parses a token reply: an int code and a nested Result whose only field is the token string.
 */
package com.quararia.fingertip.model.czb;

public class CzbToken {
    private int code;
    private Result result;

    public int getCode() {
        return code;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
