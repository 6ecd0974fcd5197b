package com.qualanix.base.log;

import java.util.Map;

public interface YPMagicPair {
     void setUid(String uid);
     /**
      * The return value is passed straight back by PHLGoodboy.wormholelog.
      */
     boolean log(String eventName, Map<String, String> params);
}
