/*
 * Carries an update check reply: a version code, a must-upgrade flag held as an int, a download
 * URL and an update log, all read-only.
 */
package com.quararia.fingertip.model;

public class Update {
    private String code;
    private int mustUpgrade;
    private String downloadUrl;
    private String updateLog;

    public String getCode() {
        return code;
    }

    public int getMustUpgrade() {
        return mustUpgrade;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getUpdateLog() {
        return updateLog;
    }
}
