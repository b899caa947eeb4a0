package com.melsatix.newsms.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.melsatix.newsms.activity.EntryActivity;
import com.melsatix.newsms.activity.FavorActivity;
import com.melsatix.newsms.activity.R;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The public helpers that no screen calls. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void retryDialogUpdateAndKeywords() {
        FavorActivity screen = Robolectric.buildActivity(FavorActivity.class).setup().get();
        new U8NetWorkAvailable(screen).EntryConnectGetContentFail();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.www_title_timeout), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        assertEquals(EntryActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());

        HashMap<String, Object> row = new HashMap<String, Object>();
        row.put("ID", "7");
        row.put("Title", "Before");
        row.put("Content", "text");
        row.put("LayoutID", "1");
        row.put("LayoutName", "Greetings");
        row.put("AddTime", "2026-11-02 08:10:00");
        U8SQLiteHelper db = new U8SQLiteHelper(screen);
        db.insertData(db, row);
        row.put("Title", "After");
        db.updateData(db, row);
        assertEquals("[Greetings]After", db.queryData(db).get(0).get("Title"));

        assertEquals(15, U8AdKeyWord.keyword().size());
        assertTrue(U8AdKeyWord.keyword().contains("liquid crystal"));
    }
}
