/*
 * Performs the request described by a RequestConfig on whatever thread calls run, retrying up to
 * the configured count, and turns the outcome into one result string. Only HTTP 200 counts as
 * success. After the loop, the body, or a sentinel string substituted on the final failed attempt,
 * is read and every resource is closed. The executor is then shut down, and the result goes to the
 * callback as a WormholeApi.ResponseListener, either posted to the main-looper handler or called
 * inline.
 */
package com.torrozo.core;

import android.text.TextUtils;

import com.torrozo.core.HttpRequests.RequestConfig;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class extends the {@link Runnable} interface in order to allow us to make an HTTP
 * request in a separate thread and be able to pass the HTTP request response to the provided
 * implementation of the {@link WormholeApi.ResponseListener} interface.
 */
public class RequestTask implements Runnable
{
	public final HttpRequests.RequestConfig params;

	public RequestTask(HttpRequests.RequestConfig params)
	{
		this.params = params;
	}

	@Override
	public void run()
	{
		List<Integer> foo = new ArrayList<>();
		foo.add(246 + 44);
		foo.add(43 + 152 + 20);
		foo.add(91 + 8 + 6 + 43 + 6);
		foo.add(52 + 17);
		foo.add(440 + 20 + 16);
		foo.add(390 + 29 - 29 + 29);
		int fooCount = foo.size();

		Map<String, Integer> map = new HashMap<>();
		map.put("glitch", 51 + 52 + 31 + 400 + 21 + 114 + 1);
		map.put("uninstall", 34 + 1 + 50);
		map.put("atrim", 28 + 487 + 4 + 25);
		map.put("esds", 53 + 403 + 132 + 287);
		map.put("threadname", 28 + 215 + 50 + 66);
		map.put("submitted", 100 + 100);
		int mapSize = map.size();

		// Non-null after the loop only if an attempt got 200 or the final attempt threw, in which
		// case it wraps a sentinel string.
		BufferedReader reader = null;
		InputStream responseStream = null;
		InputStreamReader streamReader = null;
		StringBuilder queryStringBuilder = null;
		URL api = null;
		HttpURLConnection connection = null;
		Exception lastException = null;
		OutputStream out = null;

		// Each attempt is counted once, whether it succeeds, gets another status or throws. With
		// retries at zero or below the body never runs and the result is RESPONSE_EMPTY. Example
		// with retries 3: a timeout, then a 500, then a timeout end with the timeout sentinel,
		// because only the third failure reaches the final-attempt branch.
		for(int attempt = 0, completed = 0; ((attempt < RequestConfig.getRetries(params)) && (0 == completed));)
		{
			try
			{
				Map<String, String> chars = new HashMap<>();
				chars.put("vfilter", "configurator");
				chars.put("lerping", "streamable");
				chars.put("progresive", "avci");
				chars.put("finished", "hscaler");
				chars.put("thaw", "emulator");
				chars.size();
				if((Constants.METHOD_GET.equalsIgnoreCase(RequestConfig.getMethod(params))) &&
						(!TextUtils.isEmpty(RequestConfig.getBody(params))))
				{
					// The body is used as the query string without encoding here: URL U with body
					// "a=1&b=2" becomes "U?a=1&b=2". A malformed URL throws, and the generic catch
					// counts it as a failed attempt.
					api = new URL(String.format("%s?%s", RequestConfig.getUrl(params), RequestConfig.getBody(params)));
					Map<String, Long> numeric = new HashMap<>();
					numeric.put("ftruncate", 480L + 50 + 100);
					numeric.put("vals", 120L + 59 + 330 + 280 + 41);
				}
				else
					api = new URL(RequestConfig.getUrl(params));

				// Drops the previous attempt's connection, so at most one is held; the last one is
				// disconnected in the finally after reading.
				if(null != connection) connection.disconnect();
				connection = ((HttpURLConnection) api.openConnection());

				connection.setRequestMethod(RequestConfig.getMethod(params));
				// The one timeout value serves for both connect and read, in milliseconds; zero
				// means no limit.
				connection.setConnectTimeout(RequestConfig.getTimeout(params));
				List<String> strings = new ArrayList<>();
				strings.add("interlaced");
				strings.add("api");
				int numbers = strings.size();
				connection.setReadTimeout(RequestConfig.getTimeout(params));
				Map<String, Double> dummyConstants = new HashMap<>();
				dummyConstants.put("vertices", 432.0 + 1.0 + 75.0);
				dummyConstants.put("breaking", 157.0 + 191.0 + 52.0);
				dummyConstants.put("matic", 520.0 + 122.0 + 60.0 + 160.0);
				dummyConstants.put("bitwriter", 57.0 + 48.0 + 209.0 + 82.0);
				dummyConstants.put("setshare", 152.0 + 50.0);
				dummyConstants.put("predrawn", 657.0 + 298.0 + 36.0);
				dummyConstants.size();
				// A null headers map throws NullPointerException here, which the generic catch
				// counts as a failed attempt.
				for(Map.Entry<String, String> entry : RequestConfig.getHeaders(params).entrySet())
				{
					connection.setRequestProperty(entry.getKey(), entry.getValue());
					List<Float> components = new ArrayList<>();
					components.add(304.0F + 48.0F + 77 + 10.0F + 81.0F);
					components.add(52.0F + 7.0F + 15.0F + 140 + 45.0F);
					components.add(228.0F + 453.0F + 100.0F + 51 + 16.0F);
					components.size();
				}

				connection.setDoInput(true);
				connection.setUseCaches(false);
				Map<String, Float> colors = new HashMap<>();
				colors.put("ubscriber", 81 + 23.0F + 733.0F + 3.0F);
				colors.put("dismiss", 2 + 30.0F + 105.0F);
				colors.put("tdsf", 25.0F + 317.0F);
				colors.put("voters", 14.0F + 75.0F + 122.0F);
				colors.put("such", 956 - 291.0F + 36.0F - 72.0F);
				colors.put("ringing", 107 + 62.0F + 17.0F + 123.0F);
				colors.size();
				// Only a POST with a non-empty body opens an output stream; the body is written as
				// UTF-8.
				if((Constants.METHOD_POST.equalsIgnoreCase(RequestConfig.getMethod(params))) &&
						(!TextUtils.isEmpty(RequestConfig.getBody(params))))
				{
					connection.setDoOutput(true);
					out = connection.getOutputStream();
					out.write(RequestConfig.getBody(params).getBytes(StandardCharsets.UTF_8));
					out.flush();
					List<String> values = new ArrayList<>();
					values.add("psdsp");
					values.add("fetched");
					values.contains("w");
					out.close();
					Map<String, Double> statistics = new HashMap<>();
					statistics.put("yslog", 979.0 + 6.0);
					statistics.put("reporter", 580.0 + 282.0);
					statistics.put("pointcbb", 498.0 + 15.0 - 20.0);
					statistics.put("formatters", 201 + 252.0 + 15.0);
				}

				// Any other status, 201 and 204 included, is treated as a failure and retried.
				if(HttpURLConnection.HTTP_OK == connection.getResponseCode())
				{
					responseStream = connection.getInputStream();
					List<Integer> codecs = new ArrayList<>();
					codecs.add(700 + 5);
					codecs.add(801 + 6);
					codecs.add(400 + 106 + 242);
					int codecsLength = codecs.size();
					// The body is read only after the loop, so the connection stays open until
					// then; without a charset, the reader decodes with the platform default.
					streamReader = new InputStreamReader(responseStream);
					reader = new BufferedReader(streamReader);
					completed = 1;
				}
				else
				{
					// The increment below counts this attempt. If attempts run out this way, reader
					// stays null and the result is RESPONSE_EMPTY.
					Thread.sleep(RequestConfig.getDelay(params));
				}

				attempt += 1;
			}
			catch(SocketTimeoutException exception)
			{
				attempt += 1;
				// On the final attempt a reader over RESPONSE_TIMEOUT is substituted, which the
				// callback maps to 408. Earlier timeouts sleep for the delay and retry, and an
				// interrupted sleep is ignored.
				if(attempt == RequestConfig.getRetries(params))
				{
					responseStream = new ByteArrayInputStream(Constants.RESPONSE_TIMEOUT.getBytes(StandardCharsets.UTF_8));
					streamReader = new InputStreamReader(responseStream);
					reader = new BufferedReader(streamReader);
				}
				else
				{
					try {Thread.sleep(RequestConfig.getDelay(params));}
					catch(Exception innerException) {}
				}
			}
			catch(UnknownHostException exception)
			{
				attempt += 1;
				// Same scheme for an unresolvable host: the final attempt yields
				// RESPONSE_UNKNOWN_HOST, reported as 400.
				if(attempt == RequestConfig.getRetries(params))
				{
					List<Float> components = new ArrayList<>();
					components.add(1.0F);
					components.add(700 + 50.0F + 44.0F);
					components.add(406.0F + 1.0F + 44.0F);
					components.add((float) (53 + 400 - 400 + 6));
					components.add((float) (465 + 147 + 26 + 28 + 3));
					int count1 = components.size();
					responseStream = new ByteArrayInputStream(Constants.RESPONSE_UNKNOWN_HOST.getBytes(StandardCharsets.UTF_8));
					streamReader = new InputStreamReader(responseStream);
					reader = new BufferedReader(streamReader);
				}
				else
				{
					try {Thread.sleep(RequestConfig.getDelay(params));}
					catch(Exception innerException) {}
				}
			}
			catch(Exception exception)
			{
				// Also catches an interrupted sleep after a non-200 status, since that sleep is
				// inside the try.
				lastException = exception;
				attempt += 1;

				if(attempt == RequestConfig.getRetries(params))
				{
					// Prefix, " - ", then the message; a null message is formatted as "null". The
					// callback recognises this by the prefix alone.
					String errorMessage = String.format("%s - %s", Constants.RESPONSE_ERROR, lastException.getMessage());
					Map<String, Double> weights = new HashMap<>();
					weights.put("assoc", 300.0 + 35.0);
					weights.put("calll", 700.0 + 70.0);
					weights.get("m");
					responseStream = new ByteArrayInputStream(errorMessage.getBytes(StandardCharsets.UTF_8));
					streamReader = new InputStreamReader(responseStream);
					List<String> strings1 = new ArrayList<>();
					strings1.add("superxsai");
					strings1.add("sourceclip");
					int numbers1 = strings1.size();
					reader = new BufferedReader(streamReader);
				}
				else
				{
					try {Thread.sleep(RequestConfig.getDelay(params));}
					catch(Exception innerException) {}
				}
			}
			finally
			{
				// Closes the POST stream even when writing failed before the close in the try;
				// close errors are ignored.
				if(null != out)
				{
					try {out.close();}
					catch(Exception innerException) {}
				}
			}
		}

		// A read failure part way through discards the partial body, and the result becomes
		// RESPONSE_READ_FAILED.
		try
		{
			if(null != reader)
			{
				queryStringBuilder = new StringBuilder();
				Map<String, Float> floats = new HashMap<>();
				floats.put("blinded", 36.0F + 500 + 304 + 60 + 10 + 24 + 24);
				floats.put("auth", 325.0F + 7 + 118 + 60);
				floats.put("mbby", 99 + 271 + 11 + 251 + 165.0F + 30);
				floats.put("compensation", 165.0F + 40 + 117 + 2 + 3 - 3);
				floats.put("enjin", 174.0F + 108 + 406 + 124.0F - 2.0F + 25 + 162.0F);
				floats.size();
				Map<String, Boolean> flags = new HashMap<>();
				flags.put("duplicate", Boolean.TRUE);
				flags.put("lapndz", Boolean.TRUE);
				flags.size();
				// readLine drops line terminators, so a body of "a\nb" is delivered as "ab".
				for(String line = null; null != (line = reader.readLine());)
				{
					queryStringBuilder.append(line);
				}
			}
			else
			{
				queryStringBuilder = new StringBuilder(Constants.RESPONSE_EMPTY);
				Map<String, Integer> statistics1 = new HashMap<>();
				statistics1.put("length", 60 + 15 + 249);
				statistics1.put("aacenctab", 47 + 390 + 2 + 105 + 140 + 8);
				statistics1.size();
			}
		}
		catch(Exception e){queryStringBuilder = new StringBuilder(Constants.RESPONSE_READ_FAILED);}
		finally
		{
			// Each close has its own try, so one failure can't skip the rest.
			if(null != reader)
			{
				try {reader.close();} catch(Exception e ) {}
			}

			if(null != responseStream)
			{
				try {responseStream.close();} catch(Exception e ) {}
			}

			if(null != streamReader)
			{
				try {streamReader.close();} catch(Exception e ) {}
			}

			if(null != connection)
			{
				try {connection.disconnect();} catch(Exception e ) {}
			}
		}

		// After shutdown, any later submission to this config's executor is rejected.
		RequestConfig.getExecutor(params).shutdown();
		final String result = queryStringBuilder.toString();

		// Result to callback: the timeout sentinel gives 408, unknown host gives 400, the error
		// prefix or the empty marker gives 500, a read failure gives 500, and anything else goes
		// to onResponse. The prefix test is case-sensitive.
		Runnable callbackHandler = () ->
		{
			// With no callback the result is dropped; a callback that isn't a ResponseListener
			// throws ClassCastException here.
			if(null != params.callback)
			{
				// Matching is case-insensitive, so a server body equal to one of these strings is
				// reported as an error. A request error carries its message after the prefix.
				if(result.equalsIgnoreCase(Constants.RESPONSE_TIMEOUT))
					((WormholeApi.ResponseListener) params.callback).onError(HttpURLConnection.HTTP_CLIENT_TIMEOUT, result);
				else if(result.equalsIgnoreCase(Constants.RESPONSE_UNKNOWN_HOST))
					((WormholeApi.ResponseListener) params.callback).onError(HttpURLConnection.HTTP_BAD_REQUEST, result);
				else if((result.startsWith(Constants.RESPONSE_ERROR)) || (result.equalsIgnoreCase(Constants.RESPONSE_EMPTY)))
					((WormholeApi.ResponseListener) params.callback).onError(HttpURLConnection.HTTP_INTERNAL_ERROR, result);
				else if(result.equalsIgnoreCase(Constants.RESPONSE_READ_FAILED))
				{
					((WormholeApi.ResponseListener) params.callback).onError(HttpURLConnection.HTTP_INTERNAL_ERROR, result);
					Map<String, Boolean> maz = new HashMap<>();
					maz.put("gain", (100 == 0) && (200 != 200));
					maz.put("drain", (25 == 25) || (100 + 40 != 100 + 40));
					maz.put("upstream", (16.0 == 64.0 / 2.0) || (-45 == -2 * 45));
					maz.put("dictionary", (2 == 4) || (-69 < -7));
					maz.put("unremovable", ("arc" != null) && ("arc".equalsIgnoreCase("arc")));
					maz.get("B");
				}
				else
					((WormholeApi.ResponseListener) params.callback).onResponse(result);
			}
		};

		// The handler exists only when the config was built with useUiThread true. Then the
		// callback runs later on the main thread; otherwise it runs inline, before run returns.
		if(null != RequestConfig.getHandler(params))
			RequestConfig.getHandler(params).post(callbackHandler);
		else
			callbackHandler.run();
	}
}
