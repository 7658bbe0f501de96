package mediaprovider;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device's media provider (authority "media"), which the device has and the
 * app's build does not: whoever plays the device (the tests, the start command) registers it.
 * Queries on the files collection are answered from the files on external storage, kept in an
 * in-memory SQLite table that each query brings up to date with the disk (new files get the next
 * id, gone files lose their row), with the caller's selection and sort order. A delete request
 * (MediaStore.createDeleteRequest) is a PendingIntent to the confirmation; confirming it, as the
 * system's dialog does, deletes the files and their rows.
 */
public class MediaProvider extends ContentProvider {
    /** MediaStore's own (hidden) names for the delete request call. */
    static final String CREATE_DELETE_REQUEST_CALL = "create_delete_request";
    static final String EXTRA_CLIP_DATA = "clip_data";
    static final String EXTRA_RESULT = "result";
    /** The action of the intent a delete request carries: the system's confirmation. */
    public static final String ACTION_CONFIRM_DELETE = "mediaprovider.action.CONFIRM_DELETE";

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT,"
                + " _display_name TEXT, mime_type TEXT, _size INTEGER, date_added INTEGER,"
                + " date_modified INTEGER, _data TEXT UNIQUE)");
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection,
                                     String[] selectionArgs, String sortOrder) {
        scan();
        // The uri is ignored: every collection is this one table, unlike on the device.
        return db.query("files", projection, selection, selectionArgs, null, null, sortOrder);
    }

    /** Deletes one item (content://media/external/file/ID): its file and its row. */
    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        String[] id = {String.valueOf(ContentUris.parseId(uri))};
        try (Cursor row = db.query("files", new String[]{"_data"}, "_id = ?", id, null, null, null)) {
            if (!row.moveToFirst()) return 0;
            new File(row.getString(0)).delete();
        }
        return db.delete("files", "_id = ?", id);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!CREATE_DELETE_REQUEST_CALL.equals(method)) return null;
        Intent confirm = new Intent(ACTION_CONFIRM_DELETE);
        confirm.setClipData(extras.getParcelable(EXTRA_CLIP_DATA));
        Bundle result = new Bundle();
        result.putParcelable(EXTRA_RESULT, PendingIntent.getActivity(getContext(), 0, confirm,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    /**
     * What the system's dialog does when the user allows a delete request: deletes each item the
     * request names. Returns how many were deleted.
     */
    public static int confirm(Context context, Intent request) {
        ClipData items = request.getClipData();
        int deleted = 0;
        for (int i = 0; i < items.getItemCount(); i++) {
            deleted += context.getContentResolver().delete(items.getItemAt(i).getUri(), null, null);
        }
        return deleted;
    }

    /** Rows for files on external storage not yet listed; drops rows whose file is gone. */
    private void scan() {
        List<File> files = new ArrayList<>();
        walk(Environment.getExternalStorageDirectory(), files);
        List<String> gone = new ArrayList<>();
        try (Cursor rows = db.query("files", new String[]{"_data"}, null, null, null, null, null)) {
            while (rows.moveToNext()) {
                if (!new File(rows.getString(0)).exists()) gone.add(rows.getString(0));
            }
        }
        for (String path : gone) db.delete("files", "_data = ?", new String[]{path});
        MimeTypeMap types = MimeTypeMap.getSingleton();
        for (File file : files) {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            ContentValues values = new ContentValues();
            values.put("title", dot > 0 ? name.substring(0, dot) : name);
            values.put("_display_name", name);
            values.put("mime_type", types.getMimeTypeFromExtension(
                    dot > 0 ? name.substring(dot + 1).toLowerCase() : ""));
            values.put("_size", file.length());
            values.put("date_added", file.lastModified() / 1000);
            values.put("date_modified", file.lastModified() / 1000);
            values.put("_data", file.getAbsolutePath());
            db.insertWithOnConflict("files", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        }
    }

    private static void walk(File dir, List<File> into) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) walk(child, into);
            else into.add(child);
        }
    }

    /**
     * Null for every uri; the device's provider reports the item's MIME type.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Adds nothing and returns null; the device's provider inserts a row and returns its uri.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    /**
     * Changes nothing; the device's provider updates the matching rows.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
