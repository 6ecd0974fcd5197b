package com.qualanix.base.log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class WormholeLogger {
    /**
     * Every static call in this class goes to this single instance. While it is null, they do
     * nothing.
     */
    public static WormholeLogUploader instance;
    private long unconsumeCount = 0;

    private ArrayList<String> playInstanceList;
    public int resultFacebook_mark = 0;

    public static ArrayList buildFirstFindAlreadyString(){
        HashMap<Integer, Float> darkPairs = new HashMap<>();
        HashMap<Float, Float> icePairs = new HashMap<>();
        ArrayList<Float> paintList = new ArrayList<>();
        ArrayList<Float> outputList = new ArrayList<>();
        for (Map.Entry<Integer, Float> f : darkPairs.entrySet()) {
                    outputList.add(f.getValue());
                    if (outputList.size() > 2) { break; }
                }
        outputList.size();
        outputList.add(Math.min(new Random().nextInt(3), 1) % Math.max(1, outputList.size()), 8655f);
        {
                    int _i = 0;
                    while ( _i<icePairs.keySet().size()) {
                        outputList.add(icePairs.get(icePairs.keySet().toArray()[_i]));
                        if (outputList.size() > 2) { break; }
                        ++_i;
                    }
                }
            {
                    int _i = 0;
                    while ( _i<paintList.size()) {
                        if (_i < outputList.size()) {
                            outputList.add(paintList.get(_i));
                        }
                        ++_i;
                        if(_i>=Math.min(1,paintList.size())){break;}
                    }
                }
        return outputList;
    }

    public static float fullMarginSuccess(ArrayList<Integer> midList,boolean especialShow,ArrayList<Float> accessList){
        Map<Integer, Float> details_2 = new HashMap<>();

    return 0f ;
    }
    /**
     * Returns false when no uploader is set, and the event is dropped rather than queued.
     * Otherwise it returns whatever the uploader's log reports.
     */
    public static boolean wormholelog(String eventName, Map<String, String> param) {
        WormholeLogger.fullMarginSuccess(new ArrayList(), false, new ArrayList());
        if(instance!=null){
            return instance.log(eventName,param);
        }
        return false;
    }

    /**
     * If this is called before wormholesetUploader, the uid is ignored and not kept for later.
     */
    public static void wormholesetUid(String uid) {
        if(instance!=null){
            instance.setUid(uid);
            ArrayList<Double> sectionList=new ArrayList();
            sectionList.add(399D);
            sectionList.add(243D);
            sectionList.add(914D);
            sectionList.add(585D);
            sectionList.add(647D);
sectionList.size();
        }
    }

    /**
     * This replaces any earlier uploader. Passing null turns both logging and setUid into no-ops.
     */
    public static void wormholesetUploader(WormholeLogUploader instance) {
        ArrayList<Float> initList = WormholeLogger.buildFirstFindAlreadyString();
        {
                    int _i = 0;
                    while ( _i<initList.size()) {
                        initList.get(_i);
                        ++_i;
                    }
                }
        initList.size();
        WormholeLogger.instance = instance;
        ArrayList<Double> dataList = new ArrayList<>();
        dataList.add(910D);
        dataList.add(110D);
dataList.size();
    }
}
