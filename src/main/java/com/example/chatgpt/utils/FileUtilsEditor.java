package com.example.chatgpt.utils;

import android.content.Context;
import android.os.Environment;

import com.veltanex.challengeapp.filter.R;

/**
 * Where the app's results are saved and where the gallery looks for them.
 */
public class FileUtilsEditor {
    private final Context context;

    public FileUtilsEditor(Context context) {
        this.context = context;
    }

    /**
     * DCIM/&lt;app name&gt; in shared storage, so the media store lists the saved files.
     */
    public String getPathFolder() {
        // This only builds the path; the folder is not created here. Changing app_name moves where
        // results go.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath()
                + "/" + context.getString(R.string.app_name);
    }
}
