/*
 * Read-only holder for a single dictValue string.
 */
package com.quararia.fingertip.model;

public class Dictionary {
    private String dictValue;

    public String getDictValue() {
        return dictValue;
    }
}
