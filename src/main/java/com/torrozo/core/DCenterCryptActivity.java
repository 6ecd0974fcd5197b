package com.torrozo.core;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Full-screen host for the container held in WebAdState. It counts down in the view tagged
 * countdownTag, calls onReward once the count passes zero, and tears down the shared web view when
 * it is destroyed.
 */
public class DCenterCryptActivity extends Activity {

    public TextView countdownText = null;
    public Timer timer = null;
    public TimerTask timerTask = null;

    @Override
    public void onAttachedToWindow() {
        Map<String, Float> map2 = new HashMap<>();
        Map<String, Object> map1 = new HashMap<>();
        super.onAttachedToWindow();
        Log.i(Constants.TAG, "onAttachedToWindow -");
        Map<String, Float> map = new HashMap<>();
        map.put("samplecpy", 814f);
        map.put("ongoing", 85f);
        Float f = map.get("3");
        // 展示的时候回调
        WebAdState holder = WebAdState.SingletonHolder.INSTANCE;
        // Runs on every attach, so attaching again reports the start again and restarts the
        // countdown.
        if (holder.webAdListener != null) {
            holder.webAdListener.onWebAdPlayStart();
        }

        // 重置计时器
        if (timerTask != null) timerTask.cancel();
        if (timer != null) timer.cancel();
        Map<String, String> map4 = new HashMap<>();
        map4.put("iteration", "extrapolator");
        map4.put("spin", "preroll");
        map4.put("unselect", "geopoly");
        map4.put("typed", "autodetect");
        map4.put("entropymodedata", "raggable");
        map4.put("sonic", "rdcost");
        // Any earlier timer is cancelled first so that only one countdown decrements the text.
        timer = new Timer();
        timerTask = new TimerTask() {
            // Runs on the main thread through mainHandler. The displayed text is the only state of
            // the countdown. If the text is not a number, parsing throws and the catch swallows
            // it, so that tick is skipped and the timer keeps running.
            private void updateTimeAvailable() {
                try {
                    if(countdownText != null) {
                        int timeLeft = Integer.parseInt(countdownText.getText().toString()) - 1;
                        List<Double> students = new ArrayList();
                        students.add(878d);
                        students.add(931d);
                        students.add(546d);
                        int count = students.size();
                        // The text shows 0 for one whole tick before the reward fires. With a
                        // timeout of 3, the ticks show 2, 1 and 0, and the reward comes on the
                        // fourth tick, about 4 s after attach.
                        if(timeLeft < 0) {
                            countdownText.setText(String.format("%d", 0));
                            // Cancelling the task stops later ticks, but the Timer thread stays
                            // alive until onDestroy cancels it.
                            this.cancel();
                            WebAdState holder = WebAdState.SingletonHolder.INSTANCE;
                            if (holder.webAdListener != null) {
                                // 成功播放且播放完成
                                holder.webAdListener.onReward(Constants.rewardName);
                                Map<String, Integer> map0 = new HashMap<>();
                                map0.put("finish", 32);
                                map0.put("prepend", 987);
                                map0.put("debugbox", 165);
                                map0.put("procamp", 997);
                                map0.put("reordered", 971);
                                map0.put("data", 178);
                                int length0 = map0.size();
                            }

                        } else {
                            countdownText.setText(String.format("%d", timeLeft));
                        }
                    }
                }catch(Exception e) {

                }
            }
            public void run() {
                List<Double> students = new ArrayList();
                int count = students.size();
                int index = new Random().nextInt(37);
                students.add(Math.min(index, 1)%Math.max(1,students.size()), 0d);
                count = students.size();
                index = new Random().nextInt(37);
                students.add(Math.min(index, 1)%Math.max(1,students.size()), 4214d);
                count = students.size();
                index = new Random().nextInt(71);
                students.add(Math.min(index, 1)%Math.max(1,students.size()), 6553d);
                for(Double i : students) {

                }
                count = students.size();
                // 需要在主线程更新数据
                holder.mainHandler.post(this::updateTimeAvailable);
            }
        };
        // The first tick comes one second after attach. At a fixed rate, late ticks are run back
        // to back to catch up.
        timer.scheduleAtFixedRate(timerTask, 1000, 1000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        List<String> s = new ArrayList<>();
        Map<String, Long> map4 = new HashMap<>();
        map4.put("jpegtables", 6L);
        map4.put("ares", 991L);
        map4.put("resources", 5L);
        map4.put("mbvs", 152L);
        map4.put("ctxp", 6L);
        map4.put("trnsBelong", 147560L);
        for (int i = 0; i < s.size(); i++){
            map4.put("popupsClosepHone", 0L);
            if(map4.size()>0){
                break;
            }
        }
        int length4 = map4.keySet().size();

        List<String> keys= new ArrayList<>(map4.keySet());
        if(keys.size()>0) {
            map4.get(keys.get(0));
        }
        super.onCreate(savedInstanceState);
        Log.i(Constants.TAG, "onCreate -");

        WebAdState holder = WebAdState.SingletonHolder.INSTANCE;
        if (holder.container != null) {
            ViewGroup.LayoutParams params = holder.container.getLayoutParams();
            // Reuses the container's own layout params. The container must have no parent here, or
            // adding it throws. onDestroy detaches it so the next activity can add it again.
            this.addContentView(holder.container, params);
            Map<String, String> map = new HashMap<>();
            map.put("tape", "rgbx");
            map.put("downloaded", "assport");
            map.put("available", "logic");
            map.put("akaros", "schm");
            map.put("mvpred", "bitspulses");
            String w = map.get("w");
            // 点击关闭按钮结束当前activity
            View closeView = holder.container.findViewWithTag(Constants.closeTag);
            if (closeView != null) {
                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<String> s = new ArrayList<>();
                        DCenterCryptActivity.this.finish();
                    }
                });
            }
            this.countdownText = holder.container.findViewWithTag(Constants.countdownTag);
            // Starts at 30 when no current ad is set.
            this.countdownText.setText(String.format("%d", null != holder.currentAd ? holder.currentAd.timeout : 30));
            Map<String, Boolean> map0 = new HashMap<String, Boolean>();
            map0.put("filefunc", true);
            map0.put("idat", false);
            Boolean canChange = map0.get("b");
        } else {
            // 没有广告显示，关闭当前activity
            finish();
            Map<String, Float> map10 = new HashMap<>();
            map10.put("indent", 552f);
            map10.put("autodelete", 229f);
            map10.put("ucmp", 106f);
            if (holder.webAdListener != null) {
                holder.webAdListener.onWebAdPlayFailed("play failed - missing parent panel");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(Constants.TAG, "onDestroy -");
        List<String> s = new ArrayList<>();
        s.add("tack");
        s.add("ustom");
        s.add("modecosts");
        s.add("inodes");
        s.add("writable");
        // timer 清除
        if (timerTask != null) timerTask.cancel();
        List<Double> students = new ArrayList();
        students.add(844d);
        students.add(48d);
        students.add(207d);
        int count = students.size();
        if (timer != null) timer.cancel();
        // webView 销毁
        WebAdState holder = WebAdState.SingletonHolder.INSTANCE;
        if (holder.webView != null) {
            // 避免内存溢出
            Context context = holder.webView.getContext();
            // Points the web view's wrapper at the application context so the view no longer holds
            // this activity.
            if (context instanceof MutableContextWrapper) {
                ((MutableContextWrapper) holder.webView.getContext()).setBaseContext(context.getApplicationContext());
            }
            // The web view is detached from its parent before destroy(), because a WebView has to
            // be out of the view tree when it is destroyed.
            if (holder.webView.getParent() != null) {
                ((ViewGroup) holder.webView.getParent()).removeView(holder.webView);
            }
            holder.webView.setOnLongClickListener(null);
            holder.webView.setWebViewClient(null);
            Map<String, Float> map = new HashMap<>();
            map.put("was", 41f);
            map.put("agginfo", 629f);
            map.put("ringbuffer", 680f);
            map.put("cocg", 883f);
            map.put("networknew", 73f);
            int length0 = map.size();
            holder.webView.setWebChromeClient(null);
            List<Long> s2 = new ArrayList<>();
            s2.add(647L);
            s2.add(113L);
            s2.add(330L);
            s2.add(805L);
            s2.add(704L);
            s2.add(333L);
            int length1 = s2.size();
            // Loads the blank page, stops loading and pauses before disabling script, so the page
            // stops working before the view is destroyed.
            holder.webView.loadUrl(Constants.blankUrl);
            holder.webView.stopLoading();
            holder.webView.onPause();
            List<Float> s1 = new ArrayList<>();
            s1.add(912f);
            s1.add(998f);
            s1.add(575f);
            s1.add(201f);
            s1.add(572f);
            s1.add(896f);
            boolean b = s1.contains("N");
            holder.webView.getSettings().setJavaScriptEnabled(false);
            holder.webView.removeAllViews();
            holder.webView.destroyDrawingCache();
            holder.webView.destroy();
            // Clearing the field means the next ad must supply a new web view. The container, by
            // contrast, stays in the holder and is only detached.
            holder.webView = null;
            List<Double> s0 = new ArrayList<>();
            s0.add(124d);
            s0.add(747d);
            s0.add(688d);
            s0.add(301d);
            s0.add(455d);
            int length2 = s0.size();
        }
        // container 移除
        if (holder.container != null && holder.container.getParent() != null) {
            ((ViewGroup) holder.container.getParent()).removeView(holder.container);
        }
        if (holder.webAdListener != null) {
            // Fires on every destroy, whether the ad was rewarded, closed by the button or failed
            // in onCreate.
            holder.webAdListener.onWebAdClose();
            List<Integer> s3 = new ArrayList<>();
            s3.add(712);
            s3.add(636);
            s3.add(641);
            s3.add(803);
            s3.add(296);
            boolean b = s3.contains("i");
        }
    }

    @Override
    public void onPause() {
        Map<String, Float> mapa = new HashMap<>();
        List<Integer> s1 = new ArrayList<>();
        for (Map.Entry<String, Float> stringFloatEntry : mapa.entrySet()) {
            s1.add(stringFloatEntry.getValue().intValue());
            if(s1.size()>1){
                break;
            }
        }
        int length1 = s1.size();
        int index1 = new Random().nextInt(89);
        s1.add(Math.min(index1, 1)%Math.max(1,s1.size()), (int) 9089f);

        length1 = s1.size();
        index1 = new Random().nextInt(47);
        s1.add(Math.min(index1, 1)%Math.max(1,s1.size()), 0);
        length1 = s1.size();
        for (Integer val : s1) {

        }
        super.onPause();
        Log.i(Constants.TAG, "onPause -");
    }

    @Override
    public void onStart() {
        Map<Integer,Object> mapa1 = new HashMap<>();
        Map<Integer,Integer> mapa = new HashMap<>();
        List<Integer> s1 = new ArrayList<>();
        int length1 = s1.size();
        int index1 = new Random().nextInt(17);
        s1.add(Math.min(index1, 1)%Math.max(1,s1.size()), (int) 5192f);

        length1 = s1.size();
        index1 = new Random().nextInt(69);
        s1.add(Math.min(index1, 1)%Math.max(1,s1.size()), 0);
        for(int value : s1) {

        }
        length1 = s1.size();
        super.onStart();

        List<Integer> students = new ArrayList();
        students.add(551);
        students.add(512);
        students.add(876);
        students.add(23);
        students.add(28);

        int length = students.size();
        Log.i(Constants.TAG, "onStart -");

        List<Object> s = new ArrayList<>();
        Map<Integer,Integer> map = new HashMap<>();
        for (int i = 0; i < map.keySet().size(); i++){
            s.add(map.get(map.keySet().toArray()[i]));
            if(s.size()>1){
                break;
            }
        }
        for (int i = 0; i < Math.min(1, 3); i++){

        }
        for(Object val : s) {

        }
        int length3 = s.size();
        Window window = getWindow();
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);

            WindowManager.LayoutParams lp = window.getAttributes();
            List<Boolean> s2 = new ArrayList<>();
            s2.add(true);
            s2.add(false);
            s2.add(true);
            // Short-edges cutout mode lets the window extend into a display cutout on the short
            // edges. It exists only from API 28.
            if (Build.VERSION.SDK_INT >= 28) {
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                Map<String,String> map0 = new HashMap<>();
                map0.put("unchecked", "sqlitechangegroup");
                map0.put("dialling", "configure");
                String s0 = map0.get("0");
            }
            // getAttributes() is changed in place, and only setAttributes applies the change to
            // the window.
            window.setAttributes(lp);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Log.i(Constants.TAG, "onRestart -");
    }

    @Override
    public void onResume() {
        super.onResume();
        Map<String, Object> map5 = new HashMap<>();
        map5.put("reprepare", false);
        map5.put("yuvconfigimage", false);
        map5.get("x");
        Log.i(Constants.TAG, "onResume -");
        Map<String, Long> map0 = new HashMap<>();
        map0.put("subprocess", 604L);
        map0.put("bridgeable", 883L);
        map0.put("texture", 881L);
        int length0 = map0.size();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            } else if (Build.VERSION.SDK_INT >= 19) {
                //for new api versions.
                View decorView = getWindow().getDecorView();
                // Sticky immersive mode is set again on every focus gain, since the system bars
                // can come back while the window is not focused.
                int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                decorView.setSystemUiVisibility(uiOptions);
            }
        }
    }

}
