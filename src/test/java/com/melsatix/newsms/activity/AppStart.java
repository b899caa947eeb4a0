package com.melsatix.newsms.activity;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

/**
 * The app's start (README), kept out of the default test run: the content server stand-in on
 * loopback, the launcher's intent under Robolectric, then the screen that EntryActivity opens,
 * whose list is printed.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() {
        ListView list = launch().findViewById(R.id.ListViewLogoTitles);
        ListAdapter rows = list.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, list);
            System.out.println(((TextView) row.findViewById(R.id.ItemTitle)).getText() + " - "
                    + ((TextView) row.findViewById(R.id.ItemText)).getText() + " "
                    + ((TextView) row.findViewById(R.id.ItemCount)).getText());
        }
    }
}
