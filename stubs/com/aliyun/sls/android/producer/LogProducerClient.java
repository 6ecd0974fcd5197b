// Replacement for the Aliyun SLS LogProducerClient: POSTs each log as JSON to <endpoint>/logstores/<logstore>/track on one sender thread.
package com.aliyun.sls.android.producer;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogProducerClient {
    private static final Gson gson = new Gson();
    private final LogProducerConfig config;
    private final ExecutorService sender = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "sls-sender");
        t.setDaemon(true);
        return t;
    });

    public LogProducerClient(LogProducerConfig config) {
        this.config = config;
    }

    /**
     * The flush argument is ignored and every log goes out alone as its own POST, where the real
     * producer batches logs and sends at once only when flush is set.
     */
    public void addLog(Log log, int flush) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("project", config.project);
        body.put("logstore", config.logstore);
        body.put("logs", List.of(log.contents));
        String json = gson.toJson(body);
        sender.execute(() -> send(json));
    }

    /**
     * Plain JSON goes to trackUrl with no signing, and a failed upload is only logged.
     */
    private void send(String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) config.trackUrl.openConnection();
            c.setConnectTimeout(config.connectTimeoutSec * 1000);
            c.setReadTimeout(config.sendTimeoutSec * 1000);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            int code = c.getResponseCode();
            c.disconnect();
            if (code != 200) {
                android.util.Log.w("LogProducerClient", "upload answered " + code);
            }
        } catch (IOException e) {
            android.util.Log.w("LogProducerClient", "upload failed", e);
        }
    }
}
