package com.torrozo.core;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Shared by WormholeApi and DCenterCryptActivity: the container shown, its web view and the entry it shows.
 */
public class WebAdState {
    public WormholeWebAdListener webAdListener;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Config config;
    public Config.Entry currentAd;
    public ViewGroup container;
    public WebView webView;

    public static class SingletonHolder {
        public static final WebAdState INSTANCE = new WebAdState();
    }
}
