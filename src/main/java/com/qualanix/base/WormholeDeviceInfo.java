/*
 * Reads device and environment facts as plain values: app version, a readable model and brand, OS
 * version, network type, Android ID, advertising ID, and whether a VPN or HTTP proxy is active.
 * Every method is static and keeps no state; the methods that take a Context use it to reach
 * system services or package data. Most failures become fallback values rather than exceptions: an
 * unknown-version string, an empty id, or -1 from the VPN and proxy checks.
 */
package com.qualanix.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.qualanix.base.util.WormholeStrings;

import java.io.IOException;

public class WormholeDeviceInfo {
    /**
     * Looks up versionName for package pn; a package that is not installed yields
     * WormholeStrings.unknown_version instead of throwing.
     */
    public static String wormholegetAppVersion(Context mActivity, String pn) {
        try {
            PackageInfo packageInfo = mActivity.getPackageManager().getPackageInfo(pn, 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return WormholeStrings.unknown_version;
        }
    }

    /**
     * Uppercases only the first character and leaves the rest unchanged, so "pixel 7" becomes
     * "Pixel 7"; null or empty input gives "".
     */
    public static String wormholecapitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    public static String wormholegetModel() {
        String manufacturer = android.os.Build.MANUFACTURER;
        String model = android.os.Build.MODEL;
        // The case-insensitive prefix test stops the maker from appearing twice: with MANUFACTURER
        // "acme", MODEL "acme X1" gives "Acme X1", and MODEL "X1" also gives "Acme X1".
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return wormholecapitalize(model);
        } else {
            return wormholecapitalize(manufacturer) + " " + model;
        }
    }

    public static String wormholegetAndroidVersion() {
        String release = android.os.Build.VERSION.RELEASE;
        int sdkVersion = android.os.Build.VERSION.SDK_INT;
        // The SDK level comes first, then the release name, so 33 and "13" give "33 13".
        return sdkVersion + " " + release;
    }

    public static String wormholegetBand() {
        String band = android.os.Build.MANUFACTURER;
        return wormholecapitalize(band);
    }

    /**
     * Returns 0 when no active network is available, 1 when the Wi-Fi network is connected or
     * connecting, and 2 for any other available network.
     */
    public static int wormholegetNetworkStatus(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);


        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isAvailable()) {
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(
                    ConnectivityManager.TYPE_WIFI);
            if (wifiInfo != null && wifiInfo.isConnectedOrConnecting()) {
                return wormholeWIFI;
            } else {
                return wormholeNO_WIFI;
            }
        } else {
            return wormholeNO_NET_WORK;
        }
    }

    public static String wormholegetAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * If any of the three caught lookup failures occurs, adInfo stays null, and the second try
     * block turns that into an empty string.
     */
    public static String wormholegetGaid(Context context) {
        AdvertisingIdClient.Info adInfo = null;
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            return adInfo.getId();
        } catch (NullPointerException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns 1 for a connected VPN network, 0 when none exists or it is disconnected, and -1 if
     * querying the connectivity service throws.
     */
    public static int wormholeisVpn(Context context) {
        try {
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_VPN);
            if (networkInfo == null) {
                return 0;
            }
            return networkInfo.isConnected() ? 1 : 0;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Returns 1 only when both a non-empty host and a port other than -1 are found, 0 otherwise,
     * and -1 on any exception, such as a non-numeric port string.
     */
    public static int wormholeisProxy(Context context) {
        try {
            String host = null;
            int port = -1;
            // From API 14 onward the proxy is read from JVM system properties; earlier releases
            // use the android.net.Proxy getters with the Context.
            boolean isIcsOrLater = Build.VERSION.SDK_INT >= 14;
            if (isIcsOrLater) {
                host = System.getProperty(WormholeStrings.http_proxy_host);
                String portStr = System.getProperty(WormholeStrings.http_proxy_port);
                // A missing port property defaults to "-1", so it parses to the no-proxy value.
                port = Integer.parseInt(portStr != null ? portStr : "-1");
            } else {
                host = android.net.Proxy.getHost(context);
                port = android.net.Proxy.getPort(context);
            }
            if (host == null || host.length() <= 0 || port == -1) {
                return 0;
            }
            return 1;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * These are the codes returned by wormholegetNetworkStatus.
     */
    public static final int wormholeNO_NET_WORK = 0;
    public static final int wormholeWIFI = 1;
    public static final int wormholeNO_WIFI = 2;
}
