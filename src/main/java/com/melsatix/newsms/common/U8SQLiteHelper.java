/*
 * Keeps records of layout id, layout name, title, content and add time in one local SQLite table,
 * and reads them back as a list of maps, newest add time first. The insert, update, delete and
 * query methods each get a database from the helper passed in rather than from this instance, and
 * close it after use. Callers pass maps keyed "ID", "Title", "Content", "LayoutID", "LayoutName"
 * and "AddTime". The query returns a different key set: the layout name is folded into "Title",
 * and the add time comes back as "OpTime".
 */
package com.melsatix.newsms.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class U8SQLiteHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = U8Constants.LOCAL_DB_NAME;
    private static final int DATABASE_VERSION = 1;
    private final String TABLE_NAME = U8Constants.LOCAL_TABLE_NAME;
    /**
     * All columns but id are declared varchar, so SQLite stores them with text affinity and
     * compares them as strings.
     */
    private final String CREATE_TABLE = "create table if not exists " + TABLE_NAME
            + " (id integer primary key," + "layoutid varchar,layoutname varchar,title varchar,content varchar,addtime varchar)";
    
    public final String KEY_ID = "id";
    public final String KEY_LAYOUTID = "layoutid";
    public final String KEY_LAYOUTNAME = "layoutname";
    public final String KEY_TITLE = "title";
    public final String KEY_CONTENT = "content";
    public final String KEY_ADDTIME = "addtime";

    public U8SQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table on a version change deletes every stored row before the empty table
        // is recreated.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public U8SQLiteHelper myHelper = null;

    // 添加
    public long insertData(U8SQLiteHelper myHelper, HashMap<String, Object> rowValue) {
        long rowId = 0;
        SQLiteDatabase db = myHelper.getWritableDatabase();
        ContentValues values = new ContentValues();

        // All six keys must be present and non-null, because toString on a missing key throws
        // here, before the try block, and the exception reaches the caller.
        values.put(KEY_ID, rowValue.get("ID").toString());
        values.put(KEY_TITLE, rowValue.get("Title").toString());
        values.put(KEY_CONTENT, rowValue.get("Content").toString());
        values.put(KEY_LAYOUTID, rowValue.get("LayoutID").toString());
        values.put(KEY_LAYOUTNAME, rowValue.get("LayoutName").toString());
        // The add time is stored with one trailing space, while updateData writes the same field
        // without it.
        values.put(KEY_ADDTIME, rowValue.get("AddTime").toString() + " ");

        try {
            // insert returns -1 rather than throwing when a row with the same id already exists,
            // so callers must check for -1. rowId stays 0 only if an exception is caught.
            rowId = db.insert(TABLE_NAME, KEY_ID, values);
            db.close();
        } catch (Exception e) {

        }
        return rowId;
    }

    // 更新
    public void updateData(U8SQLiteHelper myHelper, HashMap<String, Object> rowValue) {
        SQLiteDatabase db = myHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_ID, rowValue.get("ID").toString());
        values.put(KEY_TITLE, rowValue.get("Title").toString());
        values.put(KEY_CONTENT, rowValue.get("Content").toString());
        values.put(KEY_LAYOUTID, rowValue.get("LayoutID").toString());
        values.put(KEY_LAYOUTNAME, rowValue.get("LayoutName").toString());
        values.put(KEY_ADDTIME, rowValue.get("AddTime").toString());

        try {
            // The row is matched on the id as a string, and the id column is rewritten with that
            // same value. If no row matches, nothing changes.
            db.update(TABLE_NAME, values, KEY_ID + " = ?", new String[] { rowValue.get("ID").toString() });
            db.close();
        } catch (Exception e) {

        }
    }

    //删除
    public void deleteData(U8SQLiteHelper myHelper, int id) {
        try {
            SQLiteDatabase db = myHelper.getWritableDatabase();
            // The int id is joined straight into the where clause, so it can only ever be a
            // number.
            db.delete(TABLE_NAME, KEY_ID + "=" + id, null);
            db.close();
        } catch (Exception e) {
            
        }
    }
    
  //查询
    public ArrayList<HashMap<String, Object>> queryData(U8SQLiteHelper myHelper){
        SQLiteDatabase db = myHelper.getReadableDatabase();
        // Sorting by addtime is done on text, so the order is the lexical order of the stored
        // strings.
        Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, "addtime desc");
        ArrayList<HashMap<String, Object>>listItem=new ArrayList<HashMap<String,Object>>();
        
        int idIndex = cursor.getColumnIndex(KEY_ID);
        int titleIndex = cursor.getColumnIndex(KEY_TITLE);
        int contentIndex = cursor.getColumnIndex(KEY_CONTENT);
        int layoutidIndex = cursor.getColumnIndex(KEY_LAYOUTID);
        int layoutnameIndex = cursor.getColumnIndex(KEY_LAYOUTNAME);
        int addtimeIndex = cursor.getColumnIndex(KEY_ADDTIME);
        //Cursor表针指向表第一行
        cursor.moveToFirst();
        //Cursor表针不指向最后一行的下一行
        while (!cursor.isAfterLast()) {
            // On an empty table, moveToFirst leaves the cursor after the last row, so this loop is
            // skipped and an empty list is returned.
            HashMap<String, Object> map = new HashMap<String, Object>();
            // For example, layout name "Sports" and title "Goal" give "[Sports]Goal". The layout
            // name is not returned under a key of its own.
            map.put("Title", "[" + cursor.getString(layoutnameIndex) + "]" + cursor.getString(titleIndex));
            map.put("Content", cursor.getString(contentIndex));
            map.put("LayoutID", cursor.getString(layoutidIndex));
            map.put("ID", cursor.getString(idIndex));
            map.put("OpTime", cursor.getString(addtimeIndex));
            listItem.add(map);
            cursor.moveToNext();
        }
        cursor.close();
        db.close();
        return listItem;
    }
}
