/*
 * Shows a scrolling list of leg and glute exercises and loads a full-screen interstitial ad and a
 * banner ad when the screen opens. Each exercise pairs a description string with an image URL.
 * onCreate inflates the layout, fills the two parallel lists, hands them to a RecyclerView
 * adapter, and then starts the ad requests. The interstitial appears as soon as its load callback
 * fires. Pressing back opens a dialog that offers to open this app's store page before closing the
 * screen.
 */
package workout.butt.legs;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.api.GoogleApiClient;
import instant.loans.kenya.RecyclerViewAdapter;

import java.util.ArrayList;

public class WorkOutActivity extends AppCompatActivity {
    private AdView mAdView;
    GoogleApiClient mGoogleApiClient;

    private static final int PERMISSIONS_REQUEST_FINE_LOCATION = 1;
    private static final String TAG = "WorkOutActivity";

    /**
     * Exercise texts, where the first line of each string is the exercise title and the later
     * lines are lettered steps; each entry matches the URL at the same index in mImageUrls.
     */
    private ArrayList<String> mNames = new ArrayList<>();
    /**
     * Image URL for the exercise at the same index in mNames; initImageBitmaps adds to both lists
     * in pairs, so adding to one without the other would misalign every later entry.
     */
    private ArrayList<String> mImageUrls = new ArrayList<>();
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initImageBitmaps and showNormalAds, because both end up
        // calling findViewById on views from activity_main, and before this line those lookups
        // return null.
        setContentView(R.layout.activity_main);
        Log.d(TAG, "onCreate: started.");

        initImageBitmaps();
        showNormalAds();
    }
    /**
     * Requests two ads: a full-screen interstitial whose unit ID comes from string resources, and
     * the banner view declared in the layout.
     */
    private void showNormalAds() {
        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);
        // The listener is attached right after loadAd; once the ad finishes loading, onAdLoaded
        // shows it immediately, so the interstitial appears over the list without any user action,
        // while the other callbacks only defer to the base class.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                showInterstitial();
            }
            public void onAdClosed() {
                super.onAdClosed();

            }
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

            }
        });

        // The banner needs an AdView with id adView in activity_main; if the layout lacks it,
        // findViewById returns null and the loadAd call below throws.
        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Replaces the default back behaviour: super is not called, so back no longer closes the
     * screen directly and instead shows the rating dialog. Cancelling the dialog, for example with
     * back again or a tap outside, which AlertDialog allows by default, leaves the activity open.
     */
    @Override
    public void onBackPressed() {
        // Both dialog buttons finish the activity themselves
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Please Rate Us For more Tips:");
        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Uri uri = Uri
                        .parse("market://details?id="
                                + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // If no installed app handles the market scheme, startActivity throws
                // ActivityNotFoundException, and the same page is then opened as an http URL,
                // which a browser can handle.
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id="
                                    + getPackageName())
                    ));
                }
                dialog.dismiss();
                finish();
            }
        });

        alert.setNegativeButton("Exit",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
        alert.create();
        alert.show();
    }

    /**
     * Fills mNames and mImageUrls with nine exercises in display order and then builds the list;
     * calling it a second time on the same instance would append another copy of all nine entries
     * to both lists.
     */
    private void initImageBitmaps(){
        Log.d(TAG, "initImageBitmaps: preparing bitmaps.");

        mImageUrls.add("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/squats.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        mNames.add("Squats\n" +
                "A. Stand with feet slightly wider than hip-width apart.\n" +
                "B. Shift weight back into heels and lower into a squat.\n" +
                "C. Return to standing, squeezing glutes at the top.");

        mImageUrls.add("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/pop%20squats.png?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        mNames.add("Pop Squats\n" +
                "A. Stand with feet slightly wider than hip-width apart.\n" +
                "B. Shift weight back into heels and lower into a squat.\n" +
                "C. Pop up to stand, jumping feet together, then immediately back out to starting position, lowering back into a squat.\n\n");

        mImageUrls.add("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/squatslegsextension.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        mNames.add("Squats with Backwards Leg Extension\n" +
                "A. Stand with feet slightly wider than hip-width apart.\n" +
                "B. Shift weight back into heels and lower into a squat.\n" +
                "C. Return to standing and engage glutes to lift straight right leg behind body with foot flexed.\n" +
                "D. Return to starting position and repeat, alternating sides.");

        mImageUrls.add("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/walkingsquats.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        mNames.add("Walking Squats\n" +
                "A. Start in a squat position with feet wider than shoulder-width apart.\n" +
                "B. Remaining in squat position, step right foot forward, then left foot forward. Then step right foot back and left foot back.");

        mImageUrls.add("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/forwardbacksquats.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        mNames.add("Forward/Back Squat Jumps\n" +
                "A. Start in a squat position with feet wider than shoulder-width apart.\n" +
                "B. Remaining in squat position, hop forward about a foot, then hop backwards to start.");

        mImageUrls.add("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/UP_102111-9278.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        mNames.add("Single-Leg Deadlift Hop\n" +
                "A. Start balancing on slightly bent left leg, right leg hovering off the floor.\n" +
                "B. Bend at the hips to reach down and touch the floor with right hand, extending right leg backwards.\n" +
                "C. Drive right knee forward to a high knee and push off left foot to hop off the floor, landing back on left foot and reach down to begin next rep.");

        mImageUrls.add("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/sumoburpees.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        mNames.add("Sumo Burpees\n" +
                "A. Start with feet wider than shoulder-width apart apart.\n" +
                "B. Squat down to place hands flat on floor inside of feet. Hop feet back to high plank position.\n" +
                "C. Jump feet forward to land outside of hands, knees bent in a squat. Lift torso up to return to start.");

        mImageUrls.add("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Glute-Bridge-B.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        mNames.add("Glute Bridges\n" +
                "A. Lie faceup with feet planted flat on the floor.\n" +
                "B. Press heels into the floor and lift butt off the ground, coming into a bridge position, forming a straight line from knees to shoulders.\n" +
                "C. Lower hips down to tap ground, then squeeze glutes to lift back up to bridge.");

        mImageUrls.add("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/bridgesqueezes.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        mNames.add("Bridge Squeezes\n" +
                "A. Start in a bridge position, feet flat on the floor, core tight and butt lifted.\n" +
                "B. Squeeze inner thighs to move knees toward each other. Repeat.");


        // The adapter is created only after both lists hold all nine entries, so the first layout
        // pass already sees the full list.
        initRecyclerView();
    }

    private void initRecyclerView(){
        Log.d(TAG, "initRecyclerView: init recyclerview.");

        RecyclerView recyclerView = findViewById(R.id.recyclerv_view);
        // The adapter is given the names list first and the URL list second, in the same index
        // order they were filled.
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(this, mNames, mImageUrls);
        recyclerView.setAdapter(adapter);
        // LinearLayoutManager defaults to vertical orientation, so the exercises scroll as a
        // single column, one item below the other.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    private void showInterstitial() {
        // The isLoaded check keeps show() from running before an ad is available; when this is
        // reached from onAdLoaded the ad has just finished loading.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

}
