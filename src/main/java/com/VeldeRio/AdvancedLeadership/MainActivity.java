/*
 * Shows the bundled start page tab1.html in a WebView with a banner ad below it, and intercepts
 * every link tapped in that page. A market-scheme link opens the store, and any other link is
 * loaded after an interstitial ad when one is ready, or directly when none is. The client, the
 * delay task and the ad listener coordinate through the static fields for the last URL, the
 * WebView, the interstitial and the wait dialog. onResume must create the interstitial before any
 * link is tapped. The back button first returns from a followed link to tab1, then needs a double
 * press within two seconds to exit, and offers a rate dialog on every third counted exit until a
 * review flag is set.
 */
package com.VeldeRio.AdvancedLeadership;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import app.ui.listeners.BannerAdListener;
import app.ui.listeners.RateDialogCancelListener;
import app.ui.listeners.RateDialogDismissListener;
import app.ui.listeners.RateUsPositiveListener;
import app.ui.listeners.RemindLaterListener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class MainActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {
    public WebView webView;
    /**
     * exitPending is set by a first back press and cleared two seconds later; pendingTabReturn is
     * set whenever a link is intercepted, so the next back press reloads tab1 instead of running
     * the exit logic.
     */
    public boolean exitPending = false,pendingTabReturn = false;
    /**
     * lastUrl and currentWebView hold the intercepted link, so the delay task and the ad listener
     * can load it once the ad is finished.
     */
    public static String lastUrl;
    public static WebView currentWebView;
    public static InterstitialAd interstitialAd;
    public LinearLayout adContainer;
    public static AdView bannerAd;
    /**
     * Static, so the listener's callbacks can dismiss the wait dialog opened by the WebView
     * client.
     */
    public static ProgressDialog loadingDialog;
    public RelativeLayout menuLayout;
    public AlertDialog rateDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        menuLayout = findViewById(R.id.menu_ground);

        webView = findViewById(R.id.wvMain);

        webView.loadUrl("file:///android_asset/tab1.html");
        webView.setWebViewClient(new UrlLoadClient());

        adContainer = findViewById(R.id.llAds);
        logDebug("isTablet()");
        // Masks the size bits of screenLayout and compares them with LARGE. A large or xlarge
        // screen gets the 90-high banner, while a small or normal screen gets the 50-high one.
        boolean isTablet = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        AdSize adSize = isTablet ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50;
        bannerAd=new AdView(this, getResources().getString(R.string.fb_banner), adSize);
        BannerAdListener bannerAdListener = new BannerAdListener(this);
        AdView.AdViewLoadConfig loadAdConfig = bannerAd.buildLoadAdConfig().withAdListener(bannerAdListener).build();
        bannerAd.loadAd(loadAdConfig);
        adContainer.addView(bannerAd);
        logDebug("\nBanner-loadFacebookBannerAds()");

        menuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupMenu(MainActivity.this, v);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back after a followed link only returns to the start page and leaves the exit state
        // untouched.
        if (pendingTabReturn) {
            pendingTabReturn = false;
            webView.loadUrl("file:///android_asset/tab1.html");
            return;
        }


        // Reads the prefs file named after the package. Once IS_APP_REVIEW_GIVEN is true, the rate
        // dialog is never offered again.
        SharedPreferences shPref = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        boolean isUserGiveReview = shPref.getBoolean("IS_APP_REVIEW_GIVEN", false);
        if (isUserGiveReview) {
            if (exitPending) {
                ExitHelper.exit();
                return;
            }

            exitPending = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            // The reset runs 2000 ms later, so the second press must come within two seconds to
            // exit.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
            return;
        }


        // The count rises only on confirmed exits in the else branch. After three exits it is 3,
        // and 3 % 3 == 0, so the next back press shows the dialog. A count of 0 is excluded, so a
        // fresh install is never prompted.
        int appOpenCount = getIntPref(MainActivity.this, "APP_OPEN_COUNT", 0);
        if (appOpenCount % 3 == 0 && appOpenCount != 0) {
            try {
                // Any earlier dialog is dismissed and dropped before a new one is built, and
                // failures are swallowed.
                if (rateDialog != null) {
                    if (rateDialog.isShowing()) {
                        rateDialog.dismiss();
                    }
                    rateDialog.cancel();
                    rateDialog = null;
                }
            } catch (Exception e) {
            }

            // Resetting before the dialog is built restarts the three-exit cycle even if building
            // the dialog throws.
            putIntPref(this, "APP_OPEN_COUNT", 0);
            try {
                String titles = String.format("Rate Us", "" + getString(R.string.app_name));
                String dialogMsgs = String.format(getString(R.string.rate_us_desc), getString(R.string.app_name), "Google Play Store");
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, R.style.MyAlertDialogStyle);
                builder.setTitle(titles);
                builder.setMessage(dialogMsgs);
                builder.setCancelable(true);
                builder.setPositiveButton(Html.fromHtml("<b>Rate Us</b>"), new RateUsPositiveListener(MainActivity.this));
                builder.setNegativeButton("Remind later", new RemindLaterListener(MainActivity.this));
                builder.setOnDismissListener(new RateDialogDismissListener(MainActivity.this));
                builder.setOnCancelListener(new RateDialogCancelListener(MainActivity.this));

                rateDialog = builder.create();

                // The buttons are styled only after show(), since AlertDialog creates its buttons
                // when it is first shown.
                rateDialog.show();

                Context applicationContext = getApplicationContext();
                // Falls back to #101010 when no theme color is stored. A malformed stored value
                // makes parseColor throw, and the surrounding catch absorbs it.
                int themeColor = Color.parseColor(applicationContext.getSharedPreferences(applicationContext.getPackageName(), Context.MODE_PRIVATE).getString("APP_COLOR_THEME", "#101010"));
                rateDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(themeColor);
                rateDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.txt_light_gray));
            } catch (Exception ignored) {
            }
        } else {
            if (exitPending) {
                ExitHelper.exit();
                // Counts this confirmed exit; the count feeds the every-third rate prompt above.
                putIntPref(this, "APP_OPEN_COUNT", getIntPref(this, "APP_OPEN_COUNT", 0) + 1);
                return;
            }

            exitPending = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
            return;
        }
    }


    public class UrlLoadClient extends WebViewClient {


        @Override
        public boolean shouldOverrideUrlLoading(WebView wV, String url) {
            // Stores the link and the view in the statics, which AdShowDelayTask and
            // InterstitialLogListener read later.
            lastUrl = url;
            currentWebView = wV;
            pendingTabReturn = true;


            Uri uri = Uri.parse(lastUrl);

            // A market link goes to the store listing, and the page is reset to tab1 rather than
            // following the link.
            if (uri.getScheme().equals("market")) {
                openPlayStore();

                webView.loadUrl("file:///android_asset/tab1.html");
            } else {
                currentWebView = wV;
                pendingTabReturn = true;

                // interstitialAd is assigned in onResume, so it exists by the time a user can tap
                // a link.
                if (interstitialAd.isAdLoaded()) {

                    Log.e("MainActivity", "loaded Ads");

                    // The dialog is not cancelable. It is dismissed by the listener's error,
                    // displayed or dismissed callbacks, or by AdShowDelayTask when the ad is gone.
                    loadingDialog = new ProgressDialog(MainActivity.this, R.style.waitDialog);
                    loadingDialog.setMessage("Please Wait while Loading Ads.....");
                    loadingDialog.setCancelable(false);
                    loadingDialog.show();

                    // After one second AdShowDelayTask checks the ad again and either shows it or
                    // falls back to the link.
                    new Handler().postDelayed(
                            new AdShowDelayTask(MainActivity.this),
                            1000);
                } else {
                    Log.e("MainActivity", "not loaded Ads");
                    // With no ad ready, the link opens at once and a fresh interstitial is
                    // requested for the next link.
                    currentWebView.loadUrl(lastUrl);

                    interstitialAd = new InterstitialAd(MainActivity.this, getResources().getString(R.string.fb_init));
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialLogListener()).build());
                }
            }

            // The link is handled above, so the WebView does not load the requested URL itself.
            return true;
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    }

    /**
     * Runs on the main thread through the Handler. It decides whether the delayed link goes
     * through the ad or straight to the WebView.
     */
    public class AdShowDelayTask implements Runnable {
        public Activity activity;

        public AdShowDelayTask(Activity activity) {
            logDebug("adsDelay()");
            this.activity = activity;
        }

        @Override
        public void run() {

            // Checks again because the ad's state can change during the one-second wait. If it is
            // no longer loaded, the dialog is closed and the saved link loads directly.
            if (interstitialAd.isAdLoaded()) {
                Log.e("MainActivity", "AdsDelay run facebook");
                // The ad reports to the InterstitialLogListener it was loaded with.
                interstitialAd.show();
            } else {
                loadingDialog.dismiss();
                currentWebView.loadUrl(lastUrl);
            }
        }
    }


    public class InterstitialLogListener implements InterstitialAdListener {

        /**
         * Built once per listener and prefixed to every log line.
         */
        public StringBuilder logPrefix;

        public InterstitialLogListener() {
            logPrefix = new StringBuilder()
                    .append("Interstitial-")
                    .append("facebookInterstitialListener ");
        }

        @Override
        public void onError(Ad ad, AdError error) {
            logDebug(logPrefix.toString() + "onError" + error.getErrorMessage());
            // A load can fail before any link has opened the dialog.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onAdLoaded(Ad ad) {
            logDebug(logPrefix.toString() + " onAdLoaded");
        }

        @Override
        public void onAdClicked(Ad ad) {
            logDebug(logPrefix.toString() + "onAdClicked");
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            logDebug(logPrefix.toString() + "onLoggingImpression");
        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {
            // The wait dialog is no longer needed once the ad covers the screen.
            loadingDialog.dismiss();
            Log.e("MainActivity", logPrefix.toString() + "onInterstitialDisplayed");
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            loadingDialog.dismiss();
            Log.e("MainActivity", logPrefix.toString() + "onInterstitialDismissed");

            // The saved link loads only after the ad is closed. The same listener is reused for
            // the next load, so a later link can show an ad too.
            currentWebView.loadUrl(lastUrl);
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(this).build());
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Each resume replaces the static interstitial with a newly loading one, with a new
        // listener.
        interstitialAd = new InterstitialAd(MainActivity.this, getResources().getString(R.string.fb_init));
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialLogListener()).build());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.custom_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both the options menu and the popup menu go through onMenuItemClick, so their actions
        // stay the same.
        return onMenuItemClick(item);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.share_app) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            String shareMessage = "Hey check out dashing Advanced Leadership app \n\nhttps://play.google.com/store/apps/details?id=";
            shareMessage += getApplicationContext().getPackageName();
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
            return true;
        } else if (id == R.id.rate_app) {
            openPlayStore();
            return true;
        } else if (id == R.id.more_app) {
            try {
                String packageName = "ExampleDev";
                // Tries the market scheme first. If no activity handles it,
                // ActivityNotFoundException switches to the https store page.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=" + packageName)));
            } catch (ActivityNotFoundException anfe) {
                String packageName = "ExampleDev";
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + packageName)));
            }
            return true;
        }

        // Ids not handled above fall through to the default options handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The activity itself is the click listener, so popup choices reach onMenuItemClick.
     */
    public static void showPopupMenu(MainActivity appCompat, View view) {

        PopupMenu popup = new PopupMenu(appCompat, view);
        popup.getMenuInflater().inflate(R.menu.custom_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(appCompat);
        popup.show();
    }

    /**
     * Uses the package-named prefs file, the same one onBackPressed reads for the review flag and
     * the theme color.
     */
    public static int getIntPref(Context context, String name, int defaultInt) {
        SharedPreferences pref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return pref.getInt(name, defaultInt);
    }

    /**
     * apply() writes asynchronously. Any exception is printed and not rethrown, so callers never
     * see a failure.
     */
    public static void putIntPref(Context context, String name, int val) {
        try {
            SharedPreferences pref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt(name, val);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs at error level under the MainActivity tag, so the messages show with default log
     * filters.
     */
    public static void logDebug(String message) {
        Log.e("MainActivity", message);
    }

    /**
     * Opens this app's store listing, using the https page when no app handles the market scheme.
     */
    public void openPlayStore() {
        final String packageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

}
