// Replacement for the Aliyun SLS producer's LogProducerConfig: endpoint, project, logstore and timeouts.
// Each log is sent at once, so the packet, buffer and persistence settings are accepted and unused.
package com.aliyun.sls.android.producer;

import android.content.Context;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Only the URL, project, logstore and the two timeouts are kept; the access key id and secret are
 * ignored in this stub, unlike the Aliyun producer, which authenticates with them.
 */
public class LogProducerConfig {
    final URL trackUrl;
    final String project;
    final String logstore;
    int connectTimeoutSec = 10;
    int sendTimeoutSec = 10;

    public LogProducerConfig(Context context, String endpoint, String project, String logstore,
                             String accessKeyId, String accessKeySecret) throws LogProducerException {
        this.project = project;
        this.logstore = logstore;
        try {
            trackUrl = new URL((endpoint.contains("://") ? endpoint : "https://" + endpoint) + "/logstores/" + logstore + "/track");
        } catch (MalformedURLException e) {
            throw new LogProducerException(e);
        }
    }

    public void setConnectTimeoutSec(int seconds) { connectTimeoutSec = seconds; }
    public void setSendTimeoutSec(int seconds) { sendTimeoutSec = seconds; }
    public void setPacketLogBytes(int bytes) {}
    public void setPacketLogCount(int count) {}
    public void setPacketTimeout(int millis) {}
    public void setMaxBufferLimit(int bytes) {}
    public void setSendThreadCount(int count) {}
    public void setDestroyFlusherWaitSec(int seconds) {}
    public void setDestroySenderWaitSec(int seconds) {}
    public void setCompressType(int type) {}
    public void setNtpTimeOffset(int seconds) {}
    public void setMaxLogDelayTime(int seconds) {}
    public void setDropDelayLog(int drop) {}
    public void setDropUnauthorizedLog(int drop) {}
    public void setPersistent(int persistent) {}
    public void setPersistentFilePath(String path) {}
    public void setPersistentForceFlush(int flush) {}
    public void setPersistentMaxFileCount(int count) {}
    public void setPersistentMaxFileSize(int bytes) {}
    public void setPersistentMaxLogCount(int count) {}
}
