package com.quararia.fingertip.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class PermissionUtil {
    public static final int REQUEST_SD_CARD = 11005;

    /**
     * True when files may be written. Otherwise asks for the storage permission with request code
     * 11005 and returns false. From Android 10 on no permission is needed.
     */
    public static boolean checkSdCard(Fragment fragment) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return true;
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_SD_CARD);
        return false;
    }
}
