package com.example.chatgpt.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.example.chatgpt.data.dto.file.MyFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UtilsJava {

    public interface ICallBack {
        void onDelete();

        void onCancel();
    }

    /**
     * Registers the launcher that carries the system's delete confirmation; must be called before
     * the activity is started. OK reports onDelete, anything else onCancel.
     */
    public static ActivityResultLauncher<IntentSenderRequest> requestLauncher(AppCompatActivity activity, ICallBack callBack) {
        return activity.registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> {
            // Any result other than OK, including the user backing out, is reported as cancel.
            if (result.getResultCode() == Activity.RESULT_OK) {
                callBack.onDelete();
            } else {
                callBack.onCancel();
            }
        });
    }

    /**
     * Asks the system to delete the files' MediaStore entries; the answer comes back through the
     * launcher made by requestLauncher. Null entries are skipped.
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    public static void deleteFileAndroid11(AppCompatActivity activity, List<MyFile> files, ActivityResultLauncher<IntentSenderRequest> launcher) {
        // Returns without calling either callback when the activity or launcher is missing.
        if (activity == null || launcher == null) return;
        List<Uri> uris = new ArrayList<>();
        for (MyFile file : files) {
            if (file != null) {
                // Only the MediaStore id is used; the file's path plays no part in the request.
                uris.add(MediaStore.Files.getContentUri("external", file.getId()));
            }
        }
        // createDeleteRequest exists only from API 30, hence the RequiresApi(R) mark.
        PendingIntent pendingIntent = MediaStore.createDeleteRequest(activity.getContentResolver(), uris);
        launcher.launch(new IntentSenderRequest.Builder(pendingIntent.getIntentSender()).build());
    }

    public static int dpToPx(float dp, Context context) {
        // Rounded to the nearest pixel: 10 dp at density 2.75 is 27.5, giving 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Returns a copy of the image with the watermark drawn in its bottom-right corner.
     */
    public static Bitmap addImageWatermark(Bitmap src, Bitmap watermark) {
        // The copy is mutable, which a Canvas needs; src is left untouched.
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        // Offsets are the result size minus the watermark size. A 200x100 mark on 1080x1920 lands
        // at (880, 1820).
        canvas.drawBitmap(watermark, result.getWidth() - watermark.getWidth(), result.getHeight() - watermark.getHeight(), null);
        return result;
    }

    /**
     * Writes the bitmap to a new file in the cache folder: PNG when png is set, otherwise JPEG,
     * with the quality lowered in steps of 10 (down to 10) until it fits in maxSizeKb. A failed
     * write is only printed, and the file is still returned.
     */
    public static File bitmapToFile(Context context, Bitmap bitmap, int maxSizeKb, boolean png) {
        Bitmap.CompressFormat format = png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(format, quality, stream);
        // PNG ignores quality, so only JPEG loops, with at most nine retries from 90 down to 10.
        // The last output is kept even if still too big. 500 KB is 512000 bytes.
        while (!png && stream.size() > maxSizeKb * 1024 && quality > 10) {
            stream.reset();
            quality -= 10;
            bitmap.compress(format, quality, stream);
        }
        // Named by the current millisecond, so two calls within one millisecond write the same
        // file.
        File file = new File(context.getCacheDir(), "image_" + System.currentTimeMillis() + (png ? ".png" : ".jpg"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            stream.writeTo(out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
