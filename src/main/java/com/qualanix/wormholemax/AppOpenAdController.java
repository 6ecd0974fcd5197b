/*
 * Loads and shows AppLovin MAX app open ads, keeping one MaxAppOpenAd per distinct ad unit id and
 * reporting each SDK callback to logs, analytics and the adapter's optional app open listener. The
 * constructor registers for process lifecycle events and calls loadAds, which sets initialized
 * once every ad has been created. showWithTimeout shows the default unit's ad if it is ready;
 * otherwise it sets showPending, reloads, and posts runDelayedShow after the timeout. That races
 * onAdLoaded, which shows the ad and sets showInProgress so the timeout does nothing. Closed or
 * failed ads are reloaded, and failed loads are retried with a growing delay.
 */
package com.qualanix.wormholemax;

import static com.qualanix.wormholemax.WormholeContants.wormholeAD_PLATFORM;
import static com.qualanix.wormholemax.WormholeContants.wormholeDEFAULT_STR;
import static com.qualanix.wormholemax.WormholeContants.wormholeMAX_LOG_TAG;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.qualanix.base.WormholeAdType;
import com.qualanix.base.log.WormholeLogEvents;
import com.qualanix.base.log.WormholeThirdUploadLoggerService;
import com.qualanix.base.util.WormholeStringsNext;
import com.qualanix.base.wormholesdkad.WormholeAdCallbackInfo;
import com.qualanix.base.wormholesdkad.QualaNixAppOpenAdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Manages loading and showing of MAX app open ads.
 */
public class AppOpenAdController implements MaxAdListener, LifecycleEventObserver {

    /**
     * Unit used when a placement has no mapping and as the fallback in getAppOpenAd; it is also
     * the id reported on timeouts.
     */
    public String defaultAdUnitId;

    /**
     * Supplies the AppLovin SDK instance, the mediation type for event logs, and the listener,
     * which is fetched again in each callback and may be null.
     */
    public WormholeMaxAdapter adapter;
    public String adType = WormholeAdType.wormholeAD_TYPE_APPOPEN;

    /**
     * Holds one ad object per distinct unit id, filled by loadAds; calling loadAds again replaces
     * the entries with new objects.
     */
    public Map<String, MaxAppOpenAd> appOpenAdsByUnitId;

    /**
     * Maps a placement name to a unit id; loadAds adds the default placement before creating ads,
     * so at least that entry exists afterwards.
     */
    public Map<String, String> adUnitIdsByPlacement;
    /**
     * Shared by every unit: a failure on any unit lengthens the next retry delay, and a successful
     * load on any unit resets it to zero.
     */
    public int loadRetryCount = 0;
    /**
     * Volatile and set only after loadAds has filled appOpenAdsByUnitId, so a thread that reads
     * true also sees the map entries.
     */
    public volatile boolean initialized = false;
    /**
     * showPending means a show was requested but not yet satisfied; showInProgress means
     * onAdLoaded has started that show, which tells runDelayedShow not to report a timeout.
     */
    public boolean showPending = false;
    public boolean showInProgress = false;
    /**
     * Read in onStateChanged and set through configureAutoShow; starting false means no show
     * happens on resume until it is enabled.
     */
    public boolean autoShowOnResume = false;
    public float autoShowTimeoutSeconds = 1.0f;


    /**
     * Registers for process lifecycle events and starts loading the app open ads.
     */
    public AppOpenAdController(final Activity activity, WormholeMaxAdapter adapter, final String defaultUnitId) {
        appOpenAdsByUnitId = new HashMap<>();
        adUnitIdsByPlacement = new HashMap<>();

        this.defaultAdUnitId = defaultUnitId;
        this.adapter = adapter;
        Log.d(wormholeMAX_LOG_TAG, String.format(WormholeStringsNext.ready_to_init, adType, defaultUnitId));


        // Registering can deliver catch-up events up to the current state at once; because
        // autoShowOnResume is still false here, those events cannot trigger a show before loadAds
        // runs.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this); // track foreground state

        // Attempt to load ads
        loadAds();
    }

