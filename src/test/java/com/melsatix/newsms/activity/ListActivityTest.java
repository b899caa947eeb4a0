package com.melsatix.newsms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.content.Intent;
import android.view.View;

import com.adview.AdViewLayout;
import com.melsatix.newsms.common.U8SQLiteHelper;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class ListActivityTest extends AppTestBase {

    private static void click(ListActivity list, int id) {
        list.findViewById(id).performClick();
        idleMainLooper();
    }

    @Test
    public void showsTheMessageAndStepsToItsNeighbours() {
        ListActivity list = openMessage();
        assertEquals("Greetings", text(list, R.id.List_title_bar_content));
        assertEquals("Good morning", text(list, R.id.ListItemTitle));
        assertEquals("\n\t\tMay your day be bright and your coffee strong.\n", text(list, R.id.ListItemText));
        assertEquals("2026-11-02 08:10:00 ", text(list, R.id.ListItemOpTime));
        assertEquals("Views(12)", text(list, R.id.ListItemClickNum));
        assertEquals("(5)", text(list, R.id.ListItemContentDingNum));
        assertEquals("(2)", text(list, R.id.ListItemContentFavorNum));
        assertEquals(View.VISIBLE, list.findViewById(R.id.tableLayoutBottomIconsNoScroll).getVisibility());

        click(list, R.id.ListItemArrowRight);
        assertEquals("Good night", text(list, R.id.ListItemTitle));
        click(list, R.id.ListItemArrowRight);
        assertEquals("Thinking of you", text(list, R.id.ListItemTitle));
        click(list, R.id.ListItemArrowLeft);
        assertEquals("Good night", text(list, R.id.ListItemTitle));
    }

    @Test
    public void voteRaisesTheCountShownAndOnTheServer() {
        ListActivity list = openMessage();
        click(list, R.id.ListItemContentDing);
        assertEquals("(6)", text(list, R.id.ListItemContentDingNum));
        assertEquals(list.getString(R.string.str_success), ShadowToast.getTextOfLatestToast());
        click(list, R.id.ListItemContentChen);
        assertEquals("(2)", text(list, R.id.ListItemContentChenNum));

        list.getOne("now");
        idleMainLooper();
        assertEquals("(6)", text(list, R.id.ListItemContentDingNum));
        assertEquals("(2)", text(list, R.id.ListItemContentChenNum));

        server.stop();
        click(list, R.id.ListItemContentDing);
        assertEquals("(6)", text(list, R.id.ListItemContentDingNum));
        assertEquals(list.getString(R.string.www_content_timeout), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsAndEmailOpenTheirAppsAndAreReported() {
        ListActivity list = openMessage();
        click(list, R.id.ListItemContentSms);
        Intent sms = next(list);
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals("Good morning\n\n\t\tMay your day be bright and your coffee strong.\n",
                sms.getStringExtra("sms_body"));
        assertEquals("(4)", text(list, R.id.ListItemContentSmsNum));

        click(list, R.id.ListItemContentEmail);
        Intent email = next(list).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("Good morning", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("(1)", text(list, R.id.ListItemContentEmailNum));

        shadowOf(list).clickMenuItem(3);
        idleMainLooper();
        assertEquals("vnd.android-dir/mms-sms", next(list).getType());
        assertEquals("(5)", text(list, R.id.ListItemContentSmsNum));
        shadowOf(list).clickMenuItem(4);
        idleMainLooper();
        assertEquals(Intent.ACTION_CHOOSER, next(list).getAction());
        assertEquals("(2)", text(list, R.id.ListItemContentEmailNum));
    }

    @Test
    public void favouriteIsStoredWithItsCategory() {
        ListActivity list = openMessage();
        click(list, R.id.ListItemContentFavor);
        assertTrue(ShadowToast.showedToast(list.getString(R.string.str_favorites_add_success)));
        assertEquals("(3)", text(list, R.id.ListItemContentFavorNum));
        U8SQLiteHelper db = new U8SQLiteHelper(list);
        List<HashMap<String, Object>> rows = db.queryData(db);
        assertEquals(1, rows.size());
        assertEquals("[Greetings]Good morning", rows.get(0).get("Title"));
        assertEquals("101", rows.get(0).get("ID"));
    }

    @Test
    public void shareSendsTheTitleAndText() {
        ListActivity list = openMessage();
        click(list, R.id.listContentShare);
        Intent share = next(list).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Good morning\n\n\t\tMay your day be bright and your coffee strong.\n",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backImageAndMenuCloseOrInform() {
        ListActivity list = openMessage();
        shadowOf(list).clickMenuItem(0);
        assertEquals(list.getString(R.string.app_about_msg),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        shadowOf(list).clickMenuItem(5);
        assertEquals(FavorActivity.class.getName(), next(list).getComponent().getClassName());
        shadowOf(list).clickMenuItem(1);
        assertTrue(list.isFinishing());

        list = openMessage();
        click(list, R.id.listBackButtontoMain);
        assertTrue(list.isFinishing());
    }

    @Test
    public void withoutNetworkALaterLoadWarnsAndLoadsNothing() {
        ListActivity list = openMessage();
        dropNetwork();
        click(list, R.id.ListItemArrowRight);
        assertEquals(list.getString(R.string.www_content_demon),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("Good morning", text(list, R.id.ListItemTitle));
    }

    @Test
    public void eachScreenLaysOutTheAdBarWithItselfAsCallback() {
        ListActivity list = openMessage();
        shadowOf(list).clickMenuItem(5);
        FavorActivity favor = Robolectric.buildActivity(FavorActivity.class, next(list)).setup().get();
        MainActivity main = launch();
        for (android.app.Activity screen : new android.app.Activity[] { main, list, favor }) {
            AdViewLayout ad = screen.findViewById(R.id.adview_layout);
            assertEquals(screen, ReflectionHelpers.getField(ad, "adViewInterface"));
        }
    }
}
