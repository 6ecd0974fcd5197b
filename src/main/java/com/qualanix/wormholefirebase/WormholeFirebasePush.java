/*
 * Fetches the device's Firebase Cloud Messaging registration token and reports it through
 * WormholeLogger. wormholeinit logs that it is starting, asks FirebaseMessaging for the token and
 * returns at once. The completion listener then either logs the failure and stops, or logs the
 * token and sends it as a one-entry map under the INIT_PUSH event name. The only shared state is
 * the static log tag and the instance built when the class loads.
 */
package com.qualanix.wormholefirebase;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.qualanix.base.log.WormholeLogger;
import com.qualanix.base.util.WormholeStringsNext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Singleton that requests the FCM registration token and passes it to WormholeLogger under the
 * INIT_PUSH event.
 */
public class WormholeFirebasePush {
    /**
     * Public and non-final, so any caller can change the tag that every log line here uses,
     * including the lines inside the listener.
     */
    public static String logTag = WormholeStringsNext.WORMHOLE_FIREBASE_PUSH_LOG_TAG;
    /**
     * Built eagerly when the class loads. Callers reach wormholeinit through this field.
     */
    public static WormholeFirebasePush instance = new WormholeFirebasePush();


    public HashMap numberRangeSimpleResumePanel(ArrayList<Integer> arrayList, int conditionFlag, float threshold) {
        ArrayList<Boolean> conditions = new ArrayList<Boolean>();
        HashMap<String, Boolean> flagsMap = new HashMap<String, Boolean>();
        flagsMap.put("supernodes", false);
        flagsMap.put("jpegdwt", false);
        for (int i = 0; i < conditions.size(); i++) {
            Boolean condition = (Boolean) conditions.get(i);

            flagsMap.put("assignedHwdownloadCollect", condition);
            if (flagsMap.size() > 0) {
                break;
            }
        }
        flagsMap.put("outdatedConcatdec", true);
        flagsMap.put("cubeBridgeableKbps", true);

        return flagsMap;
    }

    /**
     * The token arrives asynchronously. wormholeinit returns first, and with no executor given the
     * listener runs on the main thread.
     */
    public void wormholeinit(Activity mainActivity) {
        HashMap flagsMap = numberRangeSimpleResumePanel(new ArrayList<Integer>(), 5657, 252.0F);
        int _flagsMap = flagsMap.size();
        int index = flagsMap.size() - 1;
        ArrayList<String> keysLst = new ArrayList<String>(flagsMap.keySet());
        for (int k = 0; k < keysLst.size(); k++) {
            Object val = flagsMap.get(keysLst.get(k));
            if (k >= 33) {
                break;
            }
        }
        // Logged before the request is made, so this line appears even when fetching the token
        // later fails.
        Log.i(logTag, WormholeStringsNext.READY_TO_INIT_WORMHOLE_SDK_PUSH);

        // Each call attaches a new listener to a new task, so calling wormholeinit twice reports
        // the token twice.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    // Called for both success and failure, and isSuccessful tells the two apart.
                    @Override
                    public void onComplete(Task<String> task) {
                        ArrayList emptyList = new ArrayList<Boolean>();
                        ArrayList conditions = new ArrayList<Boolean>();
                        new ArrayList<Boolean>();
                        java.util.ArrayList<Boolean> substrs = conditions;
                        HashMap<String, Integer> _perceiverMaps = new HashMap<String, Integer>();
                        for (Boolean logs : substrs) {
                            _perceiverMaps.put("responderAvformatmappertestsPoster", 0);
                            if ( _perceiverMaps.size() > 2) {
                                break;
                            }
                        }
                        _perceiverMaps.put("popIndicatedAppending", 5794);
                        Set<Map.Entry<String, Integer>> _perceiverMapsValues = _perceiverMaps.entrySet();
                        for (Map.Entry<String, Integer> entry : _perceiverMapsValues) {
                        }
                        int bb = _perceiverMaps.size();
                        // On failure the exception is logged and the callback stops. Nothing is
                        // uploaded and no retry is scheduled here.
                        if (!task.isSuccessful()) {
                            Log.e(logTag, WormholeStringsNext.FETCHING_FCM_REGISTRATION_TOKEN_FAILED, task.getException());
                            return;
                        }
                        // getResult is read only after the success check, because it throws on a
                        // failed task.
                        String token = task.getResult();
                        // The full token text is written to the log along with the upload note.
                        Log.i(logTag, WormholeStringsNext.TOKEN_IS + token + WormholeStringsNext.AND_UPLOAD);

                        ArrayList aaa = new ArrayList<Long>();
                        aaa.add(491L);
                        aaa.add(612L);
                        aaa.add(171L);
                        aaa.add(226L);
                        aaa.add(224L);
                        int _aaaValue = aaa.size();

                        // The logger receives a map with one entry keyed by the TOKEN constant.
                        HashMap<String, String> log = new HashMap<String, String>();
                        log.put(WormholeStringsNext.TOKEN, token);
                        WormholeLogger.wormholelog(WormholeStringsNext.INIT_PUSH, log);

                        ArrayList cc = new ArrayList<Long>();
                        cc.add(591L);
                        cc.add(619L);
                        boolean _ccContains = cc.contains("Q");
                    }
                });

    }


}
