/*
 * Robolectric tests drive the real main activity and check the category grid, launching a
 * category, the offline dialog, push handling and Pair serialization. JUnit builds a new instance
 * for each test method, so the fields give every test a fresh activity. They also read the
 * category array and the grid view from that activity. The tests read grid children right after
 * setup, so every category item must already be laid out.
 */
package com.pelsatix.telegramgroup;

import android.app.*;
import android.content.*;
import android.net.ConnectivityManager;
import android.support.v7.widget.*;
import android.widget.TextView;

import com.onesignal.NotificationExtenderService;
import com.pelsatix.telegramgroup.activity.ActivityGroup;
import com.pelsatix.telegramgroup.activity.ActivityMain;
import com.pelsatix.telegramgroup.model.Pair;
import com.pelsatix.telegramgroup.receivers.NotificationReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * setup() runs the activity through create, start, resume and visible, so the fragment and its
     * grid exist before any field below reads them.
     */
    ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
    String categories[] = activity.getResources().getStringArray(R.array.categories);
    RecyclerView grid = activity.findViewById(R.id.recyclerCategory);

    @Test
    public void showsCategoriesInThreeColumns() {
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        for (int i = 0; i < categories.length; i++) {
            // Child order follows array order, so child i must show categories[i]; every item must
            // be on screen as a child for getChildAt to find it.
            assertEquals(categories[i], ((TextView) grid.getChildAt(i)).getText());
        }
    }

    @Test
    public void tapOnlineOpensThatCategory() {
        Intent intent = null;
        // Tapping two items checks that each tap reports its own position; intent keeps the last
        // launch, for item 4, for the title check after the loop.
        for (int i : new int[] {1, 4}) {
            grid.getChildAt(i).performClick();
            // Each call takes the next queued launch, so every iteration sees only the intent its
            // own tap started.
            intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(categories[i], intent.getStringExtra("category"));
            // Resolving through the package manager checks that the manifest maps this intent to
            // ActivityGroup.
            assertEquals(ActivityGroup.class.getName(), activity.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        }
        assertEquals(categories[4], Robolectric.buildActivity(ActivityGroup.class, intent).setup().get().getTitle());
    }

    @Test
    public void tapOfflineShowsInternetDialog() {
        // Clearing the active network makes the device read as offline.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        grid.getChildAt(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Internet Connection!", shadowOf(dialog).getTitle());
        assertEquals("Please Turn on your internet connection to proceed.", shadowOf(dialog).getMessage());
        // Back is expected to leave the dialog open; only the positive button is checked as
        // closing it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The button's dismissal goes through a main-thread message, so the looper is idled before
        // checking.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pushShowsOnAppChannel() {
        Intent action = new Intent("com.onesignal.NotificationExtender").setPackage(activity.getPackageName());
        // Checks that the manifest registers NotificationReceiver for the extender action within
        // this package.
        assertEquals(NotificationReceiver.class.getName(), activity.getPackageManager().queryIntentServices(action, 0).get(0).serviceInfo.name);
        // The payload carries a nested JSON string under custom; title and alert should become the
        // notification's title and text.
        Intent push = new Intent().putExtra("json_payload", "{\"custom\":\"{\\\"i\\\":\\\"7\\\"}\",\"alert\":\"Hi\",\"title\":\"New\"}");
        // Calls the protected onHandleWork directly through reflection, so the push is handled
        // synchronously inside the test.
        ReflectionHelpers.callInstanceMethod(NotificationExtenderService.class, Robolectric.buildService(NotificationReceiver.class).create().get(),
                "onHandleWork", ReflectionHelpers.ClassParameter.from(Intent.class, push));
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel id is the app_name string; its display name and vibration setting are
        // checked next.
        NotificationChannel channel = manager.getNotificationChannel(activity.getString(R.string.app_name));
        assertEquals("Groups Added", channel.getName());
        assertTrue(channel.shouldVibrate());
        // Exactly one notification is expected, and it must be on that channel.
        assertEquals(1, shadowOf(manager).size());
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(channel.getId(), posted.getChannelId());
        assertEquals("New", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Hi", posted.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void pairSurvivesSerialization() throws Exception {
        // Round-trips a Pair through Java serialization to check that both fields come back
        // unchanged.
        Pair pair = new Pair();
        pair.setFIELD1("a");
        pair.setFIELD2("b");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(pair);
        pair = (Pair) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("a", pair.getFIELD1());
        assertEquals("b", pair.getFIELD2());
    }
}
