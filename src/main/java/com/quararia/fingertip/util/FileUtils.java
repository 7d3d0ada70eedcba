/*
 * Saves a bitmap as a full-quality JPEG in the app's external Pictures folder, or in an internal
 * Pictures folder when there is none. It then asks the media scanner to index the file.
 */
package com.quararia.fingertip.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /** Writes the bitmap as a JPEG into the app's Pictures folder and tells the media scanner. */
    public static void saveBitmap(Activity activity, Bitmap bitmap, String fileName) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable, so the file goes
        // under internal files instead.
        if (dir == null) dir = new File(activity.getFilesDir(), Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Log.e("FileUtils", "saveBitmap", e);
            // Returning here skips the media scan for a file that failed to write.
            return;
        }
        MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, null);
    }
}
