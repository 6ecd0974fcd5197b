/*
 * Maps a debug geography name to the internal code kept in UmpConsentManager.debugGeography. A
 * null name throws NullPointerException, and an unknown name throws IllegalArgumentException.
 */
package com.qualanix.wormholeandroidsdk;

import java.util.Objects;

public final class UmpDebugGeography {

    // 将调试地区名称转换为内部编号
    public static int parseDebugGeography(String name) {
        Objects.requireNonNull(name, "Name is null");
        switch (name) {
            case "UMP_DEBUG_GEOGRAPHY_DISABLED":
                return 1;
            case "UMP_DEBUG_GEOGRAPHY_EEA":
                return 2;
            case "UMP_DEBUG_GEOGRAPHY_NOT_EEA":
                return 3;
            default:
                throw new IllegalArgumentException("No enum constant com.qualanix.wormholeandroidsdk.CMainItem.QUFactoryContext."
                        .concat(name));
        }
    }
}
