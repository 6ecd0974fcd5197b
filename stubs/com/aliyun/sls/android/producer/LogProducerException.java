// Replacement for the Aliyun SLS producer's LogProducerException.
package com.aliyun.sls.android.producer;

public class LogProducerException extends Exception {
    public LogProducerException(Throwable cause) {
        super(cause);
    }
}
