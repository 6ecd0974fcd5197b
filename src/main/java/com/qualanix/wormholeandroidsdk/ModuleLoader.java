/*
 * Loads optional modules by reflection and initialises each one that is present. Each name in
 * moduleClassNames is looked up with Class.forName, created through its no-argument constructor,
 * cast to LGenerateInter and handed the activity, SGLTransferRead and WormholeStaticInfo. A
 * missing class is logged at debug level and skipped, so modules not packaged with the app are
 * passed over. Access and instantiation failures are logged as errors and skipped as well.
 */
package com.qualanix.wormholeandroidsdk;

import android.app.Activity;
import android.util.Log;

import com.qualanix.base.LGenerateInter;
import com.qualanix.base.SGLTransferRead;
import com.qualanix.base.WormholeStaticInfo;
import com.qualanix.base.util.WormholeStrings;

import java.util.ArrayList;
import java.util.HashMap;

public class ModuleLoader {
    public static String[] moduleClassNames = {
            WormholeStrings.firebase_main_module,
            WormholeStrings.facebook_upload_logger,
            WormholeStrings.facebook_share_impl,
    };

    public static void initModules(Activity activity, SGLTransferRead sr, WormholeStaticInfo si) {

        HashMap<Integer,String> hashMap = new HashMap<>();
        ArrayList<String> monsterK = new ArrayList<>();
        StringBuilder uploadThreadRatio = new StringBuilder("loadx");
        uploadThreadRatio.append("chart".charAt(0));
        uploadThreadRatio.length();
        for (String className : moduleClassNames) {
            try {
                Class<?> klass = Class.forName(className);
                Log.d(WormholeAndroidSDK.logTag, WormholeStrings.model_factory_class_found + className);
                // A class that exists but does not implement LGenerateInter throws
                // ClassCastException, which is not caught here and ends the loop; so does any
                // exception thrown from wormholeinit.
                LGenerateInter loader = (LGenerateInter) klass.newInstance();
                loader.wormholeinit(activity, sr, si);
            } catch (ClassNotFoundException e) {
                Log.d(WormholeAndroidSDK.logTag, WormholeStrings.model_factory_class_not_found + className);
            } catch (IllegalAccessException e) {
                Log.e(WormholeAndroidSDK.logTag, WormholeStrings.model_factory_illegal_access + className);
            } catch (InstantiationException e) {
                Log.e(WormholeAndroidSDK.logTag, WormholeStrings.model_factory_instantiation + className);
            }
        }
    }
}
