package Helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the sangraha names and texts from the database shipped in assets/databases/laxmi.db.
 */
public class DatabaseAccess {
    private static DatabaseAccess instance;
    private final DatabaseOpenHelper openHelper;
    private SQLiteDatabase database;

    /**
     * Copies the database out of the assets the first time it is opened.
     */
    static class DatabaseOpenHelper extends SQLiteAssetHelper {
        DatabaseOpenHelper(Context context) {
            super(context, "laxmi.db", null, 1);
        }
    }

    private DatabaseAccess(Context context) {
        openHelper = new DatabaseOpenHelper(context);
    }

    public static synchronized DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccess(context.getApplicationContext());
        }
        return instance;
    }

    public void open() {
        database = openHelper.getReadableDatabase();
    }

    public void close() {
        if (database != null) {
            database.close();
        }
    }

    public List<String> getSangrahaName() {
        return readColumn("name");
    }

    public List<String> getSangrahaText() {
        return readColumn("text");
    }

    /**
     * Both columns are read in row order, so a name and its text share an index.
     */
    private List<String> readColumn(String column) {
        List<String> list = new ArrayList<>();
        Cursor cursor = database.query("sangraha", new String[]{column}, null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }
}
