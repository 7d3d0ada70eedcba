/*
 * Read-only holder for one string value, currentIntegral.
 */
package com.quararia.fingertip.model;

public class Award {
    private String currentIntegral;

    public String getCurrentIntegral() {
        return currentIntegral;
    }
}
