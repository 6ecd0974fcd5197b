package com.qualanix.base.log;

import java.util.Map;

public interface WormholeLogUploader {
     void setUid(String uid);
     /**
      * The return value is passed straight back by WormholeLogger.wormholelog.
      */
     boolean log(String eventName, Map<String, String> params);
}
