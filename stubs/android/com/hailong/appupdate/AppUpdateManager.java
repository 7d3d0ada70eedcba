// Stand-in for the hailong app-update library's AppUpdateManager: build() shows a plain dialog with the update notes; "update" opens the apk URL.
package com.hailong.appupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class AppUpdateManager {
    private AppUpdateManager(Builder b) {
        AlertDialog.Builder d = new AlertDialog.Builder(b.activity)
                .setTitle("发现新版本")
                .setMessage(TextUtils.join("\n", b.content))
                .setCancelable(!b.force)
                .setPositiveButton("立即更新", (di, which) ->
                        b.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(b.apkUrl))));
        if (!b.force) d.setNegativeButton("以后再说", null);
        d.show();
    }

    public static class Builder {
        private final Activity activity;
        private String apkUrl;
        private String[] content = new String[0];
        private boolean force;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder apkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
            return this;
        }

        public Builder updateContent(String[] content) {
            this.content = content;
            return this;
        }

        public Builder updateForce(boolean force) {
            this.force = force;
            return this;
        }

        public AppUpdateManager build() {
            return new AppUpdateManager(this);
        }
    }
}
