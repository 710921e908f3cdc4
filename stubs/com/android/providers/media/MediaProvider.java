// Stand-in for Android's media provider (com.android.providers.media, authority "media"), which
// Robolectric lacks: the MediaStore tables the app reads, served from the real files in a folder.
package com.android.providers.media;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Every file under {@link #root} (by default the external storage folder) is a row of the "files"
 * table: _id, _display_name, _size, date_added, date_modified, mime_type, media_type, relative_path
 * and _data. content://media/external/images|video|audio/media and .../file select by media type,
 * a trailing id picks one row. Queries run as SQL on a fresh copy of the folder's listing, so
 * selections behave as on a device (the rows are handed back as a copy). insert creates an empty file, openFile opens it, delete
 * removes it. MediaStore.createDeleteRequest gets a PendingIntent that stands for the system's
 * confirmation: sending it (as Activity.startIntentSenderForResult does under Robolectric) is the
 * user's "Allow", and the files are deleted then; the caller's activity result is the harness's
 * to deliver.
 */
public class MediaProvider extends ContentProvider {
    private static final String CONFIRM = "com.android.providers.media.action.CONFIRM_DELETE";
    private static final String COLUMNS = "_id INTEGER PRIMARY KEY, _display_name TEXT, _size INTEGER,"
            + " date_added INTEGER, date_modified INTEGER, mime_type TEXT, media_type INTEGER,"
            + " relative_path TEXT, _data TEXT";

    /** The folder served; null means Environment.getExternalStorageDirectory(). */
    public static File root;

    private final Map<String, Long> ids = new HashMap<>();
    private long nextId = 1;
    private int requests;

    @Override
    public boolean onCreate() {
        getContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                for (Uri uri : intent.<Uri>getParcelableArrayListExtra("uris")) {
                    delete(uri, null, null);
                }
            }
        }, new IntentFilter(CONFIRM), Context.RECEIVER_NOT_EXPORTED);
        return true;
    }

    private File root() {
        return root != null ? root : Environment.getExternalStorageDirectory();
    }

    private synchronized long idOf(File file) {
        Long id = ids.get(file.getAbsolutePath());
        if (id == null) {
            id = nextId++;
            ids.put(file.getAbsolutePath(), id);
        }
        return id;
    }

    private static int mediaType(String mime) {
        if (mime.startsWith("image/")) return 1;
        if (mime.startsWith("audio/")) return 2;
        if (mime.startsWith("video/")) return 3;
        return 0;
    }

    private static String mime(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "jpg": case "jpeg": return "image/jpeg";
            case "png": return "image/png";
            case "webp": return "image/webp";
            case "gif": return "image/gif";
            case "mp4": return "video/mp4";
            case "3gp": return "video/3gpp";
            case "mkv": return "video/x-matroska";
            case "mp3": return "audio/mpeg";
            case "ogg": return "audio/ogg";
            case "wav": return "audio/x-wav";
            case "m4a": return "audio/mp4";
            case "pdf": return "application/pdf";
            case "txt": return "text/plain";
            case "apk": return "application/vnd.android.package-archive";
            default: return "application/octet-stream";
        }
    }

    /** The files table for the uri's collection (and id, if it has one), from the folder as it is now. */
    private SQLiteDatabase table(Uri uri) {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (" + COLUMNS + ")");
        ArrayList<File> files = new ArrayList<>();
        list(root(), files);
        int type = collection(uri);
        long id = id(uri);
        for (File file : files) {
            String mime = mime(file.getName());
            if ((type >= 0 && mediaType(mime) != type) || (id >= 0 && idOf(file) != id)) {
                continue;
            }
            String parent = root().toURI().relativize(file.getParentFile().toURI()).getPath();
            ContentValues row = new ContentValues();
            row.put("_id", idOf(file));
            row.put("_display_name", file.getName());
            row.put("_size", file.length());
            row.put("date_added", file.lastModified() / 1000);
            row.put("date_modified", file.lastModified() / 1000);
            row.put("mime_type", mime);
            row.put("media_type", mediaType(mime));
            row.put("relative_path", parent);
            row.put("_data", file.getAbsolutePath());
            db.insert("files", null, row);
        }
        return db;
    }

    private static void list(File dir, ArrayList<File> out) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) list(child, out);
            else out.add(child);
        }
    }

    /** The media type a collection uri holds (1 images, 2 audio, 3 video), or -1 for all files. */
    private static int collection(Uri uri) {
        String path = uri.getPath();
        if (path.contains("/images/")) return 1;
        if (path.contains("/audio/")) return 2;
        if (path.contains("/video/")) return 3;
        return -1;
    }

    private static long id(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+") ? Long.parseLong(last) : -1;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (uri.getPath().contains("/thumbnails")) {
            return new MatrixCursor(projection != null ? projection : new String[0]); // no thumbnails are kept
        }
        SQLiteDatabase db = table(uri);
        try (Cursor rows = db.query("files", projection, selection, selectionArgs, null, null, sortOrder)) {
            MatrixCursor copy = new MatrixCursor(rows.getColumnNames());
            while (rows.moveToNext()) {
                Object[] row = new Object[rows.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    row[i] = rows.getType(i) == Cursor.FIELD_TYPE_INTEGER ? (Object) rows.getLong(i) : rows.getString(i);
                }
                copy.addRow(row);
            }
            return copy;
        } finally {
            db.close();
        }
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor c = query(uri, new String[] {"mime_type"}, null, null, null)) {
            return id(uri) >= 0 && c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String path = values.getAsString("relative_path");
        File dir = new File(root(), path != null ? path : collection(uri) == 1 ? "Pictures" : "Download");
        File file = new File(dir, values.getAsString("_display_name"));
        try {
            dir.mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        return ContentUris.withAppendedId(uri, idOf(file));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        try (Cursor c = query(uri, new String[] {"_data"}, selection, selectionArgs, null)) {
            while (c.moveToNext()) {
                if (new File(c.getString(0)).delete()) count++;
            }
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor c = query(uri, new String[] {"_data"}, null, null, null)) {
            if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"create_delete_request".equals(method)) return null;
        ClipData clip = extras.getParcelable("clip_data");
        ArrayList<Uri> uris = new ArrayList<>();
        for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        Intent confirm = new Intent(CONFIRM).setPackage(getContext().getPackageName()).putParcelableArrayListExtra("uris", uris);
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getBroadcast(getContext(), requests++, confirm, PendingIntent.FLAG_IMMUTABLE));
        return result;
    }
}