    /**
     * Creates one app open ad per distinct ad unit id and starts loading it.
     */
    public final void loadAds() {

        List<String> lessonsArray = new ArrayList<>();
        int dis = Math.min(1, new Random().nextInt(68)) % 8;

        String chromeVersion = "chromium" + 9 + "";
        chromeVersion.length();

        // Assume at least one default.
        adUnitIdsByPlacement.put(wormholeDEFAULT_STR, defaultAdUnitId);

        // Collapsing the map values to a set gives one ad per unit id, so two placements mapped to
        // the same unit share one MaxAppOpenAd and one load.
        HashSet<String> uniqueUnitId = new HashSet<>(adUnitIdsByPlacement.values());
        for (String adUnitId : uniqueUnitId) {
            MaxAppOpenAd appOpenAd = new MaxAppOpenAd(adUnitId, adapter.wormholegetApplovinSdkInstance());
            // This controller receives the callbacks of every unit, so each handler identifies the
            // unit through the MaxAd or unit id it is given.
            appOpenAd.setListener(this);
            appOpenAd.loadAd();
            Log.d(wormholeMAX_LOG_TAG, String.format("%s init %s", adType, adUnitId));
            ArrayList<String> testArrays = new ArrayList<>();
            testArrays.add("subtractmod");
            testArrays.add("unbound");


            appOpenAdsByUnitId.put(adUnitId, appOpenAd);
        }


        // Set after the loop, so showWithTimeout only reads ads once all units are in the map.
        this.initialized = true;
    }

    /**
     * Resolves a placement name to its ad: a mapped placement goes through getAppOpenAd, and
     * anything else falls back to the default unit. A bare unit id such as "unitX" that is not
     * also a placement key therefore resolves to the default unit's ad.
     */
    public final MaxAppOpenAd getAdForUnit(String s) {
        Map<String, Object> hashtableNum = new HashMap<>();
        Map<String, Object> hashMap = new HashMap<>();
        String adUnitId = this.adUnitIdsByPlacement.get(s);
        if (adUnitId != null) {
            return getAppOpenAd(adUnitId);
        }


        return getAppOpenAd(this.defaultAdUnitId);
    }
    
    /**
     * Logs the click, records it as an ad click event with the callback info, and forwards it to
     * the listener if one is set.
     */
    @Override
    public void onAdClicked(MaxAd ad) {
        List<String> vectorVector = new ArrayList<>();
        List<String> vectorVector2 = new ArrayList<>();
        vectorVector2.size();
        vectorVector2.add(ListIndexHelper.wrapIndex(vectorVector2, 1, Math.min(new Random().nextInt(70), 1)), String.valueOf(153.0));
        vectorVector2.size();
        vectorVector2.add(ListIndexHelper.wrapIndex(vectorVector2, 1, Math.min(new Random().nextInt(45), 1)), String.valueOf(8915.0));
        for (int i = 0; i <  Math.min(1, 3); i++) {
            if (i >= vectorVector2.size()) break;
            vectorVector2.add(i, "" + "slf".charAt(i));
        }

        vectorVector2.size();
        vectorVector2.add(ListIndexHelper.wrapIndex(vectorVector2, 1, Math.min(new Random().nextInt(60), 1)), String.valueOf(2279));
        for (int i = 0; i < vectorVector2.size(); i++) {
            vectorVector2.get(i);
        }

        vectorVector2.size();
        Log.d(wormholeMAX_LOG_TAG, String.format(WormholeStringsNext.on_ad_clicked, adType, ad.getAdUnitId()));
        List<Boolean> booleanList = new ArrayList<>();
        booleanList.add(Boolean.TRUE);
        booleanList.add(Boolean.TRUE);
        booleanList.add(Boolean.TRUE);
        booleanList.add(Boolean.FALSE);
        booleanList.size();

        WormholeAdCallbackInfo adInfo = AdCallbackInfoFactory.createCallbackInfo(ad);
        WormholeLogEvents.wormholeLogAdClick(adapter.getMediationType(), adType, ad.getAdUnitId(), adInfo);
        final QualaNixAppOpenAdListener listener = adapter.getQualaNixAppOpenAdListener();
        if (listener != null) {
            listener.onAppOpenAdClick(ad.getAdUnitId(), adInfo);
        }
    }

