package com.melsatix.newsms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.melsatix.newsms.common.U8SQLiteHelper;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class FavorActivityTest extends AppTestBase {

    private static void store(String id, String category, String title, String addTime) {
        HashMap<String, Object> row = new HashMap<String, Object>();
        row.put("ID", id);
        row.put("Title", title);
        row.put("Content", "text of " + id);
        row.put("LayoutID", 1);
        row.put("LayoutName", category);
        row.put("AddTime", addTime);
        U8SQLiteHelper db = new U8SQLiteHelper(RuntimeEnvironment.getApplication());
        db.insertData(db, row);
    }

    /** Long-presses a row and picks an item of its context menu. */
    private static void longPress(FavorActivity favor, int row, int item) {
        ListView list = favor.findViewById(R.id.Flist_ListView01);
        list.getChildAt(row).performLongClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        menu.getListView().performItemClick(null, item, item);
        idleMainLooper();
    }

    @Test
    public void listsNewestFirstAndSendsOrDeletesOnLongPress() {
        store("101", "Greetings", "Good morning", "2026-11-02 08:10:00");
        store("201", "Jokes", "[Old] The clock", "2026-11-05 09:00:00");
        FavorActivity favor = Robolectric.buildActivity(FavorActivity.class).setup().get();
        assertEquals(favor.getString(R.string.str_favorites_list), text(favor, R.id.Flist_title_bar_content));
        ListView list = favor.findViewById(R.id.Flist_ListView01);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("[Jokes][Old] The clock", text(favor, R.id.FlistItemTitle));

        longPress(favor, 0, 0);
        assertEquals("The clock\ntext of 201", next(favor).getStringExtra("sms_body"));
        longPress(favor, 0, 1);
        Intent email = next(favor).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("[Jokes][Old] The clock", email.getStringExtra(Intent.EXTRA_SUBJECT));

        longPress(favor, 0, 2);
        assertTrue(favor.isFinishing());
        assertEquals(favor.getString(R.string.str_delete_success), ShadowToast.getTextOfLatestToast());
        favor = Robolectric.buildActivity(FavorActivity.class, next(favor)).setup().get();
        list = favor.findViewById(R.id.Flist_ListView01);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("[Greetings]Good morning", text(favor, R.id.FlistItemTitle));
    }

    @Test
    public void backImageAndMenuCloseOrInform() {
        FavorActivity favor = Robolectric.buildActivity(FavorActivity.class).setup().get();
        shadowOf(favor).clickMenuItem(0);
        assertEquals(favor.getString(R.string.app_about_msg),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        shadowOf(favor).clickMenuItem(1);
        assertTrue(favor.isFinishing());

        favor = Robolectric.buildActivity(FavorActivity.class).setup().get();
        favor.findViewById(R.id.flistBackButtontoMain).performClick();
        assertTrue(favor.isFinishing());
    }
}
