// Stands in for LitePal's LitePalSupport (org.litepal.crud): the base class of a stored row, with
// save() and delete() over the table that org.litepal.LitePal (also a stand-in) keeps per class.
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePalSupport {
    /** Row id; 0 until saved. */
    private long id;

    /**
     * Inserts the row, or updates it when it was saved or found before.
     */
    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                Object value = field.get(this);
                if (value == null) {
                    values.putNull(field.getName());
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (id > 0) {
            return LitePal.database(getClass()).update(getClass().getSimpleName(), values, "id = ?",
                    new String[]{String.valueOf(id)}) > 0;
        }
        id = LitePal.database(getClass()).insert(getClass().getSimpleName(), null, values);
        return id > 0;
    }

    /**
     * Deletes the saved row; returns the number of rows deleted.
     */
    public int delete() {
        if (id <= 0) {
            return 0;
        }
        int count = LitePal.database(getClass()).delete(getClass().getSimpleName(), "id = ?",
                new String[]{String.valueOf(id)});
        id = 0;
        return count;
    }

    /**
     * The stored fields: the class's own non-static String, int and long fields.
     */
    public static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            Class<?> t = field.getType();
            if (!Modifier.isStatic(field.getModifiers()) && (t == String.class || t == int.class || t == long.class)) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    public static void setId(LitePalSupport row, long id) {
        row.id = id;
    }
}
