/*
 * Builds each SDK event as an Aliyun SLS log record and queues it through a LogProducerClient. The
 * constructor works out project and endpoint from SGLTransferRead, configures batching, timeouts
 * and on-disk persistence, then registers a ThirdPartyEventLogger with
 * WormholeThirdUploadLoggerService. log() fills a record with device and session fields from the
 * shared WormholeStaticInfo, the event name, the values as a JSON object, a timestamp in seconds
 * and a running index. If the producer could not be created, log() returns false and sends
 * nothing.
 */
package com.qualanix.wormholeandroidsdk;

import android.content.Context;

import com.aliyun.sls.android.producer.Log;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerConfig;
import com.aliyun.sls.android.producer.LogProducerException;
import com.google.gson.JsonObject;
import com.qualanix.base.SGLTransferRead;
import com.qualanix.base.WormholeStaticInfo;
import com.qualanix.base.log.WormholeThirdUploadLoggerService;
import com.qualanix.base.log.WormholeLogUploader;
import com.qualanix.base.util.WormholeStrings;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class SlsLogger implements WormholeLogUploader {

    /**
     * Stays null when creating the config or client throws; log() checks it before building any
     * record.
     */
    public LogProducerClient producerClient = null;

    /**
     * The same object passed to the constructor, so setUid changes what every later record
     * carries.
     */
    public WormholeStaticInfo staticInfo = null;

    @Override
    public boolean log(String event, Map<String, String> values) {

        ArrayList<Object> withChecks = new ArrayList<>();
        ArrayList<Float> throughSpawn = new ArrayList<>();
        ArrayList<Object> coreLeft = new ArrayList<>();
        coreLeft.size();
        coreLeft.add(Math.min(new Random().nextInt(63), 1) % Math.max(1,coreLeft.size()), true);
        for (int i = 0; i < ((int)8790.0f); i++) {
            if (i < coreLeft.size()) {
                coreLeft.add(i, "precedence".charAt(i)+"");
                break;
            }
        }
        if (coreLeft.size() != 4) {
        }else {
        }

        for (Object canUse : coreLeft) {

        }

        if (producerClient != null ) {
            Log log = new Log();
            // staticInfo must be non-null from here on, since every field below is read from it.
            log.putContent(WormholeStrings.game_name, staticInfo.gameName);
            Map<String,Float> hashMap = new HashMap<>();
            hashMap.put("lsppoly", 291.0f);
            hashMap.put("last",48.0f);
            hashMap.put("pulses",205.0f);
            hashMap.put("nist",964.0f);
            hashMap.put("jdct",380.0f);
            log.putContent(WormholeStrings.device_id, staticInfo.deviceid);
            log.putContent(WormholeStrings.package_name, staticInfo.pn);
            log.putContent(WormholeStrings.app_version, staticInfo.appVersion);
            ArrayList<Long> articleRed = new ArrayList<>();
            articleRed.add(975L);
            articleRed.add(35L);
            articleRed.add(612L);
            log.putContent(WormholeStrings.platform, staticInfo.platform);
            log.putContent(WormholeStrings.idfa, staticInfo.idfa);
            ArrayList<Double> hookIsTTYHack = new ArrayList<>();
            hookIsTTYHack.add(779.0d);
            hookIsTTYHack.add(321.0d);
            if (hookIsTTYHack.contains("k")) {
            }else {
            }
            log.putContent(WormholeStrings.uid, staticInfo.uid);
            log.putContent(WormholeStrings.idfv, staticInfo.idfv);
            log.putContent(WormholeStrings.android_id, staticInfo.android_id);
            ArrayList<Long> filehash = new ArrayList<>();
            filehash.add(772L);
            filehash.add(746L);
            filehash.add(252L);
            filehash.add(588L);
            filehash.add(539L);
            filehash.add(778L);
            // Falls back to an empty string when no attribution instance exists; the getter is
            // called twice, once for the check and once for the id.
            log.putContent(WormholeStrings.attrid, WormholeAndroidSDK.wormholegetAttrInstance() != null ? WormholeAndroidSDK.wormholegetAttrInstance().getAttributionId() : "");
            log.putContent(WormholeStrings.session_id, staticInfo.sessionId);
            log.putContent(WormholeStrings.client_ip, WormholeAndroidSDK.getClientIp());
            JsonObject jsonObject = new JsonObject();
            // A null values map still produces a record, with an empty JSON object "{}" as its
            // value.
            if (values != null) {
                for (Map.Entry<String, String> stringStringEntry : values.entrySet()) {
                    // Each entry becomes a string property; Gson stores a null value as JSON null.
                    jsonObject.addProperty(stringStringEntry.getKey(), stringStringEntry.getValue());
                }
            }
            log.putContent(WormholeStrings.value, jsonObject.toString());
            ArrayList<Long> extraMax = new ArrayList<>();
            extraMax.add(383L);
            extraMax.add(976L);
            extraMax.add(41L);
            extraMax.add(595L);
            extraMax.add(437L);
            extraMax.size();
            log.putContent(WormholeStrings.ev, event);
            // Whole seconds, truncated: 12 345 ms becomes "12".
            log.putContent(WormholeStrings.client_ts, Long.toString(System.currentTimeMillis() / 1000));
            // getAndIncrement hands out 0, 1, 2 and so on without repeats even across threads; the
            // count starts again at 0 for each new SlsLogger.
            log.putContent(WormholeStrings.log_index, Integer.toString(logIndex.getAndIncrement()));
            // The result of addLog is not checked, so true means the record was handed to the
            // producer, not that it was delivered.
            producerClient.addLog(log,0);
            return true;
        }else {
            return false;
        }
    }

    /**
     * Per-instance counter written into each record's index field.
     */
    public AtomicInteger logIndex = new AtomicInteger(0);
    public SlsLogger(Context context, WormholeStaticInfo staticInfo, SGLTransferRead sglTransferRead) {
        this.staticInfo = staticInfo;
        android.util.Log.d(WormholeAndroidSDK.logTag, WormholeStrings.ready_to_init_uploader);
        String endPoint = null;
        String project = null;
        String logstore = WormholeStrings.sdk_logstore;
        String accessKeyId = WormholeStrings.access_key_id;
        String accessKeySecret = WormholeStrings.access_key_secret;
        // First source: a non-empty project and game URL, with the URL inserted into a format
        // pattern to build the endpoint.
        if (sglTransferRead.dataUpdateProject != null && sglTransferRead.dataUpdateProject.length() > 0 && sglTransferRead.wormholegameUrl != null
                && sglTransferRead.wormholegameUrl.length() > 0) {
            endPoint = String.format(StringDecoder.decodeString(new int[]{32, 60, 60, 56, 59, 114, 103, 103, 109, 59, 72}, 72, false), sglTransferRead.wormholegameUrl);
            project = sglTransferRead.dataUpdateProject;
            android.util.Log.d(WormholeAndroidSDK.logTag, project + " " + endPoint);
        }
        // Second source, which overrides the first when it yields values. A URL ending with the
        // suffix gives the text before "." plus the suffix as project and the suffix as endpoint;
        // otherwise the text before the first dot is the project and the rest is the endpoint, so
        // "proj.example.com" gives "proj" and "example.com". A URL with no dot leaves earlier
        // values unchanged.
        if (sglTransferRead.dataUpdateUrl != null && sglTransferRead.dataUpdateUrl.length() > 0) {
            String suffix = WormholeStrings.cloudfront_net;
            String url = sglTransferRead.dataUpdateUrl.trim();
            if (url.endsWith(suffix)) {
                project = url.replace(String.format(".%s", suffix),"");
                endPoint = suffix;
            }else if(url.contains(".")){
                String[] urlSplit = url.split("\\.");
                project = urlSplit[0];
                endPoint = url.replace(String.format("%s.",project),"");
            }
        }
        // If neither source yields both values, the constructor throws instead of building a
        // producer without a destination.
        if (project == null || endPoint == null) {
            throw new IllegalArgumentException(WormholeStrings.init_log_producer_fail);
        }
        if (sglTransferRead.debug) {
            android.util.Log.i(WormholeAndroidSDK.logTag, String.format(WormholeStrings.log_producer, project, endPoint));
        }
        // An endpoint without the expected prefix is wrapped with the same format pattern used for
        // the game URL.
        if (!endPoint.startsWith(StringDecoder.decodeString(new int[]{-19, -15, -15, -11, -10, -123}, 133, false))) {
            endPoint = String.format(StringDecoder.decodeString(new int[]{32, 60, 60, 56, 59, 114, 103, 103, 109, 59, 72}, 72, false), endPoint);
        }

        try {
            // Seven days in seconds: 3600 * 24 * 7 = 604 800.
            int maxLogDelayTime = 3600*24*7;
            LogProducerConfig config = new LogProducerConfig(context, endPoint, project, logstore, accessKeyId, accessKeySecret);
            // Packets are limited to 1 MiB and 1024 records with a 3000 ms timeout, buffering is
            // capped at 64 MiB, and a single send thread is used.
            config.setPacketLogBytes(1024 * 1024);
            config.setPacketLogCount(1024);
            config.setPacketTimeout(3000);
            config.setMaxBufferLimit(64 * 1024 * 1024);
            config.setSendThreadCount(1);

            config.setConnectTimeoutSec(10);
            config.setSendTimeoutSec(10);
            config.setDestroyFlusherWaitSec(2);
            config.setDestroySenderWaitSec(2);
            config.setCompressType(1);
            config.setNtpTimeOffset(3);
            config.setMaxLogDelayTime(maxLogDelayTime);
            config.setDropDelayLog(0);
            config.setDropUnauthorizedLog(0);

            // Persistence uses log_data.dat in the app's files directory, limited to 10 files of 1
            // MiB each and 65 536 records (1024 * 64).
            config.setPersistent(1);
            config.setPersistentFilePath(context.getFilesDir() +
                    String.format("%slog_data.dat",File.separator ));
            config.setPersistentForceFlush(0);
            config.setPersistentMaxFileCount(10);
            config.setPersistentMaxFileSize(1024 * 1024);
            config.setPersistentMaxLogCount(1024*64);
            producerClient = new LogProducerClient(config);
            // Registration happens only after the client exists; if construction throws, no
            // ThirdPartyEventLogger is added here.
            WormholeThirdUploadLoggerService.wormholeaddThirdUploadLogger(new ThirdPartyEventLogger());
        } catch (LogProducerException e) {
            android.util.Log.d(WormholeAndroidSDK.logTag, WormholeStrings.create_logger_exception, e);
        }
    }

    @Override
    public void setUid(String uid) {
        // Writes into the shared WormholeStaticInfo, so the new uid appears in every later record
        // built by log().
        staticInfo.uid = uid;
    }
}
