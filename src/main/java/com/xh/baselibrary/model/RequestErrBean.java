/*
 * Holds an error type and message set at construction; only the type has a getter.
 */
package com.xh.baselibrary.model;

public class RequestErrBean {
    private String errorType;
    private String errorMsg;

    public RequestErrBean(String errorType, String errorMsg) {
        this.errorType = errorType;
        this.errorMsg = errorMsg;
    }

    public String getErrorType() {
        return errorType;
    }
}