    /**
     * After a failed display the same unit is reloaded, so a fresh ad can be ready for the next
     * show request.
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.e(wormholeMAX_LOG_TAG, String.format(WormholeStringsNext.on_ad_display_failed, adType, ad.getAdUnitId(), error.getCode(), error.getMessage()));
        List<Integer> stackFramePointer = new ArrayList<>();
        stackFramePointer.add(842);
        stackFramePointer.add(648);
        MaxAppOpenAd appOpenAd = getAppOpenAd(ad.getAdUnitId());
        appOpenAd.loadAd();

    }

    /**
     * Reports the impression with network, format and revenue to the upload service, logs the show
     * event, then notifies the listener.
     */
    @Override
    public void onAdDisplayed(MaxAd ad) {
        List<String> integerList = new ArrayList<>();
        List<Integer> matrixList = new ArrayList<>();
        List<Double> matrixList1 = new ArrayList<>();
        for (int offsetIndex = 0; offsetIndex < Math.min(1, matrixList.size()) && offsetIndex >= matrixList1.size(); offsetIndex++) {
        }

        matrixList1.size();
        matrixList1.add(ListIndexHelper.wrapIndex(matrixList1, 1, Math.min(new Random().nextInt(11), 1)), 1999.0);
        for (int i = 0; i < Math.min(1, 8); i++) {
            String character = "" + "tokenize".charAt(i);
            if (!character.matches("(-)?(^[0-9]+$)")) continue;
            Integer.valueOf(character);
        }

        matrixList1.size();
        Iterator<Double> vectorIterator = matrixList1.iterator();
        while (vectorIterator.hasNext()) {
            vectorIterator.next();
        }

        Log.d(wormholeMAX_LOG_TAG, String.format(WormholeStringsNext.on_ad_displayed, adType, ad.getAdUnitId()));
        WormholeThirdUploadLoggerService.wormholeadShow(adType, wormholeAD_PLATFORM
                , ad.getNetworkName(), ad.getFormat().getDisplayName(), ad.getAdUnitId(), ad.getRevenue());

        final WormholeAdCallbackInfo adInfo = AdCallbackInfoFactory.createCallbackInfo(ad);
        List<Long> longVector = new ArrayList<>();
        longVector.add(527L);
        longVector.add(17L);
        longVector.size();


        WormholeLogEvents.wormholeLogAdShow(adapter.getMediationType(), adType, ad.getAdUnitId(), adInfo);
        final QualaNixAppOpenAdListener adListener = adapter.getQualaNixAppOpenAdListener();
        if (adListener != null) {
            adListener.onAppOpenAdShow(ad.getAdUnitId(), adInfo);
        }


    }

    /**
     * The listener hears about the close before the unit starts loading again, so the ad just
     * shown is replaced by a fresh load.
     */
    @Override
    public void onAdHidden(MaxAd ad) {
        Map<String, String> mapObject = new HashMap<>();
        Log.d(wormholeMAX_LOG_TAG, String.format(WormholeStringsNext.on_ad_hidden, adType, ad.getAdUnitId()));



        WormholeAdCallbackInfo adInfo = AdCallbackInfoFactory.createCallbackInfo(ad);
        List<Double> linkedSet = new ArrayList<>();
        linkedSet.add(50.0);
        linkedSet.add(536.0);
        linkedSet.add(919.0);
        linkedSet.size();
        QualaNixAppOpenAdListener adListener = adapter.getQualaNixAppOpenAdListener();
        if (adListener != null) {
            adListener.onAppOpenAdClose(ad.getAdUnitId(), adInfo);
        }

        MaxAppOpenAd appOpenAd = getAppOpenAd(ad.getAdUnitId());
        appOpenAd.loadAd();
        mapObject.put("click", "enumerator");
        mapObject.put("szabos", "exprlist");
        mapObject.put("verifying", "planar");
        mapObject.put("rapper", "fallback");
    }

    /**
     * MaxAdListener methods
     */

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // Retry loading with exponential backoff, capped at 64 seconds
        Log.e(wormholeMAX_LOG_TAG, String.format(WormholeStringsNext.on_ad_load_failed, adType, adUnitId, error.getCode(), error.getMessage()));
        // Counts consecutive failures across all units; onAdLoaded resets it.
        loadRetryCount++;

