/*
 * Holds one process-wide WormholeLogUploader in a static field and forwards log calls and uid
 * updates to it. Until an uploader is set, logging returns false and uid updates are dropped;
 * setting it again replaces the previous one.
 */
package com.qualanix.base.log;

import java.util.Map;

public class WormholeLogger {
    public static WormholeLogUploader instance;

    public static boolean wormholelog(String eventName, Map<String, String> param) {
        if(instance!=null){
            return instance.log(eventName,param);
        }
        return false;
    }

    public static void wormholesetUid(String uid) {
        if(instance!=null){
            instance.setUid(uid);
        }
    }

    public static void wormholesetUploader(WormholeLogUploader instance) {
        WormholeLogger.instance = instance;
    }
}
