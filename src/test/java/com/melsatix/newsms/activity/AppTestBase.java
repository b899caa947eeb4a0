package com.melsatix.newsms.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Parcel;
import android.widget.ListView;
import android.widget.TextView;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the content server stand-in on loopback and points the app's requests at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = new ContentServer();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // the async tasks run as they are started; their results come on the main looper
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The intent a phone's launcher starts the app with. */
    protected static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.melsatix.newsms.activity");
    }

    /** Launches the app from its launcher and opens the screen that EntryActivity starts. */
    protected MainActivity launch() {
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class, launcher()).setup().get();
        return Robolectric.buildActivity(MainActivity.class, next(entry)).setup().get();
    }

    /** Opens the message screen from the category list's first row (Greetings, message 101). */
    protected ListActivity openMessage() {
        MainActivity main = launch();
        ((ListView) main.findViewById(R.id.ListViewLogoTitles)).performItemClick(null, 0, 0);
        return Robolectric.buildActivity(ListActivity.class, next(main)).setup().get();
    }

    protected static void dropNetwork() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The next intent the screen started, parcelled and read back as a device hands it on. */
    protected static Intent next(Activity from) {
        Intent it = shadowOf(from).getNextStartedActivity();
        if (it == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        it.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        it = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return it;
    }
}
