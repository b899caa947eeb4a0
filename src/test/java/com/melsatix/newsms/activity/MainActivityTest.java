package com.melsatix.newsms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melsatix.newsms.common.U8SimpleAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestBase {

    @Test
    public void rowsShowTheCategoriesAndOpenTheirMessages() {
        MainActivity main = launch();
        ListView list = main.findViewById(R.id.ListViewLogoTitles);
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("Holidays", ((TextView) row.findViewById(R.id.ItemTitle)).getText().toString());
        assertEquals("Messages for the festivals", ((TextView) row.findViewById(R.id.ItemText)).getText().toString());
        assertEquals("(3)", ((TextView) row.findViewById(R.id.ItemCount)).getText().toString());
        ImageView logo = row.findViewById(R.id.ItemImage);
        assertEquals(32, ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth());

        list.performItemClick(row, 2, 2);
        Intent it = next(main);
        assertEquals(ListActivity.class.getName(), it.getComponent().getClassName());
        assertEquals("3", it.getStringExtra("LayoutID"));
        assertEquals("Holidays", it.getStringExtra("ItemTitle"));
        assertEquals("301", it.getStringExtra("ContentID"));
    }

    @Test
    public void refreshImageAndMenuOpenTheListAnew() {
        MainActivity main = launch();
        main.findViewById(R.id.mainListRefresh).performClick();
        idleMainLooper();
        assertEquals(MainActivity.class.getName(), next(main).getComponent().getClassName());
        assertTrue(main.isFinishing());

        main = launch();
        shadowOf(main).clickMenuItem(0);
        idleMainLooper();
        Intent it = next(main);
        assertEquals(3, ((java.util.List<?>) it.getSerializableExtra("MainListItem")).size());
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerVersionOffersItsDownloadAtStart() {
        MainActivity main = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Version 2 brings new categories and faster loading.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        Intent it = next(main);
        assertEquals(Intent.ACTION_VIEW, it.getAction());
        assertEquals("http://sms.example/j/newsms-2.apk", it.getDataString());
    }

    @Test
    public void noNewerVersionIsSilentAtStartAndToldFromTheMenu() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.melsatix.newsms.activity").versionCode = 2;
        MainActivity main = launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(main).clickMenuItem(3);
        idleMainLooper();
        assertEquals(main.getString(R.string.version_content_no),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void failedVersionAnswerHidesTheBarAndSaysNothing() {
        MainActivity main = launch();
        AlertDialog atStart = ShadowAlertDialog.getLatestAlertDialog();
        server.stop();
        shadowOf(main).clickMenuItem(3);
        idleMainLooper();
        assertEquals(atStart, ShadowAlertDialog.getLatestAlertDialog());
        FrameLayout frame = main.findViewById(R.id.frameLayoutMain);
        assertEquals(View.GONE, frame.getChildAt(0).getVisibility());
    }

    @Test
    public void menuOpensFavouritesAboutAndExit() {
        MainActivity main = launch();
        shadowOf(main).clickMenuItem(1);
        assertEquals(FavorActivity.class.getName(), next(main).getComponent().getClassName());
        shadowOf(main).clickMenuItem(2);
        assertEquals(main.getString(R.string.app_about_msg),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        shadowOf(main).clickMenuItem(4);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        ListView list = main.findViewById(R.id.ListViewLogoTitles);
        assertTrue(((U8SimpleAdapter) list.getAdapter()).cache.isEmpty());
        assertTrue(main.isFinishing());
    }

    @Test
    public void backOnceWarnsAndTwiceExits() {
        MainActivity main = launch();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(main.getString(R.string.sms_exit_toast_info), ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
