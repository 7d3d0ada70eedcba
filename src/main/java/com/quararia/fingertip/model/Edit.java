/*
 * Immutable title and value pair: both are fixed by the constructor, and there are no setters.
 */
package com.quararia.fingertip.model;

public class Edit {
    private String title;
    private String value;

    public Edit(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
