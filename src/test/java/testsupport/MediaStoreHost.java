// Stand-in for the device's media store (authority "media") as it answers an app built for API 28: pictures inserted by path.
package testsupport;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps the files inserted by path, finds them by path, and lets the resolver read them by their content Uri. */
public class MediaStoreHost extends ContentProvider {

    private final Map<Long, String> paths = new LinkedHashMap<>();

    /** Puts this media store in place of the one the runtime brings. */
    public static void install() {
        org.robolectric.Robolectric.buildContentProvider(MediaStoreHost.class).create("media");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        long id = paths.size() + 1;
        String path = values.getAsString(MediaStore.MediaColumns.DATA);
        paths.put(id, path);
        Uri item = ContentUris.withAppendedId(uri, id);
        // the runtime's resolver reads a content Uri through a stream registered for it
        org.robolectric.Shadows.shadowOf(getContext().getContentResolver()).registerInputStreamSupplier(item, () -> {
            try {
                return new java.io.FileInputStream(path);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return item;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor c = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA});
        for (Map.Entry<Long, String> e : paths.entrySet()) {
            if (args == null || args.length == 0 || args[0].equals(e.getValue())) c.addRow(new Object[]{e.getKey(), e.getValue()});
        }
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }
}
