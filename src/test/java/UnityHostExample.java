/*
 * Acts as the Unity host under Robolectric. The test configures interstitial and rewarded
 * placements plus a web ad URL, initializes the bridge with the encrypted JSON config and waits
 * for the SDK's init state, then calls each bridge entry point in turn. It makes no assertions: it
 * passes if nothing throws, and the printed messages show what the bridge sent back.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.qualanix.base.SGLTransferRead;
import com.qualanix.wormholeandroidsdk.WormholeAndroidSDK;
import com.qualanix.wormholeunitybridge.WormholeUnityBridge;
import com.torrozo.core.DCenterCryptActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Sdk;

/** Plays Unity's part; the UnityPlayer stand-in prints every message the bridge sends back. */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void playUnity() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WormholeUnityBridge.setActivity(activity);
        SGLTransferRead config = Sdk.config(); // starts the game-server stand-in
        config.androidToponInterstitialPlacementId = "inter1";
        config.androidToponRewardPlacementId = "reward1";
        config.adUrl = "https://" + Sdk.server().host() + "/webad/config";
        WormholeUnityBridge.setWebAdListener();
        // The config is serialized with the SDK's own Gson and encrypted in the form init expects.
        WormholeUnityBridge.init(Sdk.encrypt(WormholeAndroidSDK.gson.toJson(config)));
        Sdk.await(() -> WormholeAndroidSDK.initState == 2);

        WormholeUnityBridge.log("{\"eventName\":\"level_up\",\"params\":{\"level\":2}}");
        // "menu" and "shop" are the caller's placement names; the wait ends once both ads are
        // ready.
        Sdk.await(() -> WormholeUnityBridge.hasInterstitial("menu") && WormholeUnityBridge.hasReward("shop"));
        WormholeUnityBridge.showInterstitial("menu");
        WormholeUnityBridge.showReward("shop");
        WormholeUnityBridge.showPrivacyOptionsForm();
        WormholeUnityBridge.loginWithTypeAsync("guest");
        WormholeUnityBridge.startPayment("gem", "hero");
        Sdk.await(WormholeUnityBridge::isWebAdReady);
        WormholeUnityBridge.showUrl();
        // Robolectric starts no activity by itself: start the web ad's as Android would.
        Robolectric.buildActivity(DCenterCryptActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        // Keeps the test alive for six seconds so callbacks posted after the show still run and
        // print.
        long end = System.currentTimeMillis() + 6_000;
        Sdk.await(() -> System.currentTimeMillis() > end);
    }
}
