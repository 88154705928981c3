/*
 * Shows a scrolling list of nine how-to entries, each pairing a remote image URL with a block of
 * text, and runs banner and interstitial ads around it. onCreate inflates the layout, then
 * initImageBitmaps fills two parallel lists in order and ends by handing them to initRecyclerView,
 * which binds them to the RecyclerView through RecyclerViewAdapter. showNormalAds then loads a
 * banner into the layout's ad view and an interstitial whose load callback displays it through
 * showInterstitial. Pressing back never leaves directly; it opens a dialog whose buttons either
 * open the app's store listing or just exit.
 */
package instant.loans.kenya;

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

import java.util.ArrayList;

/**
 * Single screen that owns the two content lists and the two ad objects. All of its state is built
 * in onCreate and lives only as long as this activity instance, so a recreated activity, for
 * example after a rotation, rebuilds the lists and requests new ads.
 */
public class LendActivity extends AppCompatActivity {

    /**
     * Log tag shared by the Log.d trace lines in onCreate, initImageBitmaps and initRecyclerView,
     * so they can be filtered together in logcat.
     */
    private static final String TAG = "LendActivity";
    /**
     * Banner view looked up from the layout in showNormalAds; it stays null until that method has
     * run.
     */
    private AdView mAdView;
    private static final int PERMISSIONS_REQUEST_FINE_LOCATION = 1;
    GoogleApiClient mGoogleApiClient;
    /**
     * Interstitial created and loaded in showNormalAds and read by showInterstitial, which
     * therefore must not run before showNormalAds has assigned it.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Text of each list entry, one string per entry. initImageBitmaps adds to this list and
     * mImageUrls in pairs, so index i of each list belongs to the same entry, and both lists go to
     * the adapter together.
     */
    private ArrayList<String> mNames = new ArrayList<>();
    /**
     * Image URLs for the entries, filled in lockstep with mNames so both lists hold the same
     * number of items (nine) once initImageBitmaps has finished.
     */
    private ArrayList<String> mImageUrls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate has to run first so the AppCompat setup is in place before the layout is
        // inflated.
        super.onCreate(savedInstanceState);
        // The layout must be set before the helper calls below, because initRecyclerView and
        // showNormalAds both look up views by id and findViewById would return null before this.
        setContentView(R.layout.activity_main);
        Log.d(TAG, "onCreate: started.");

