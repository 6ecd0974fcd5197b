package com.torrozo.core;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * This class holds the configuration of an HTTP request ({@link HttpRequests.RequestConfig}) and the
 * {@link HttpRequests.Callback} type its result is passed to.
 * A configuration states which HTTP method is used ({@link Constants#METHOD_GET} or
 * {@link Constants#METHOD_POST}); the body is appended to the URL in case of the GET method or
 * written to the request in case of the POST method. The callback is made on whatever thread the
 * request runs in, unless the "ui thread" boolean flag is true, in which case the callback is made
 * in the UI thread.
 */
public class HttpRequests
{
	public static final String TAG = String.format("%s[%s]", Constants.TAG, Constants.HTTP_MODULE);

	/**
	 * Each config owns its own single-thread executor. RequestTask shuts that executor down after
	 * one run, so a config cannot be reused.
	 */
	public static class RequestConfig
	{
		public final int retries;
		public final int timeout;
		public final long delay;
		public final String url;
		public final String body;
		public final String method;
		public final Map<String, String> headers;
		public final Callback callback;
		public final Handler handler;
		public final ExecutorService executor;

		/**
		 * Nothing is sent unless headers is non-null and retries is at least 1. timeout and delay
		 * are in milliseconds. delay is slept between attempts.
		 */
		public RequestConfig(String url, String body, String method, Map<String, String> headers, int timeout, int retries, long delay,
							 Callback callback, boolean useUiThread)
		{
			this.url = url;
			this.body = body;
			this.headers = headers;
			this.method = method;
			this.timeout = timeout;
			this.retries = retries;
			this.delay = delay;
			this.callback = callback;

			executor = Executors.newSingleThreadExecutor();
			// The main looper is reachable from any thread, so a config may be built off the UI
			// thread. A null handler means the callback runs on the worker thread.
			handler = ((useUiThread) ? new Handler(Looper.getMainLooper()) : null);
		}

		public static String getUrl(RequestConfig config)
		{
			return config.url;
		}

		public static String getBody(RequestConfig config)
		{
			return config.body;
		}

		public static Map<String, String> getHeaders(RequestConfig config)
		{
			return config.headers;
		}

		public static String getMethod(RequestConfig config)
		{
			return config.method;
		}

		public static int getTimeout(RequestConfig config)
		{
			return config.timeout;
		}

		public static int getRetries(RequestConfig config)
		{
			return config.retries;
		}

		public static long getDelay(RequestConfig config)
		{
			return config.delay;
		}

		public static ExecutorService getExecutor(RequestConfig config)
		{
			return config.executor;
		}

		public static Handler getHandler(RequestConfig config)
		{
			return config.handler;
		}
	}

	public interface Callback{}
}
