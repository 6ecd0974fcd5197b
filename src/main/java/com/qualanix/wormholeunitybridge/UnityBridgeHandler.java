/*
 * Contract for handing named JSON callbacks to Unity, holding the host Activity and transforming
 * input JSON.
 */
package com.qualanix.wormholeunitybridge;

import android.app.Activity;

import com.google.gson.JsonElement;

public interface UnityBridgeHandler {

	
	public void setActivity(Activity activity);
	public Activity getActivity();
	public void callback(String methodName,JsonElement data);
	public JsonElement change(JsonElement input);
}
