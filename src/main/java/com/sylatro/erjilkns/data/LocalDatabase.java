/*
 * Serves the question bank from one SQLite handle that init opens and every other method shares,
 * so init must run first. Reads go through one reflective mapper that fills the public field of
 * the entity named after each selected column. Writes change one int column of one row picked by
 * id. On the first open, before tiku.db exists, the helper builds the tables and rows by running a
 * bundled SQL script.
 */
package com.sylatro.erjilkns.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sylatro.erjilkns.entity.ClassEntity;
import com.sylatro.erjilkns.entity.JisuanjiModel;
import com.sylatro.erjilkns.entity.OpratorItem;
import com.sylatro.erjilkns.entity.SelectItem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The bundled question bank: an SQLite database created from assets/db/init.sql on first open.
 * Rows map onto the entity classes by column name.
 */
public class LocalDatabase {
    /** Operation question types in typeid order (1, 2, 3), as OperatorAdapter labels them. */
    private static final List<String> OPERATOR_TYPES = Arrays.asList("字处理题", "电子表格题", "演示文稿题");

    private static SQLiteDatabase db;

    public static void init(Context context) {
        // getWritableDatabase creates the file and runs Helper.onCreate when tiku.db does not
        // exist yet.
        db = new Helper(context.getApplicationContext()).getWritableDatabase();
    }

    public static List<SelectItem> getAllSelectItems() {
        return query(SelectItem.class, "SELECT * FROM select_item ORDER BY item, id");
    }

    public static List<SelectItem> getFavoriteSelectItems() {
        // Favourites are rows whose shoucang column holds 1; the value goes in as the string
        // argument "1".
        return query(SelectItem.class, "SELECT * FROM select_item WHERE shoucang = ? ORDER BY item, id", "1");
    }

    /** Same order for the wrong-question list and the screen that pages through it. */
    public static List<SelectItem> getFlaggedSelectItems() {
        return query(SelectItem.class, "SELECT * FROM select_item WHERE flag = ? ORDER BY item, id", "1");
    }

    public static void updateSelectItemFlag(SelectItem item) {
        // Writes the item's current flag to the row with its id; an id that matches no row changes
        // nothing.
        update("select_item", "flag", item.flag, item.id);
    }

    public static void updateSelectItemFavorite(SelectItem item) {
        update("select_item", "shoucang", item.shoucang, item.id);
    }

    /** An unknown type title gives an empty list. */
    public static List<OpratorItem> getOperatorsByType(String title) {
        // Maps the title to its 1-based typeid, e.g. "电子表格题" is at index 1 and gives "2", while an
        // unknown title gives -1 + 1, that is "0".
        String typeid = String.valueOf(OPERATOR_TYPES.indexOf(title) + 1);
        return query(OpratorItem.class, "SELECT * FROM oprator_item WHERE typeid = ? ORDER BY id", typeid);
    }

    public static OpratorItem getOperatorById(String id) {
        List<OpratorItem> items = query(OpratorItem.class, "SELECT * FROM oprator_item WHERE id = ?", id);
        // Returns null when no row has that id.
        return items.isEmpty() ? null : items.get(0);
    }

    public static List<OpratorItem> getFavoriteOperators() {
        return query(OpratorItem.class, "SELECT * FROM oprator_item WHERE shoucang = ? ORDER BY id", "1");
    }

    public static void updateOperatorFavorite(OpratorItem item) {
        update("oprator_item", "shoucang", item.shoucang, item.id);
    }

    /** Rows in stored order; the chapter screens sort them themselves. */
    public static List<ClassEntity> getClassesByFatherId(String fatherId) {
        return query(ClassEntity.class, "SELECT * FROM class_entity WHERE fatherclassid = ? ORDER BY rowid", fatherId);
    }

    public static List<JisuanjiModel> getJisuanjiModels() {
        // Only title and content are selected, so only those two fields of each model are filled.
        return query(JisuanjiModel.class, "SELECT title, content FROM jisuanji ORDER BY id");
    }

    private static void update(String table, String column, int value, int id) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        db.update(table, values, "id = ?", new String[]{String.valueOf(id)});
    }

    /** Each column fills the public field of the same name (int or String). */
    private static <T> List<T> query(Class<T> type, String sql, String... args) {
        List<T> rows = new ArrayList<>();
        // The cursor is closed whether the loop ends normally or a reflective step throws.
        try (Cursor cursor = db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                T row = type.getDeclaredConstructor().newInstance();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Each column needs a public field of exactly that name; a missing one throws
                    // NoSuchFieldException, which is rethrown below as IllegalStateException.
                    Field field = type.getField(cursor.getColumnName(i));
                    // int fields take getInt; every other field is assigned getString, so mapped
                    // fields are expected to be int or String.
                    field.set(row, field.getType() == int.class ? (Object) cursor.getInt(i) : cursor.getString(i));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    private static class Helper extends SQLiteOpenHelper {
        private final Context context;

        Helper(Context context) {
            // Version 1: onCreate runs only when the file is new, and onUpgrade is never reached
            // while this stays 1.
            super(context, "tiku.db", null, 1);
            this.context = context;
        }

        /** Runs the bundled script; its statements end with ";" at the end of a line. */
        @Override
        public void onCreate(SQLiteDatabase db) {
            try (InputStream in = context.getAssets().open("db/init.sql")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // Splits where ";" is followed by optional whitespace and a newline, e.g. "INSERT
                // …;\nINSERT …;\n" gives two statements plus an empty tail that the check below
                // skips.
                for (String sql : out.toString("UTF-8").split(";\\s*\\n")) {
                    if (!sql.trim().isEmpty()) {
                        db.execSQL(sql);
                    }
                }
            } catch (IOException e) {
                // Throwing here leaves the helper's creation transaction unfinished, so the
                // version stays unset and the next open runs onCreate again.
                throw new IllegalStateException("db/init.sql", e);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
