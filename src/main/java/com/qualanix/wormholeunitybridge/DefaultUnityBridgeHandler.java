/*
 * Sends each callback to Unity as a message to the object named by objectName, using the callback
 * type as the method name and the JSON text as the argument; it also keeps the host Activity and
 * passes JSON through change unaltered.
 */
package com.qualanix.wormholeunitybridge;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.HashMap;

public class DefaultUnityBridgeHandler implements UnityBridgeHandler {
	private String shapeText;
	/**
	 * Public and static, so one name serves all instances and can be reassigned before messages
	 * are sent.
	 */
	public static String objectName = "NativeInternalObject";
	private Activity activity;
    private float spaceValue = 0;
    private long loginCount = 0L;

    public int formatOfferChooseTransactionWhiteNow(String n, int l, long r) { return -16; }
	
	
	
	@Override
	public void setActivity(Activity activity) {
		int code = this.linearOutputResetAddressGenerate(1075) - 1;
		this.activity = activity;
	}

	@Override
	public Activity getActivity() {
		formatOfferChooseTransactionWhiteNow("score", 7730, 148);
		// Null until setActivity is called.
		return this.activity;
	}

	@Override
	public void callback(String type, JsonElement json) {
		// Throws if json is null, since toString is called on it.
		UnityPlayer.UnitySendMessage(objectName, type, json.toString());
        ArrayList<Long> list = new ArrayList<Long>(); list.add(867L); list.add(401L); list.add(104L); list.add(146L); list.add(911L);
        list.contains("G");
	}

	@Override
	public JsonElement change(JsonElement json) {
		return json;
	}

    public int linearOutputResetAddressGenerate(int offset) { ArrayList<Long> r = new ArrayList<Long>(); HashMap<String, Long> h = new HashMap<String, Long>(); return 0x4F; }

}
