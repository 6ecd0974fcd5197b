/*
 * doInit records the activity in ContextHolder and starts a GET for the config. Its listener
 * parses the config, takes the first entry when the config is enabled, builds the views in
 * prepare, then reports loaded or failed to the web ad listener. All state lives in the WebAdState
 * singleton, so DCenterCryptActivity sees the same container, web view and entry. showUrl does
 * nothing unless a load has succeeded.
 */
package com.torrozo.core;

import android.app.Activity;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Web ad entry points, called by reflection: the config is fetched from adUrl, its first entry is
 * loaded into a web view, and showUrl shows it in DCenterCryptActivity.
 */
public class WormholeApi {

    /**
     * Narrows HttpRequests.Callback to a success text or an error code and message.
     */
    public interface ResponseListener extends HttpRequests.Callback {
        void onResponse(String response);
        void onError(int code, String message);
    }

    static final WebAdState state = WebAdState.SingletonHolder.INSTANCE;

    public static void setWebAdListener(WormholeWebAdListener listener) {
        state.webAdListener = listener;
    }

    public static void doInit(Activity activity, String adUrl, String network, String campaign) {
        ContextHolder.INSTANCE.activity = activity;
        // Uri.encode escapes the attribution values, so a network of "a b" is sent as
        // network=a%20b.
        HttpRequests.RequestConfig config = new HttpRequests.RequestConfig(adUrl,
                String.format("network=%s&campaign=%s", Uri.encode(network), Uri.encode(campaign)),
                Constants.METHOD_GET, new DefaultHeaders(), 10000, 3, 1000, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                state.config = new Config(response);
                // peek leaves the entry in the queue. A disabled config, or one with no entries,
                // gives null and is reported as a load failure.
                state.currentAd = state.config.enabled ? state.config.entries.peek() : null;
                if (state.currentAd == null) {
                    loadFailed("web ad disabled or empty");
                    return;
                }
                // The loaded event fires only after the web view has started loading the entry.
                prepare();
                if (state.webAdListener != null) state.webAdListener.onWebAdLoaded();
            }

            @Override
            public void onError(int code, String message) {
                // Clearing the entry makes isReady false, so showUrl will do nothing.
                state.currentAd = null;
                loadFailed(String.format("%d %s", code, message));
            }
        }, true);
        HttpRequests.RequestConfig.getExecutor(config).execute(new RequestTask(config));
    }

    static void loadFailed(String msg) {
        if (state.webAdListener != null) state.webAdListener.onWebAdLoadFailed(msg);
    }

    /** Builds the container once and puts a new web view for currentAd into it. */
    static void prepare() {
        Activity activity = ContextHolder.INSTANCE.activity;
        // The container is built once and kept across shows; only the web view is replaced.
        if (state.container == null) {
            FrameLayout container = new FrameLayout(activity);
            container.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            TextView close = new TextView(activity);
            close.setText(Constants.closeLabel);
            close.setTextColor(Color.WHITE);
            close.setGravity(Gravity.CENTER);
            close.setBackgroundResource(R.drawable.data_util);
            close.setTag(Constants.closeTag);
            // The close button is 64 by 32 dp, converted to pixels, at the top end; the countdown
            // wraps its text at the top start.
            int size = ContextHolder.dpToPx(activity, 32);
            container.addView(close, new FrameLayout.LayoutParams(2 * size, size, Gravity.TOP | Gravity.END));
            TextView countdown = new TextView(activity);
            countdown.setTextColor(Color.WHITE);
            countdown.setBackgroundColor(Color.BLACK);
            countdown.setPadding(size / 4, 0, size / 4, 0);
            countdown.setTag(Constants.countdownTag);
            container.addView(countdown, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.START));
            state.container = container;
        }
        // MutableContextWrapper lets the web view's base context be swapped later without
        // rebuilding the view.
        state.webView = new WebView(new MutableContextWrapper(activity));
        state.webView.getSettings().setJavaScriptEnabled(true);
        state.webView.setWebViewClient(new WebViewClient());
        state.webView.setX(state.config.point.x);
        state.webView.setY(state.config.point.y);
        // Index 0 puts the web view under the close and countdown views so they stay visible; a
        // size of -1 means MATCH_PARENT.
        state.container.addView(state.webView, 0, new FrameLayout.LayoutParams(state.config.size.getWidth(), state.config.size.getHeight()));
        state.webView.loadUrl(state.currentAd.name);
    }

    public static boolean isReady() {
        return state.currentAd != null;
    }

    /** The web view of the last show was destroyed with its activity, so the next show gets a new one. */
    public static void showUrl() {
        // Returns silently when nothing is loaded.
        if (!isReady()) return;
        Activity activity = ContextHolder.INSTANCE.activity;
        activity.runOnUiThread(() -> {
            if (state.webView == null) prepare();
            activity.startActivity(new Intent(activity, DCenterCryptActivity.class));
        });
    }
}
