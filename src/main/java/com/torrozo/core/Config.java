/*
 * Parses a JSON string into public settings: an enabled flag, a label, a Size and a Point read
 * from "first*second" strings, and a queue of name/timeout entries. Absent keys get defaults. Any
 * exception is logged and stops parsing, so fields not yet set keep their Java defaults: size and
 * point may be null, while entries is created first and is never null.
 */
package com.torrozo.core;

import android.graphics.Point;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

public class Config
{
	public boolean enabled;
	public String label;
	public Size size;
	public Point point;
	public ConcurrentLinkedQueue<Entry> entries;	
	
	public Config(String json)
	{
		try
		{
			entries = new ConcurrentLinkedQueue<Entry>();
			JSONObject data = new JSONObject(json);
			// True only when the key is present and holds true; a non-boolean value throws and
			// ends in the catch below.
			enabled = ((data.has(Constants.KEY_ENABLED)) && (data.getBoolean(Constants.KEY_ENABLED)));
			label = ((data.has(Constants.KEY_LABEL)) ? data.getString(Constants.KEY_LABEL) : "");

			// Both an absent key and an empty string fall back to the defaults in the next lines.
			String size = ((data.has(Constants.KEY_SIZE)) ? data.getString(Constants.KEY_SIZE) : Constants.DEFAULT_SIZE);
			String point = ((data.has(Constants.KEY_POINT)) ? data.getString(Constants.KEY_POINT) : Constants.DEFAULT_POINT);
			if(TextUtils.isEmpty(size))
				size = Constants.DEFAULT_SIZE;
			if(TextUtils.isEmpty(point))
				point = Constants.DEFAULT_POINT;

			// Both values are written as "<first>*<second>"
			String[] sizeParts = size.split("\\*");
			// Fewer than two parts or a non-numeric part throws and is caught below; extra parts
			// are ignored, so "640*480*9" gives Size(640, 480).
			String[] pointParts = point.split("\\*");
			this.size = new Size(Integer.parseInt(sizeParts[0]), Integer.parseInt(sizeParts[1]));
			this.point = new Point(Integer.parseInt(pointParts[0]), Integer.parseInt(pointParts[1]));

			// A missing array means no entries, not an error.
			JSONArray requests = ((data.has(Constants.KEY_ENTRIES)) ? data.getJSONArray(Constants.KEY_ENTRIES) : new JSONArray());
			int count = requests.length();
			for(int index = 0; index < count; index++)
			{
				JSONObject currentRequest = requests.getJSONObject(index);

				String requestName = ((currentRequest.has(Constants.KEY_ENTRY_NAME)) ? currentRequest.getString(Constants.KEY_ENTRY_NAME) : "");
				int requestTimeout = ((currentRequest.has(Constants.KEY_ENTRY_TIMEOUT)) ? currentRequest.getInt(Constants.KEY_ENTRY_TIMEOUT) : 30);

				// Entries keep the array's order; a bad element stops the loop, and the entries
				// added before it stay in the queue.
				entries.add(new Entry(requestName, requestTimeout));
			}
		}
		catch (Exception error) {Log.w(Constants.TAG, "", error);}
	}

	public static class Entry
	{
		public String name;
		public int timeout;

		public Entry(String name, int timeout)
		{
			this.name = name;
			this.timeout = timeout;
		}
	}
}
