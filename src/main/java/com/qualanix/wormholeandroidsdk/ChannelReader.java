/*
 * Looks up the installed APK's path, has FileContentReader pull a text block from that file, and
 * parses it as a flat JSON object of string values. It then builds a TrackingPayload from the
 * "channel" entry and the remaining entries and returns that payload's key. A failure at any step
 * ends in null.
 */
package com.qualanix.wormholeandroidsdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelReader {

    // Reads the channel from JSON data stored with the installed APK file.
    public static String getChannel(final Context context) {
        // Stays null if ApplicationInfo is missing or the lookup throws, which skips all file
        // reading below.
        String sourceDir = null;

        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo != null) {
                sourceDir = applicationInfo.sourceDir;
            }
        } catch (Throwable ignore) {
        }

        TrackingPayload payload = null;
        if (!TextUtils.isEmpty(sourceDir)) {
            File file = new File(sourceDir);

            Map<String, String> params = null;
            try {
                String content = FileContentReader.readContent(file);

                if (content != null) {
                    JSONObject jsonObject = new JSONObject(content);
                    Iterator iterator = jsonObject.keys();
                    params = new HashMap<String, String>();
                    while (iterator.hasNext()) {
                        String key = iterator.next().toString();
                        String value = jsonObject.getString(key);
                        params.put(key, value);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // Discards a partly filled map, so a malformed object yields no payload rather
                // than one built from only some of its keys.
                params = null;
            }

            if (params != null) {
                String channel = params.get("channel");
                // Removing the channel leaves only the other keys in the params map handed to
                // TrackingPayload; a missing channel entry gives a null channel.
                params.remove("channel");
                payload = new TrackingPayload(channel, params);
            }
        }

        if (payload != null) {
            return payload.key;
        }
        return null;
    }

}
