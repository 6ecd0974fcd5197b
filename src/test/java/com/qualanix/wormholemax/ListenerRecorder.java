/*
 * Builds dynamic proxies for listener interfaces that record each call into shared static
 * collections. It offers waits and counts over those records and over the test server's uploaded
 * logs.
 */
package com.qualanix.wormholemax;

import com.qualanix.base.util.WormholeStrings;
import com.qualanix.wormholeandroidsdk.WormholeAndroidSDK;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import testsupport.Sdk;

/** Records listener calls as "method firstArgument" (and each method's last arguments) and waits for them. */
final class ListenerRecorder {
    /**
     * A copy-on-write list, so tests can search or iterate it while callbacks add to it.
     */
    static final List<String> events = new CopyOnWriteArrayList<>();
    static final Map<String, Object[]> lastArgs = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    static <T> T of(Class<T> type) {
        // The one handler serves every method: it records the method name plus its first argument,
        // for example "onAppOpenAdShow open1", and returns null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            events.add(m.getName() + " " + args[0]);
            lastArgs.put(m.getName(), args);
            return null;
        });
    }

    static WormholeMaxAdapter adapter() {
        return (WormholeMaxAdapter) WormholeAndroidSDK.adInterface;
    }

    static long count(String event) {
        return events.stream().filter(event::equals).count();
    }

    static void await(String event) {
        Sdk.await(() -> events.contains(event));
    }

    static long uploads(String ev, String unitId) {
        // An upload counts when its ev field matches and its text contains the exact unit_id JSON
        // pair.
        return Sdk.server().logs.stream().filter(l -> ev.equals(l.get(WormholeStrings.ev)) && l.toString().contains("\"unit_id\":\"" + unitId + "\"")).count();
    }

    static void awaitUpload(String ev, String unitId) {
        Sdk.await(() -> uploads(ev, unitId) > 0);
    }
}
