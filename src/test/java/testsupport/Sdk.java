/*
 * Shared start-up for the tests. server() lazily starts GameServer with the eea flag and swaps the
 * SDK's httpClient so it trusts that server. config() points an SGLTransferRead at the server, and
 * encrypt turns its JSON into what init takes. start initialises only while initState is 0, then
 * waits for 2. await polls a condition while advancing the main looper, so eea must be set before
 * the first server() call.
 */
package testsupport;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualanix.base.SGLTransferRead;
import com.qualanix.base.util.WormholeStrings;
import com.qualanix.wormholeandroidsdk.WormholeAndroidSDK;

import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import gameserver.GameServer;

/**
 * Starts the game-server stand-in and the SDK once per JVM, as the game would. Robolectric resets
 * the main looper, preferences and Application between test methods while the SDK's statics stay,
 * so each started scenario is one test method, and surefire gives each test class its own JVM.
 */
public final class Sdk {
    /**
     * Each init callback adds "success msg" here.
     */
    public static final List<String> initResults = new CopyOnWriteArrayList<>();
    /**
     * Read only when the server is first created; later changes have no effect.
     */
    public static boolean eea = false;
    private static GameServer server;
    private static Activity activity;

    public static GameServer server() {
        if (server == null) {
            try {
                server = new GameServer(eea);
                server.start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // newBuilder keeps the client's other settings and replaces only TLS, so the SDK
            // accepts the server's certificate; this is done once, with the server.
            WormholeAndroidSDK.httpClient = WormholeAndroidSDK.httpClient.newBuilder()
                    .sslSocketFactory(server.sslSocketFactory(), server.trustManager()).build();
        }
        return server;
    }

    public static SGLTransferRead config() {
        SGLTransferRead c = new SGLTransferRead();
        c.gameUrl = server().host();
        c.wormholegameUrl = server().host();
        c.dataUpdateProject = "wormhole";
        c.androidAdjustAppkey = "adjustappkey";
        return c;
    }

    public static String encrypt(String json) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The first 16 characters of the key string, as UTF-8, give a 128-bit AES key when they
        // are single-byte; the result is Base64 with no line breaks.
        byte[] key = WormholeStrings.wormhole_decrypt_key.substring(0, 16).getBytes(StandardCharsets.UTF_8);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return Base64.encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /** Waits for the uploaded log of the event and returns its parameters (the "value" JSON). */
    public static JsonObject awaitLog(String event) {
        try {
            // Waits up to 10 seconds; a null result fails the test with the event name.
            Map<String, String> log = server().awaitLog(event, 10_000);
            assertNotNull("no log " + event, log);
            return JsonParser.parseString(log.get(WormholeStrings.value)).getAsJsonObject();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Activity activity() {
        if (activity == null) {
            // One activity is built, set up to resumed, and reused for the whole JVM.
            activity = Robolectric.buildActivity(Activity.class).setup().get();
        }
        return activity;
    }

    public static Activity start(Consumer<SGLTransferRead> configure) {
        // initState 0 means no init has started; otherwise configure is ignored and this call only
        // waits for 2.
        if (WormholeAndroidSDK.initState == 0) {
            SGLTransferRead c = config();
            configure.accept(c);
            try {
                WormholeAndroidSDK.qualanixInit(activity(), encrypt(WormholeAndroidSDK.gson.toJson(c)),
                        (success, msg) -> initResults.add(success + " " + msg));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        await(() -> WormholeAndroidSDK.initState == 2);
        return activity();
    }

    public static void await(BooleanSupplier condition) {
        // The condition is checked before the deadline, so a met condition always wins. Each loop
        // runs 100 ms of main looper time, including delayed tasks, then sleeps 10 ms so
        // background threads can move.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and polling continues until the condition or the
                // deadline.
                Thread.currentThread().interrupt();
            }
        }
    }
}