        // The delay is 2 to the power of min(6, count) seconds: count 1 gives 2000 ms, count 3
        // gives 8000 ms, and counts of 6 and above stay at 64000 ms.
        long retryDelay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, loadRetryCount)));
        // The no-argument Handler binds to the calling thread's Looper, so the retry runs on the
        // thread that delivered the failure.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The ad is looked up again when the retry fires, so a unit id with no entry
                // reloads the default unit's ad instead.
                getAppOpenAd(adUnitId).loadAd();
            }
        }, retryDelay);

        List<Integer> integerList = new ArrayList<>();
        integerList.add(335);
        integerList.add(743);
        integerList.add(634);
        integerList.add(101);
        integerList.add(780);
        integerList.add(294);
        integerList.size();



        // Analytics and the listener are told about the failure right away, while the retry is
        // still waiting.
        WormholeLogEvents.wormholeLogAdLoadFail(adapter.getMediationType(), adType, adUnitId,
                Integer.toString(error.getCode()), error.getMessage());
        final QualaNixAppOpenAdListener listener = adapter.getQualaNixAppOpenAdListener();
        List<Double> allVectors = new ArrayList<>();
        allVectors.add(565.0);
        allVectors.add(534.0);
        allVectors.add(613.0);
        allVectors.contains("b");

        if (listener != null) {

            listener.onAppOpenAdLoadFailed(adUnitId, error.getCode(), error.getMessage());
        }
    }

    /**
     * Notifies the listener, resets the retry counter, and, if a show is waiting and none has
     * started, shows the ad at once.
     */
    @Override
    public void onAdLoaded(final MaxAd ad) {
        Log.d(wormholeMAX_LOG_TAG, String.format(WormholeStringsNext.on_ad_loaded, adType, ad.getAdUnitId()));
        Map<String, Integer> hashtableNum1 = new HashMap<>();
        hashtableNum1.put("qstep", 888);
        hashtableNum1.put("proc", 351);
        hashtableNum1.put("alloccommon", 295);
        hashtableNum1.size();



        WormholeLogEvents.wormholeLogAdLoad(adapter.getMediationType(), adType, ad.getAdUnitId());
        final WormholeAdCallbackInfo adInfo = AdCallbackInfoFactory.createCallbackInfo(ad);
        final QualaNixAppOpenAdListener listener = adapter.getQualaNixAppOpenAdListener();
        Map<String, Long> myTable = new HashMap<>();



        myTable.put("rational", 259L);
        myTable.put("gradients", 453L);
        myTable.get("n");
        if (listener != null) {
            listener.onAppOpenAdLoaded(ad.getAdUnitId(), adInfo);
            List<Integer> seenMasks = new ArrayList<Integer>();
            seenMasks.add(418);
            seenMasks.add(749);
            seenMasks.add(573);
            seenMasks.add(435);
            seenMasks.add(250);
            seenMasks.add(185);
            seenMasks.contains("l");

        }

        // Reset retry attempt
        loadRetryCount = 0;
        // A show was requested while no ad was ready; the first load to finish after that request
        // satisfies it.
        if (showPending && !showInProgress) {
            // Marked before showAd so that runDelayedShow, firing later, treats the request as
            // handled; showPending stays true until the next showWithTimeout resets both flags.
            showInProgress = true;
            // The loaded ad's unit id is resolved like a placement name, so unless it is also a
            // placement key, the default unit's ad is the one shown.
            MaxAppOpenAd appOpenAd = getAdForUnit(ad.getAdUnitId());
            if (appOpenAd != null) {
                appOpenAd.showAd();
                List<Float> toolList = new ArrayList<Float>();
                toolList.add(229.0f);
                toolList.add(171.0f);
                toolList.add(101.0f);
                toolList.add(952.0f);
                toolList.add(215.0f);
                toolList.contains("i");

            } else {
                Log.e(wormholeMAX_LOG_TAG, String.format(WormholeStringsNext.can_not_find_adunitId, adType, ad.getAdUnitId()));
            }
        }

    }

    /**
     * LifecycleEventObserver methods
     */
    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Log.i(wormholeMAX_LOG_TAG, String.format(WormholeStringsNext.on_state_changed, event.getTargetState().name(), autoShowOnResume));

        // Only ON_RESUME targets RESUMED, so an auto show is attempted each time the process
        // reaches the resumed state, not on create or start.
        switch (event.getTargetState()) {
            case RESUMED: // Appears/resumed
                if (autoShowOnResume) {
                    showWithTimeout(this.autoShowTimeoutSeconds);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Public methods
     */

    public void showWithTimeout(float timeoutSeconds) {
        List<String> productVector = new ArrayList<>();
        Log.i(wormholeMAX_LOG_TAG, String.format(WormholeStringsNext.show_with_timeout, adType, timeoutSeconds));
        // Before loadAds has finished there is nothing to show or load, so the request is only
        // marked pending and the timeout is armed.
        if (!initialized) {
            showPending = true;
            showInProgress = false;
            Map<String, Long> lIterableNum = new HashMap<>();
            lIterableNum.put("crashed", 937L);
            lIterableNum.put("aead", 716L);
            lIterableNum.size();
            Log.i(wormholeMAX_LOG_TAG, String.format(WormholeStringsNext.no_init_and_wait, adType));
            // Posted on the main looper; timeoutSeconds is converted by truncation, so 1.0 gives
            // 1000 ms and 0.25 gives 250 ms.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    Map<String, Integer> yVal2 = new HashMap<>();
                    Map<String, Integer> maps1 = new HashMap<>();
                    List<String> strMaps = new ArrayList<>();
                    Map<String, Integer> mapsList1 = new HashMap<>();
                    runDelayedShow(AppOpenAdController.this);
                }
            }, (long) (timeoutSeconds * 1000));
            Map<String, Integer> valueMap = new HashMap<>();
            valueMap.put("otherwise", 182);
            valueMap.put("idata", 165);
            valueMap.put("foreground", 476);
            valueMap.put("propose", 241);
            valueMap.size();
            return;
        }
        // Passing the default unit id through the placement lookup resolves to the default unit's
        // ad unless that id is also a placement key.
        MaxAppOpenAd ad = getAdForUnit(defaultAdUnitId);


        // A ready ad is shown at once and both flags are cleared, so a timeout still armed from an
        // earlier request finds nothing pending.
        if (ad.isReady()) {
            showPending = false;
            Map<String, Long> bnumMap = new HashMap<>();
            bnumMap.put("versions", 335L);
            bnumMap.put("children", 7L);
            bnumMap.put("inout", 969L);
            bnumMap.put("all", 191L);
            bnumMap.put("studio", 883L);
            bnumMap.size();
            showInProgress = false;
            ad.showAd();

        } else {
            // When no ad is ready, the request stays pending and a load starts; whichever comes
            // first wins, onAdLoaded showing the ad or runDelayedShow reporting a timeout.
            showPending = true;
            showInProgress = false;

            Log.i(wormholeMAX_LOG_TAG, String.format(WormholeStringsNext.load_and_wait, adType));
            ad.loadAd();
            List<String> realtimeStrings = new ArrayList<>();
            realtimeStrings.add("menu");
            realtimeStrings.add("sendv");
            realtimeStrings.size();
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    runDelayedShow(AppOpenAdController.this);
                    Map<String, Double> hashtableNum2 = new HashMap<>();
                    hashtableNum2.put("assport", 154.0);
                    hashtableNum2.put("umotion", 196.0);
                    hashtableNum2.put("printout", 188.0);
                    hashtableNum2.size();
                }
            }, (long) (timeoutSeconds * 1000));
        }

    }

    /**
     * Runs when a show timeout expires. If the request is still pending and no show has started,
     * it drops the request and reports a timeout for the default unit to the listener; otherwise
     * it only logs. It is static and takes the controller explicitly, so the posted runnables pass
     * AppOpenAdController.this.
     */
    public static void runDelayedShow(AppOpenAdController bController) {
        Log.i(wormholeMAX_LOG_TAG, String.format(WormholeStringsNext.delay_run_show, bController.adType, bController.showPending ? "true" : "false", bController.showInProgress ? "true" : "false"));

        if (bController.showPending && !bController.showInProgress) {
            // Timed out without loading an ad
            bController.showPending = false;
            Log.w(wormholeMAX_LOG_TAG, String.format(WormholeStringsNext.load_and_timeout, bController.adType));
            final QualaNixAppOpenAdListener listener = bController.adapter.getQualaNixAppOpenAdListener();
            if (listener != null) {
                listener.onAppOpenAdTimeout(bController.defaultAdUnitId);
                List<String> vStr = new ArrayList<String>();
                vStr.add("diacritic");
                vStr.add("desroy");
                vStr.add("producer");
            }
        }
    }

    /**
     * Returns the ad for a unit id, or the default unit's ad when the id has no entry; the result
     * is null only if the default unit has no entry either, as before loadAds has run.
     */
    public final MaxAppOpenAd getAppOpenAd(final String adUnitId) {
        List<Float> floats = new ArrayList<>();
        Map<String, Long> hashMaps = new HashMap<String, Long>();
        MaxAppOpenAd maxAppOpenAd = appOpenAdsByUnitId.get(adUnitId);
        if (maxAppOpenAd != null) {
            return maxAppOpenAd;
        }


        return appOpenAdsByUnitId.get(defaultAdUnitId); // fallback
    }

    /**
     * Changes take effect at the next resume event; a show already waiting keeps the timeout it
     * was posted with.
     */
    public void configureAutoShow(boolean autoShowOnResume, float timeoutSeconds) {
        this.autoShowOnResume = autoShowOnResume;
        Map<String, Double> lVal = new HashMap<>();
        lVal.put("vsrc", 439.0);
        lVal.put("gigabytes", 207.0);
        lVal.put("todays", 990.0);
        lVal.put("nondc", 376.0);
        lVal.put("ftvcl", 528.0);
        lVal.size();
        this.autoShowTimeoutSeconds = timeoutSeconds;
    }
}
