import android.app.Activity;

import com.qualanix.base.SGLTransferRead;
import com.qualanix.wormholeandroidsdk.WormholeAndroidSDK;
import com.qualanix.wormholeunitybridge.WormholeUnityBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Sdk;

/** Plays Unity's part: the UnityPlayer stand-in prints every message the bridge sends back. */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void playUnity() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WormholeUnityBridge.setActivity(activity);
        SGLTransferRead config = Sdk.config();
        config.androidToponInterstitialPlacementId = "interstitial-unit";
        config.androidToponRewardPlacementId = "rewarded-unit";
        config.adUrl = Sdk.server().host();
        WormholeUnityBridge.init(Sdk.encrypt(WormholeAndroidSDK.gson.toJson(config)));
        Sdk.await(() -> WormholeAndroidSDK.initState == 2);

        WormholeUnityBridge.log("{\"eventName\":\"level_up\",\"params\":{\"level\":2}}");
        Sdk.await(() -> WormholeUnityBridge.hasInterstitial("main") && WormholeUnityBridge.hasReward("main"));
        WormholeUnityBridge.showInterstitial("main");
        WormholeUnityBridge.showReward("main");
        WormholeUnityBridge.showPrivacyOptionsForm();
        WormholeUnityBridge.loginWithTypeAsync("guest");
        WormholeUnityBridge.startPayment("gem", "hero");
        WormholeUnityBridge.setWebAdListener();
        Sdk.await(WormholeUnityBridge::isWebAdReady);
        WormholeUnityBridge.showUrl();
        Sdk.await(() -> false);
    }
}
