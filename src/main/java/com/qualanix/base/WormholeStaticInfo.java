/*
 * Captures a one-time snapshot of app and device identifiers, network type and VPN and proxy flags
 * in the constructor, taking each value from WormholeDeviceInfo helpers, and serializes the whole
 * object to JSON with Gson. Nothing is refreshed after construction. Under Gson's default
 * settings, fields still null, such as viewPublishContextList, are left out of the JSON.
 */
package com.qualanix.base;

import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Random;

public class WormholeStaticInfo {
    public String sessionId;
    public String gameName;
    public String appVersion;
    public String pn;
    public String deviceid;
    public String idfa = "";
    public String android_id;
    public String model;
    public String systemVersion;
    public String band;
    public String deviceName;
    public String uid = "";
    public String network = "";

    public int unityTime_71Role_count = 0;
    public ArrayList<Long> viewPublishContextList;

    /**
     * Both flags hold -1 only until the constructor overwrites them with the helper results.
     */
    public int isVpn = -1;
    public int isProxy = -1;
    public String platform = "android";

    public String idfv;

    public WormholeStaticInfo(Context mActivity, String gName) {
        gameName = gName;
        pn = mActivity.getApplicationContext().getPackageName();
        appVersion = WormholeDeviceInfo.wormholegetAppVersion(mActivity, pn);
        deviceid = WormholeDeviceInfo.wormholegetAndroidId(mActivity);
        this.idfa = WormholeDeviceInfo.wormholegetGaid(mActivity);
        uid = "";
        // The session id joins the device id, whole seconds and a random draw from 0 to 99; for
        // example, device abc at second 1234 with draw 7 gives abc_1234_7.
        Long timestamp = System.currentTimeMillis()/1000;
        String st = Long.toString(timestamp);
        sessionId = deviceid+"_"+st+"_"+(new Random().nextInt(100));
        this.idfv = "";
        this.android_id = deviceid;
        this.band = WormholeDeviceInfo.wormholegetBand();
        this.model = WormholeDeviceInfo.wormholegetModel();
        this.deviceName = "";
        this.systemVersion = WormholeDeviceInfo.wormholegetAndroidVersion();
        // If the status matches none of the three constants, network keeps its empty default.
        int net= WormholeDeviceInfo.wormholegetNetworkStatus(mActivity);
        if(net==WormholeDeviceInfo.wormholeNO_NET_WORK){
            network = "none";
        }
        if(net==WormholeDeviceInfo.wormholeWIFI){
            network = "wifi";
        }
        if(net==WormholeDeviceInfo.wormholeNO_WIFI){
            network = "4g";
        }

        isVpn = WormholeDeviceInfo.wormholeisVpn(mActivity);
        isProxy = WormholeDeviceInfo.wormholeisProxy(mActivity);
    }

    /**
     * A new Gson instance is built on every call.
     */
    public String toJson(){
        Gson gson = new Gson();

        return gson.toJson(this);
    }
}
