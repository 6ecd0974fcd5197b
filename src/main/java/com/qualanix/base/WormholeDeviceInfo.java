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
import java.util.ArrayList;
import java.util.HashMap;

public class WormholeDeviceInfo {
    private double serviceContextShop_space = 0;
    private int clientIconQuery_index = 0;

    public static String wormholegetAppVersion(Context mActivity, String pn) {
        try {
            PackageInfo packageInfo = mActivity.getPackageManager().getPackageInfo(pn, 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return WormholeStrings.unknown_version;
        }
    }

    public static String wormholecapitalize(String s) {
        applyStarTrackOpenConnection(1485.0f);
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        HashMap<String,String> rrryga = new HashMap<>();
        rrryga.put("ready","nanos");
        rrryga.put("lzss","mutual");
        rrryga.put("advanced","associated");
        int wbmit = 3445 ;
        wbmit = rrryga.size();
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    public static float widthCompressFindCountReady(ArrayList<String> list) {
        HashMap<String,String> requiredm = new HashMap<>();
        return 0;
    }

    public static int applyStarTrackOpenConnection(float fc) {
        return 0;
    }

    public static long bigInstallSystemScreen(int il) {
        return 12671;
    }

    public static String wormholegetModel() {
        widthCompressFindCountReady(new ArrayList<String>());
        String manufacturer = android.os.Build.MANUFACTURER;
        String model = android.os.Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return wormholecapitalize(model);
        } else {
            return wormholecapitalize(manufacturer) + " " + model;
        }
    }

    public static String wormholegetAndroidVersion() {
        String release = android.os.Build.VERSION.RELEASE;
        int sdkVersion = android.os.Build.VERSION.SDK_INT;
        HashMap<String,Double> imxd = new HashMap<>();
        imxd.put("backspace",0d);
        imxd.put("numerical",349d);
        imxd.put("showwavespic",453d);
        imxd.put("eyedropper",938d);
        imxd.put("icon",558d);
        imxd.put("bframes",218d);
        int wbmit = 3445 ;
        wbmit = imxd.size();
        return sdkVersion + " " + release;
    }

    public static String wormholegetBand() {
        bigInstallSystemScreen(2245);
        String band = android.os.Build.MANUFACTURER;
        HashMap<String,Integer> wbmm = new HashMap<>();
        wbmm.put("fastmath",302);
        wbmm.put("webpages",834);
        wbmm.put("shareddownload",354);
        wbmm.put("rtrim",16);
        return wormholecapitalize(band);
    }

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

    public static int wormholeisProxy(Context context) {
        try {
            String host = null;
            int port = -1;
            boolean isIcsOrLater = Build.VERSION.SDK_INT >= 14;
            if (isIcsOrLater) {
                host = System.getProperty(WormholeStrings.http_proxy_host);
                String portStr = System.getProperty(WormholeStrings.http_proxy_port);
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

    public static final int wormholeNO_NET_WORK = 0;
    public static final int wormholeWIFI = 1;
    public static final int wormholeNO_WIFI = 2;
}
