package com.melsatix.newsms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class EntryActivityTest extends AppTestBase {

    @Test
    public void launchLoadsTheCategoriesAndOpensTheList() {
        assertEquals(EntryActivity.class.getName(), launcher().getComponent().getClassName());
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class, launcher()).setup().get();
        Intent it = next(entry);
        assertEquals(MainActivity.class.getName(), it.getComponent().getClassName());
        assertTrue(entry.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, it).setup().get();
        ListView list = main.findViewById(R.id.ListViewLogoTitles);
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void withoutNetworkOffersFavouritesOrWirelessSettings() {
        dropNetwork();
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(entry.getString(R.string.www_content), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        assertEquals(FavorActivity.class.getName(), next(entry).getComponent().getClassName());
        assertTrue(entry.isFinishing());

        entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleMainLooper();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, next(entry).getAction());
    }

    @Test
    public void failedAnswerShowsTheTimeoutAndHidesTheProgressBar() {
        server.stop();
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        assertEquals(entry.getString(R.string.www_content_timeout), ShadowToast.getTextOfLatestToast());
        FrameLayout frame = entry.findViewById(R.id.frameLayout);
        assertEquals(View.GONE, frame.getChildAt(0).getVisibility());
        assertNull(next(entry));
    }
}
