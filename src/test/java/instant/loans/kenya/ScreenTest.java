/*
 * Runs each screen under Robolectric and checks its list, ads and back-press rating dialog. start
 * builds a fresh activity per check, and pressBack opens and checks the dialog. The list check
 * reads the activity's mNames and mImageUrls fields by reflection, so those field names must stay.
 * Work posted to the main looper, such as the stub ad load, runs only when a test idles the
 * looper.
 */
package instant.loans.kenya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** The jobs each screen does; a subclass names the screen, its first card's title and its ad unit id. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    /**
     * Opened first on Yes; WEB is the fallback when no app handles this URI.
     */
    private static final String STORE = "market://details?id=instant.loans.kenya";
    private static final String WEB = "http://play.google.com/store/apps/details?id=instant.loans.kenya";

    private final Class<? extends Activity> screen;
    private final String firstTitle;
    private final String adUnitId;

    protected ScreenTest(Class<? extends Activity> screen, String firstTitle, String adUnitId) {
        this.screen = screen;
        this.firstTitle = firstTitle;
        this.adUnitId = adUnitId;
    }

    /**
     * setup() runs create, start, resume and makes the activity visible, so the list is laid out.
     */
    private Activity start() {
        return Robolectric.buildActivity(screen).setup().get();
    }

    @Test
    public void listShowsNineCardsInOrderWithTheirImages() {
        Activity activity = start();
        ArrayList<String> names = ReflectionHelpers.getField(activity, "mNames");
        ArrayList<String> urls = ReflectionHelpers.getField(activity, "mImageUrls");
        RecyclerView list = activity.findViewById(R.id.recyclerv_view);
        RecyclerView.Adapter adapter = list.getAdapter();

        assertEquals(9, adapter.getItemCount());
        // The first name must be the title, a newline, then more text, as in "Squats\n...".
        assertTrue(names.get(0).startsWith(firstTitle + "\n"));
        // Checks the card actually laid out at the top, separately from the cards bound by hand
        // below.
        assertEquals(names.get(0), ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        for (int i = 0; i < 9; i++) {
            // Creating and binding each holder directly covers all nine positions, even those off
            // screen.
            RecyclerView.ViewHolder card = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(card, i);
            assertEquals(names.get(i), ((TextView) card.itemView.findViewById(R.id.name)).getText().toString());
            // Glide keeps its request in the image view's tag, and its model is the URL it was
            // asked to load.
            Request image = (Request) card.itemView.findViewById(R.id.image).getTag();
            assertEquals(urls.get(i), ReflectionHelpers.getField(image, "model"));
        }
    }

    @Test
    public void interstitialShowsItselfOnceLoadedAndBannerIsRequested() {
        // Clears earlier logs so the counts below see only this start.
        ShadowLog.clear();
        start();
        // The stub interstitial loads on a posted runnable, so nothing is shown until this idle.
        shadowOf(Looper.getMainLooper()).idle();

        List<ShadowLog.LogItem> shown = ShadowLog.getLogsForTag("InterstitialAd");
        assertEquals(1, shown.size());
        // The stub logs "show: interstitial " plus its id, so a match proves this screen's ad unit
        // was used.
        assertTrue(shown.get(0).msg.endsWith(" " + adUnitId));
        assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
    }

    @Test
    public void backYesOpensTheStoreOrElseTheWebPage() {
        Activity activity = start();
        // Robolectric does not check targets by default, so the store intent is recorded as
        // started.
        pressBack(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertView(STORE, shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());

        activity = start();
        // With checking on, an intent that nothing resolves throws. Only the web intent is
        // registered, so the store launch fails and the web one must follow.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(WEB));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        pressBack(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertView(WEB, shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backExitFinishesAndDismissingLeavesTheScreenOpen() {
        Activity activity = start();
        // Cancelling dismisses without either button, and the screen must stay open.
        pressBack(activity).cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        pressBack(activity).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Exiting finishes without starting the store or the web page.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Fails unless the back press shows the rating dialog with its expected title. Returns the
     * dialog so tests can press its buttons.
     */
    private static AlertDialog pressBack(Activity activity) {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title view is found by the appcompat alert title id, not an app id.
        TextView title = dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals("Please Rate Us For more Tips:", title.getText().toString());
        return dialog;
    }

    private static void assertView(String uri, Intent started) {
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(uri, started.getDataString());
    }
}
