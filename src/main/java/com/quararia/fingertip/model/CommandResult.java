/*
 * Read-only wrapper for one result string.
 */
package com.quararia.fingertip.model;

public class CommandResult {
    private String result;

    public String getResult() {
        return result;
    }
}
