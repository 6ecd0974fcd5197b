/*
 * Writes a minimal APK to a temp file, with an APK Signing Block that holds a JSON channel pair,
 * and points the application's sourceDir at it so ChannelReader reads that file. Both tests share
 * the application object, so each sets sourceDir itself.
 */
package com.qualanix.wormholeandroidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import testsupport.Sdk;

@RunWith(RobolectricTestRunner.class)
public class ChannelReaderTest {
    /** An APK whose signing block holds the channel entry, followed by an empty central directory. */
    private static Context apkWithChannel(String channel) throws Exception {
        byte[] value = ("{\"channel\":\"" + channel + "\",\"other\":\"x\"}").getBytes(StandardCharsets.UTF_8);
        // The size fields exclude the leading 8 bytes, and a pair's length counts its 4-byte id
        // plus the value. For "huawei" the value is 32 bytes, so blockSize is 76, both size fields
        // hold 68, and the pair length is 36.
        int blockSize = 8 + 12 + value.length + 8 + 16;
        ByteBuffer apk = ByteBuffer.allocate(blockSize + 22).order(ByteOrder.LITTLE_ENDIAN);
        apk.putLong(blockSize - 8).putLong(4 + value.length).putInt(0x71777777).put(value).putLong(blockSize - 8);
        apk.put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        // This 22-byte end-of-central-directory record has an empty central directory at offset
        // blockSize, directly after the signing block.
        apk.putInt(0x06054b50).putInt(0).putShort((short) 0).putShort((short) 0).putInt(0).putInt(blockSize).putShort((short) 0);
        File file = File.createTempFile("channel", ".apk");
        Files.write(file.toPath(), apk.array());
        Context context = RuntimeEnvironment.getApplication();
        context.getApplicationInfo().sourceDir = file.getPath();
        return context;
    }

    @Test
    public void readsTheChannelFromTheSigningBlock() throws Exception {
        assertEquals("huawei", ChannelReader.getChannel(apkWithChannel("huawei")));
        File plain = File.createTempFile("plain", ".apk");
        // Sixty-four zero bytes hold no end record, so the test expects null.
        Files.write(plain.toPath(), new byte[64]);
        RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir = plain.getPath();
        assertNull(ChannelReader.getChannel(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void freezeChannelTurnsDebugOn() throws Exception {
        // The channel must force debug on even though the config turns it off.
        apkWithChannel("freeze");
        Sdk.start(c -> c.debug = false);
        assertTrue(WormholeAndroidSDK.transferConfig.debug);
    }
}
