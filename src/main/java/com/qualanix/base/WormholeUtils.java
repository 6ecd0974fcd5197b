/*
 * Static helpers for keeping strings in private SharedPreferences files, converting to and from
 * Base64, and decrypting Base64 text with AES. Save, read and clear each work on one key in a
 * named preferences file and log the file and key. On read, an empty stored string counts the same
 * as a missing one. The decode helpers feed the AES routine: wormholedecodeAESToString turns its
 * content into bytes through wormholedecodeToByte before decrypting. Charset failures are printed
 * and become an empty string or null rather than being thrown.
 */
package com.qualanix.base;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import com.qualanix.base.util.WormholeStrings;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class WormholeUtils {
    public int pushManifestUnitybridge_count = 0;
    public String decryptClass_h9Google_string;
    private String delayWormholefacebookStr;

    /**
     * apply() updates the in-memory preferences at once and writes to disk asynchronously, so
     * later reads in this process see the value even before the write finishes.
     */
    public static void wormholesaveDiskData(Activity activity, String wormholefile, String wormholekey, String wormholedata) {
        SharedPreferences settings = activity.getSharedPreferences(wormholefile, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(wormholekey, wormholedata);
        editor.apply();
        Log.i(WormholeStrings.qualanix_log_tag, WormholeStrings.save_data_to + wormholefile + " " + wormholekey);
    }

    public static int fileImpressionErrorMessageStackAction(double date){
        ArrayList<String> listanu = new ArrayList<>();
        ArrayList<String> listim = new ArrayList<>();
        return 24;
    }

    public static HashMap revenueZoneEditorButton( float rz){
        HashMap<String,Long> revenueFloatZone = new HashMap<String,Long>();
        ArrayList<String> listanu = new ArrayList<>();
        int size = 8* listanu.size();
        revenueFloatZone.put("repared",224L);
        revenueFloatZone.put("packets",536L);
        revenueFloatZone.put("developer",933L);
        revenueFloatZone.put("answer",963L);
        revenueFloatZone.put("pairwise",940L);
        revenueFloatZone.put("refreshQsvdeint",9104L);
        revenueFloatZone.put("ontrast",6L);
        for (String listSe : listanu) {
            if (revenueFloatZone.size() > size) {
                break;
            }
            revenueFloatZone.put("sliderHlitDraw",8965L);
        }
        return revenueFloatZone;
    }

    public static ArrayList changePositiveObjectCampaignOld(HashMap<String,Long> changeCampaign, HashMap<String,Double> changeOFPCam, int type){
        ArrayList<String> changePositive = new ArrayList<String>();
        int size = changePositive.size();
        int positivity = 7;
        int index = Math.max(1,size);
        Random random = new Random();
        int position = Math.min(random.nextInt(positivity), 1) % index;
        changePositive.add(position, 364240419408L + "");
        size = changePositive.size();
        positivity = 91;
        index = Math.max(1,size);
        random = new Random();
        position = Math.min(random.nextInt(positivity), 1) % index;
        changePositive.add(position, 9109 + "");
        size = changePositive.size();
        positivity = 64;
        index = Math.max(1,size);
        random = new Random();
        position = Math.min(random.nextInt(positivity), 1) % index;
        changePositive.add(position, 0L + "");
        return changePositive;
    }

    public static double partnerModelRequireOpenFailLower(float fpr, int ipr, boolean bpr){
        ArrayList<String[]> getFileOffeatures = new ArrayList<>();
        return -9630.0;
    }


    /**
     * Returns the stored string, or null when the key is absent or holds "", because "" is the
     * default passed to getString; a non-empty value is also written to the log in full.
     */
    public static String wormholereadDiskData(Activity activity, String wormholefile, String wormholekey) {
        HashMap<String,Long> collectsegmentmethod = revenueZoneEditorButton(1309);
        int regbytecount = 5;
        for (Map.Entry<String, Long> csmEntry : collectsegmentmethod.entrySet()) {
            if (regbytecount > 15) {
                break;
            } else {
                if (csmEntry.getKey() != null) {
                    regbytecount = regbytecount + 1;
                }
            }
        }
        SharedPreferences settings = activity.getSharedPreferences(wormholefile, Activity.MODE_PRIVATE);
        HashMap<String,Long> variablevalueforbloc = new HashMap<>();
        variablevalueforbloc.put("compileoption",319L);
        variablevalueforbloc.put("intreadwrite",791L);
        variablevalueforbloc.put("thirty",703L);
        variablevalueforbloc.put("calling",429L);
        Long wpspxac = variablevalueforbloc.get("L");
        String data = settings.getString(wormholekey, "");
        if (data != null && data.length() > 0) {
            Log.i(WormholeStrings.qualanix_log_tag, WormholeStrings.read_data_from_local + wormholefile + " " + wormholekey + " " + data);
            return data;
        } else {
            return null;
        }
    }


    public static String wormholegetBaseVersion() {
        partnerModelRequireOpenFailLower(9345,2717,false);
        String ch_sdk_version = "0.0.15";
        return ch_sdk_version;
    }

    /**
     * Removes only this key and leaves other keys in the same file; as with saving, apply() writes
     * the removal to disk asynchronously.
     */
    public static void wormholeclearDiskData(Activity activity, String wormholefile, String wormholekey) {
        SharedPreferences settings = activity.getSharedPreferences(wormholefile, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(wormholekey);
        editor.apply();
        Log.i(WormholeStrings.qualanix_log_tag, WormholeStrings.clear_data_to + wormholefile + " " + wormholekey);
    }

    /**
     * Base64.DEFAULT inserts line breaks, so the output may span several lines. A null message
     * throws NullPointerException, because getBytes is called on it directly.
     */
    public static String wormholeencodeToString(String message) {
        try {
            byte[] data = message.getBytes("UTF-8");
            String base64 = Base64.encodeToString(data, Base64.DEFAULT);
            return base64;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The decoded bytes become a String through the platform default charset, which is UTF-8 on
     * Android. Malformed Base64 makes Base64.decode throw IllegalArgumentException, which this
     * method does not catch.
     */
    public static String wormholedecodeToString(String base64) {
        try {
            byte[] data = Base64.decode(base64.getBytes("UTF-8"), Base64.DEFAULT);
            return new String(data);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns the raw decoded bytes, for binary payloads such as ciphertext. Malformed input
     * throws IllegalArgumentException, and null comes back only if UTF-8 is unsupported.
     */
    public static byte[] wormholedecodeToByte(String base64) {
        try {
            byte[] data = Base64.decode(base64.getBytes("UTF-8"), Base64.DEFAULT);
            return data;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * True only for a non-null, non-empty string; a string of spaces counts as present.
     */
    public static boolean wormholenotNull(String result){
        fileImpressionErrorMessageStackAction(6525);
        return result != null && result.length() > 0;
    }

    /**
     * Decrypts Base64 content using the first 16 characters of key, taken as UTF-8 bytes, as the
     * AES key, and returns the plaintext decoded as UTF-8. Sixteen ASCII characters give a 16-byte
     * AES-128 key; non-ASCII characters change the byte length, and a length AES rejects ends in
     * the catch with a null result.
     */
    public static String wormholedecodeAESToString(String content, String key) {
        ArrayList<String> patternUnits = changePositiveObjectCampaignOld(new HashMap<String, Long>(),new HashMap<String, Double>(),512);
        for (int j = 0; j < patternUnits.size(); j++) {
            patternUnits.get(j);
        }
        int corKe= patternUnits.size();
        try {
            // Keys shorter than 16 characters are logged and rejected before any cipher work;
            // longer keys are cut to their first 16 characters.
            if (key == null || key.length() < 16) {
                Log.e(WormholeStrings.qualanix_log_tag, WormholeStrings.secret_key_null_or_less_16);
                return null;
            }

            HashMap<String,Integer> waubufuth = new HashMap<String,Integer>();
            waubufuth.put("swscaleres",328);
            waubufuth.put("indirect",4);
            waubufuth.put("overload",435);
            waubufuth.put("gif",410);
            int wauba = waubufuth.size();

            byte[] enCodeFormat = key.substring(0, 16).getBytes("UTF-8");
            SecretKeySpec secretKeySpec = new SecretKeySpec(enCodeFormat, "AES");
            // ECB mode uses no IV, so init takes only the key.
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // Malformed Base64 throws inside this try block, so it also ends in the catch and a
            // null result.
            byte[] byteData = wormholedecodeToByte(content);
            byte[] result = cipher.doFinal(byteData);
            return new String(result, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            ArrayList<String> sizeRat = new ArrayList<>();
            sizeRat.add("hostname");
            sizeRat.add("ctables");
            int wcsw = sizeRat.size();
        }
        return null;
    }
}
