// Replacement for Firebase Remote Config: XML resource defaults, fetchAndActivate activates `remote` over them (fails while `failFetch`).
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static boolean failFetch;
    public static final Map<String, String> remote = new HashMap<>();
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    /**
     * Settings such as the minimum fetch interval are ignored; every fetchAndActivate applies
     * `remote` at once.
     */
    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    }

    /**
     * Defaults load synchronously and a parse failure throws, unlike Firebase, which loads them in
     * the background and reports failure through a Task.
     */
    public void setDefaultsAsync(int resId) {
        try (XmlResourceParser p = ActivityThread.currentApplication().getResources().getXml(resId)) {
            String tag = null, key = null, value = null;
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e == XmlPullParser.START_TAG) tag = p.getName();
                if ("value".equals(tag) && e == XmlPullParser.START_TAG) value = "";
                else if (e == XmlPullParser.TEXT && "key".equals(tag)) key = p.getText().trim();
                else if (e == XmlPullParser.TEXT && "value".equals(tag)) value = p.getText();
                else if (e == XmlPullParser.END_TAG && "entry".equals(p.getName())) defaults.put(key, value);
                if (e == XmlPullParser.END_TAG) tag = null;
            }
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    public Task<Boolean> fetchAndActivate() {
        if (failFetch) return new Task<>(null, new Exception("fetch failed"));
        boolean changed = !active.equals(remote);
        active.clear();
        active.putAll(remote);
        return new Task<>(changed, null);
    }

    public Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, String> all = new HashMap<>(defaults);
        all.putAll(active);
        Map<String, FirebaseRemoteConfigValue> values = new HashMap<>();
        for (Map.Entry<String, String> e : all.entrySet()) values.put(e.getKey(), new FirebaseRemoteConfigValue(e.getValue()));
        return values;
    }
}
