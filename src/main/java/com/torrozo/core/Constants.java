/*
 * String constants for the web ad module: HTTP method and header names, the error codes passed to
 * loadFailed, the keys of the config JSON, default size and point strings, and the tags and text
 * of the overlay views.
 */
package com.torrozo.core;

public class Constants {
    public static final String TAG = "WormholeApi";
    public static final String HTTP_MODULE = "http";
    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";
    public static final String HEADER_PRIMARY = "Accept";
    public static final String HEADER_SECONDARY = "Content-Type";
    public static final String HEADER_VALUE = "application/json";
    /**
     * These codes name request failures such as a timeout or an unknown host.
     */
    public static final String RESPONSE_TIMEOUT = "response_timeout";
    public static final String RESPONSE_UNKNOWN_HOST = "response_unknown_host";
    public static final String RESPONSE_ERROR = "response_error";
    public static final String RESPONSE_EMPTY = "response_empty";
    public static final String RESPONSE_READ_FAILED = "response_read_failed";
    public static final String KEY_ENABLED = "enabled";
    public static final String KEY_LABEL = "label";
    public static final String KEY_SIZE = "size";
    public static final String KEY_POINT = "point";
    public static final String KEY_ENTRIES = "entries";
    /**
     * The JSON key is "url": an entry's name is the address that prepare loads into the web view.
     */
    public static final String KEY_ENTRY_NAME = "url";
    public static final String KEY_ENTRY_TIMEOUT = "timeout";
    // "<width>*<height>" in pixels; -1 is MATCH_PARENT
    public static final String DEFAULT_SIZE = "-1*-1";
    /**
     * "<x>*<y>", with the web view placed at the container's origin.
     */
    public static final String DEFAULT_POINT = "0*0";
    /**
     * prepare tags the close and countdown views with these so they can be found by tag.
     */
    public static final String closeTag = "close";
    public static final String closeLabel = "Close";
    public static final String countdownTag = "countdown";
    public static final String rewardName = "web_ad";
    public static final String blankUrl = "about:blank";
}