        // The list is built first and synchronously, so the content is in place without waiting on
        // any ad; initImageBitmaps itself ends by wiring up the RecyclerView.
        initImageBitmaps();
        // Ad requests are started last; both load asynchronously, so onCreate returns without
        // waiting for either of them.
        showNormalAds();
    }
    /**
     * Starts two independent ad loads: an interstitial that is shown full-screen once ready, and a
     * banner inside the layout. Neither load is retried here, so a failed request leaves that ad
     * absent for the life of this activity instance.
     */
    private void showNormalAds(){

        // A new InterstitialAd bound to this activity is created on every call, replacing any
        // earlier one held in the field.
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id has to be in place before loadAd below is called, since the request is
        // made for that unit.
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The request is built with default settings; its outcome arrives later through the
        // listener attached below.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Only onAdLoaded adds behaviour here; the other overrides pass straight to the default
        // AdListener handling.
        mInterstitialAd.setAdListener(new AdListener(){

            // The interstitial is shown as soon as it has loaded
            @Override
            public void onAdLoaded() {
                // Goes through showInterstitial, which still checks isLoaded before calling show.
                showInterstitial();
            }

            // Nothing is reloaded when the interstitial closes, and loadAd runs once per
            // showNormalAds call, so the interstitial appears at most once per activity creation.
            @Override
            public void onAdClosed() {
                super.onAdClosed();

            }

            // errorCode is only handed to the default handler; it is not logged, and the
            // interstitial is not requested again, so a failed load means no interstitial for this
            // activity instance.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });

        // The view with id adView in activity_main is taken to be an AdView. A banner load
        // failure does not affect the interstitial or the list.
        mAdView = findViewById(R.id.adView);
        // A separate request object for the banner, independent of the one sent for the
        // interstitial.
        AdRequest adRequest = new AdRequest.Builder().build();
        // If the layout had no view with id adView, findViewById would return null and this call
        // would throw a NullPointerException.
        mAdView.loadAd(adRequest);

    }
    /**
     * Replaces the default back behaviour entirely: super.onBackPressed is not called, so pressing
     * back only shows the rating prompt. AlertDialog is cancelable by default, so pressing back
     * again or tapping outside closes the dialog and leaves the activity open.
     */
    @Override
    public void onBackPressed() {
        // The dialog buttons finish the activity themselves
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Please Rate Us For more Tips:");
        // Yes tries the store app first and falls back to the web listing of the same app.
        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // market scheme; the catch then opens the same listing as an http URL, which a
                // browser can handle.
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException ex) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                // Dismissing first means the dialog window is no longer showing when the activity
                // is finished.
                dialog.dismiss();

                // finish runs right after the store or browser is launched, so this screen is gone
                // when the user comes back from it.
                finish();
            }
        });
        // Exit opens nothing; it only closes the dialog and then the activity.
        alert.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                dialog.dismiss();
                finish();
            }
        });
        alert.create();
        // show builds a dialog from the builder's settings and displays it.
        alert.show();
    }
    /**
     * Fills mNames and mImageUrls with nine entries, adding each URL and its text as a pair so the
     * same index matches across both lists, then calls initRecyclerView. Because that call is
     * last, the adapter is built only once both lists are complete. The lists are appended to and
     * never cleared, so calling this twice on the same instance would duplicate every entry. No
     * image is downloaded here; only the URL strings are stored.
     */
    private void initImageBitmaps(){
        Log.d(TAG, "initImageBitmaps: preparing bitmaps.");


        // The URLs point at Firebase Storage; alt=media in the query asks for the file contents
        // rather than its metadata. Each text starts with a short title line and a blank line
        // before the body paragraphs.
        mImageUrls.add("https://firebasestorage.googleapis.com/v0/b/example-bucket/o/snapchat-settings-720x720.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        mNames.add("Getting started\n" +
                "\n" +
                "First of all, you need to download the app from either the App Store or Google Play. Once it’s installed, click the icon to open it. Tap Sign Up, enter your email address and a secure password.\n" +
                "\n" +
                "Next, you need to choose your username, which will be used to identify you on Snapchat. Make sure it’s something you like and will be able to remember easily because you won’t be able to change it after you set it. From there, you need to do a few more things before you can start snapping. Note: You must be at least 13 years old to use Snapchat.");

        // This text joins several topics in one string, each later title again followed by a blank
        // line.
        mImageUrls.add("https://firebasestorage.googleapis.com/v0/b/example-bucket/o/New-Features-on-Snapchat_Featured1.png?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        mNames.add("Adjust your settings\n" +
                "\n" +
                "Before you start using Snapchat, make sure to take a look at your settings by tapping your Bitmoji or profile icon in the upper-left corner of your screen. If you have added to your Story in the last 24 hours, a preview will appear there instead of these icons, but tapping it will function the same. Locate the gear icon in the upper-right corner of the resulting menu to update your personal information, including who can send you snaps and view your Stories. You can also verify your email here, clear conversations caches, and set up login verification.\n" +
                "\n" +
                "Creating your Bitmoji\n" +
                "Since July 2016 — when Snapchat acquired Bitstrips and Bitmoji — you are able to create personalized cartoon avatars and stickers to use within the app. If you want to create a Bitmoji avatar (you probably do; they’re a lot of fun), click the Bitmoji option in Settings to be redirected to the Bitmoji app. From there, you can create an avatar and link your Bitmoji to your Snapchat account.Find and add friends\n" +
                "\n" +
                "To add friends on Snapchat, tap Add Friends on your profile. If you sync your contacts, all of your friends with Snapchat accounts will be displayed here. When a friend adds you, a yellow notification will appear on your profile icon (as seen from the camera) and you will see “1 Snapchatter added you!” under Add Friends. To add a friend who has already added you, tap +Accept next to their name in the Add Friends menu.\n" +
                "\n" +
                "Create your first snap\n" +
                "\n" +
                "When you first open Snapchat, it will automatically activate the camera. You can easily adjust the focus by tapping on the screen. If you tap your face while in selfie mode, you will activate filters. To switch from the rear-facing to the front-facing camera, tap the camera icon (with the cute little smiley face in it) in the upper-right corner. To turn on the flash, tap the lightning symbol to the left of the camera icon. To snap a photo, tap the circle at the bottom of the screen. Tap and hold the circle the take a video. With Snapchat, videos are recorded in 10-second increments, but you can record multiple snaps (up to six) if you hold the record button. A preview of each snap will appear in the left corner of your screen.\n" +
                "\n");

        // The longest text; all of these pieces are string literals joined with +, so Java
        // combines them at compile time into one constant.
        mImageUrls.add("https://firebasestorage.googleapis.com/v0/b/example-bucket/o/snapchat.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        mNames.add("Spicing up your snaps\n" +
                "\n" +
                "how to use snapchat image3  1\n" +
                "One of the greatest things about Snapchat is that it offers plenty of features to make your snaps more interesting. You can doodle, add different hues, emojis, stickers, text, and adjust the time limit of your messages. You can even duplicate parts of the photos you take and turn them into stickers.\n" +
                "\n" +
                "How to add text\n" +
                "\n" +
                "If you want to add text to your photos to give them a bit more context, press the T icon in the upper-right corner of your screen after you take a snap. This will bring up the standard method to add text to your snap. Pressing the icon again will cycle through several more options, including centered and left-aligned text. You can change the color of the text by moving your cursor along the slider on the right side of the screen. The free-floating text can also be made larger or smaller by pinching on the screen and moved around with a single finger.\n" +
                "\n" +
                "How to add doodles\n" +
                "\n" +
                "To add a doodle to your snap, tap on the pencil tool underneath the T icon, which is located in the top-right hand corner. You can change the color by adjusting the slider. Then, use your finger to draw on the photo. If you make a mistake, don’t worr\u1dfey — you can easily undo your mistake by tapping the arrow on the left of the pencil. Tap the pencil again to return to the original menu.\n" +
                "\n" +
                "\n" +
                "How to add a cool filter or effect\n" +
                "\n" +
                "Are you trying to add different hues to your snaps? First, make sure you have filters enabled. You need to share your location with the app because many of the filters are location-based. After you have the filters enabled, simply swipe your finger left or right on the screen and you’ll be able to preview each available filter or frame.\n" +
                "\n" +
                "How to adjust the time limit\n" +
                "\n" +
                "By adjusting the time limit, you can choose how long you want your recipient to be able to view your snap. You can adjust the time up from 1 to 10 seconds. There is also a No Limit option, but the message will still disappear after it has been closed. Tap the stopwatch icon at the bottom of the drop-down menu after you take a snap to adjust this setting.\n" +
                "\n" +
                "How to save your snaps\n" +
                "\n" +
                "If you want to save your snap before sending, or before you cover it in stickers or doodles, tap on the downwards pointing arrow at the bottom of the screen to download it. You can then choose to save it your Memories — a personal collection of snaps and stories on the app — or on your phone’s Camera Roll. If you want to save an image to your phone, Snapchat must have access to your photo album. If you don’t like the snap you took, and want to start completely over, click the small grey X in the upper-left corner to delete your current snap and return to your camera.\n" +
                "\n" +
                "Sending your first snap\n" +
                "\n" +
                "Now that you opened an account and added a few friends, you’re ready to send your first snap! To send a snap after you’ve taken one, tap the blue arrow in the bottom-right corner. Your contact list will appear, and you can choose who you want to send it to. With Snapchat, there is no limit to how many people you can send a snap to, so have fun with it and send your snap to as many friends as you want (although keep in mind they get a notification for each one). You can also choose to add it your Story (a collection of snaps that will stay on your profile for 24 hours) from this menu as well or add it to a public Story. When you’re ready to send your snap, tap the white send icon in the lower right corner.\n" +
                "\n" +
                "If you already have a photo in your phone you want to share on Snapchat, click the small icon under the larger circle you use to take a photo from the camera (it looks like two photos overlapping). You will then be transferred to the Memories section of Snapchat. Here, you also find the Camera Roll tab, which can be used to browse the photos stored on your phone. Simply tap one of the pictures, click the three vertical dots in the upper-right corner to edit it, and hit send when you’re ready.");

        // Adding a URL without its text, or the reverse, would shift every later pair out of step,
        // so a new entry must be added to both lists at the same position.
        mImageUrls.add("https://firebasestorage.googleapis.com/v0/b/example-bucket/o/snapchat-delete-header-720x720.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        mNames.add("Viewing received snaps\n" +
                "\n" +
                "snapchat\n" +
                "\n" +
                "To view your received snaps, go to the camera screen, and swipe right to access the Friends menu. You can also access this menu by tapping the Friends icon in the lower-left corner of the camera screen. If you have any unread messages, a circular notification should appear on this icon. Once you reach the menu, if there is a filled-in icon (blue for text, red for photo, or purple for video) next to any of your friend’s names, that means you haven’t opened their snap yet. If you see an empty or white icon (or nothing at all), that means you’ve already viewed it. You can also see if you missed any snaps by clicking a particular person’s name and scrolling up in the chat log.\n" +
                "\n" +
                "To see if your friends have received your messages, look under the name of the person you want to check. There will be a small box or arrow (in one of the three aforementioned colors) underneath their name. If either icon is white, that means they’ve opened it and it will tell you when they opened it to the right of that location. If they haven’t, it will tell you when the message was delivered.");

        mImageUrls.add("https://firebasestorage.googleapis.com/v0/b/example-bucket/o/image1-24-325x325.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        mNames.add("Creating and sending Stories\n" +
                "\n" +
                "how to use snapchat image1\n" +
                "Back in 2013, Snapchat introduced Stories, a feature that allows you to add a snap to a feed for 24 hours before it vanishes. Stories can be seen by your friends \u2013 or by anyone if you post to a public story. Since the last update, viewing your friend’s Stories is a little bit different. It is now in the same menu you view messages. If there is a blue ring around any of your friend’s photos in the Friends menu, that means they uploaded to that day’s Story. Click on the photo to view it. If you want to skip a snap, click the left portion of the screen, the right to go back, or pull down to close.\n" +
                "\n" +
                "To create your own Story, take a photo or video and tap plus sign icon located at the bottom of your screen. Next, tap Add. You can also add a message to your story from the top of the Send To menu where you send messages to your friends.\n" +
                "\n" +
                "If you want to delete a snap from your Story, just go to your profile (which will show a preview of your Story in the upper left corner of the camera page and tap the My Story button in the center of the screen. Tap the photo or video you’d like to delete and select the trashcan icon on the bottom of the photo. You can also download your entire Story to your camera roll by clicking the downward facing arrow on the My Story bar.");

        mImageUrls.add("https://firebasestorage.googleapis.com/v0/b/example-bucket/o/discover-5-720x720.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        mNames.add("Discovering curated stories from Snapchat’s editorial teams\n" +
                "\n" +
                "how to use snapchat discover\n" +
                "It’s now easier to discover curated stories from Snapchat’s various editorial teams than ever before. Currently, there are more than 25 media outlets to choose from, including IGN, The New York Times, Complex, ESPN, CNN, People, Vice, Food Network, and Mashable.\n" +
                "\n" +
                "To use the Discover feature, you can either tap on the Discover icon on the lower-right corner of the camera or swipe to the left from that same screen. In the Discover tab, you will see thumbnails for the different stories you can view, including ones from Snapchat. Each story is broken up into short video clips that you can tap through like a normal Snapchat video. Some also allow you to swipe up and read a full article. Keep in mind that each channel has ads, though you can easily skip them.\n" +
                "\n");

        mImageUrls.add("https://firebasestorage.googleapis.com/v0/b/example-bucket/o/snapchat-chat-720x720.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        mNames.add("Chatting on Snapchat\n" +
                "\n" +
                "how to use snapchat chat\n" +
                "Snapchat doesn’t just let you send snaps and Stories, you can also video and voice chat with your friends. To start a chat, go to the Friends menu and select the friend you want to chat with. You can send pictures to the chat, call, access the camera, video chat, and send emojis. If you have Bitmoji set up, you can access these from the emoji tab in the chat logs.\n" +
                "\n" +
                "When you leave the chat screen, all of your messages between you and your friend will automatically be cleared. If you want to save a message, tap and hold the one you want to keep. You will be given the option to copy the message or to save it to the chat. The background color will change to grey if the message has been saved to the chat. To unsave it, tap it again and select Unsave.\n" +
                "\n");

        mImageUrls.add("https://firebasestorage.googleapis.com/v0/b/example-bucket/o/snapcash-1200x630-c-720x720.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        mNames.add("Sending money to other Snapchatters\n" +
                "\n" +
                "\n" +
                "\n" +
                "In 2014, Snapchat partnered with Square to launch Snapcash, a service for sending money to friends. After you add your debit card, it’s securely stored by Square, which will process your payment and send money directly to your friend’s bank account. Once your debit card is set up (you can access Snapcash in your account settings) all you have to do is swipe into chat, type the dollar sign and the amount you want to send (e.g. $15), and hit the green Snapcash button that will show up on the right. Snapcash is only available to Snapchatters who are 18 years old and live in the United States.\n" );

        // Last of the nine pairs; after it both lists hold nine items.
        mImageUrls.add("https://firebasestorage.googleapis.com/v0/b/example-bucket/o/snap-specs-1-720x720.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        mNames.add("Using Snapchat Spectacles\n" +
                "\n" +
                "\n" +
                "\n" +
                "With the introduction of Snapchat Spectacles, you no longer have to pause and take out your phone to capture a moment. Although the Spectacles were once reserved for those who could locate a nomadic vending machine, thankfully, you can now purchase one online directly from the Spectacles website for a cool $130. If you can get your hands on a pair, it offers a unique way to record snaps while on the move.\n" +
                "\n" +
                "Before you start taking Snapchat videos with apt-titled glasses, however, you have to pair your Spectacles with your account. To do so, open Snapchat and access Settings. From there, scroll down until you see Spectacles. Tap the Spectacles button and click Pair Spectacles. You can also find a link to purchase a pair of Spectacles there as well.\n" +
                "\n" +
                "To record a video using the Spectacles, simply tap the button on the left-hand side of the glasses. The glasses will record a 10-second video, and you can add 10 seconds at a time to your video with each additional tap. The LED lights in the specs will also light up when the glasses are recording. Be sure to check out our full guide for using Spectacles, from how to buy one to using it.\n" +
                "\n" +
                "The Snapchat interface may have changed since the app’s latest update, but it is still easy enough to use, if only with a bit of practice. Stories are now integrated into the Friends screen and the overall interface has changed a bit, but it’s still the same Snapchat. With a little guidance, you will soon be snapping away and sharing all of life’s special moments with your friends.");

        // Called only after every pair is added, so the adapter receives the complete lists when
        // it is constructed.
        initRecyclerView();
    }
    /**
     * Connects the lists to the RecyclerView with id recyclerv_view. The adapter gets this
     * activity plus both lists, and a LinearLayoutManager, vertical by default, stacks the entries
     * in list order.
     */
    private void initRecyclerView(){
        Log.d(TAG, "initRecyclerView: init recyclerview.");
        // Must run after setContentView; otherwise findViewById returns null and setAdapter below
        // throws a NullPointerException.
        RecyclerView recyclerView = findViewById(R.id.recyclerv_view);
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(this, mNames, mImageUrls);
        recyclerView.setAdapter(adapter);
        // A RecyclerView without a layout manager lays out no items, so this line is needed for
        // anything to appear.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * Shows the interstitial only when isLoaded reports it ready and otherwise does nothing, so an
     * early call has no effect. mInterstitialAd must already have been assigned by showNormalAds.
     */
    private void showInterstitial(){

        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
