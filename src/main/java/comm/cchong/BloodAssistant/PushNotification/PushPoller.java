/*
 * Each instance makes one long-poll HTTP GET. start stores a delay and runs run on a new thread at
 * maximum priority; that thread sleeps, requests SERVER_ADDR + SERVER_PATH with the user name as
 * userId, reads the body, and reports a status code and the body through PushHandler. Every
 * outcome posts a status, and ServicePushListener answers by starting the next poller. The static
 * lastModifiedTime carries Last-Modified from one poll to the next.
 */
package comm.cchong.BloodAssistant.PushNotification;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

@SuppressLint("HandlerLeak")
public final class PushPoller implements Runnable 
{
	private int sleepTime = 5000;
	/**
	 * Read timeout of 600000 ms (ten minutes): a request can wait that long for data before a
	 * SocketTimeoutException ends it.
	 */
	private int timeout = 1000 * 60 * 10;
	/**
	 * Static, so every poller reuses the last Last-Modified value seen by any of them; it stays
	 * empty until a reply carries the header.
	 */
	private static String lastModifiedTime = "";
	public final static int PUSH_OK = 0;
	public final static int PUSH_NETFAIL = 1;
	public final static int PUSH_TIMEOUT = 2;
    private String username;
	PushResultListener callback;
	HttpUriRequest get;
	
	/**
	 * Built while the constructor runs, so its messages are handled on the constructing thread's
	 * Looper, not on the polling thread.
	 */
	private Handler h = new PushHandler(this);
	
	public PushPoller(String username, PushResultListener listener)
	{
	    this.username = username;
		callback = listener;
	}
	
	/**
	 * Same setup as HttpHelper.createHttpClient, except the read timeout comes from timeoutMillis
	 * instead of being cleared to 0.
	 */
	public static HttpClient createHttpClient(int timeoutMillis, boolean isSsl, boolean isRedirect)
	{
		// Default Parameters
		HttpParams params = new BasicHttpParams();
		HttpClientParams.setRedirecting(params, isRedirect);
		
		// connection time out
		HttpConnectionParams.setConnectionTimeout(params, 15 * 1000);
		HttpConnectionParams.setSoTimeout(params, timeoutMillis);

		DefaultHttpClient client = null;
		if(isSsl)
		{
			SchemeRegistry schemeRegistry = new SchemeRegistry();
			PlainSocketFactory socketFactory = PlainSocketFactory.getSocketFactory();
			
			schemeRegistry.register(new Scheme("http", socketFactory, 80));
			schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
			
			ClientConnectionManager conn = new ThreadSafeClientConnManager(params, schemeRegistry);
			client = new DefaultHttpClient(conn, params);
		}
		else
		{
			client = new DefaultHttpClient(params);
		}
		
		return client;
	}
	
	/**
	 * run passes the user name as deviceId. If-Modified-Since is added only after an earlier reply
	 * has supplied Last-Modified.
	 */
	public static HttpUriRequest createHttpRequest(String deviceId)
	{
	    String urlStr = String.format("%s%s?userId=%s", PushServerConfig.SERVER_ADDR, PushServerConfig.SERVER_PATH, deviceId);
	    
		HttpGet get = new HttpGet(urlStr);
		get.addHeader("Cache-Control", "max-age=0");
		get.addHeader("If-None-Match", "0");
		get.addHeader("Connection", "keep-alive");
		
		if (!TextUtils.isEmpty(lastModifiedTime))
		{
			get.addHeader("If-Modified-Since", lastModifiedTime);
		}

		PushLogger.getInstance().log("url: " + urlStr);
		
		return get;
	}
	
	@Override
	public void run() 
	{
		PushLogger.getInstance().log("start waiting for " + sleepTime + " ms");
	    try 
		{
			Thread.sleep(sleepTime);
		} 
		catch (InterruptedException e) 
		{
			e.printStackTrace();
		}
	    
	    PushLogger.getInstance().log("waiting ends");
	    
	    InputStream inStream = null;
	    try
	    {
	    	HttpClient httpClient = createHttpClient(timeout, false, false);
	    	get = createHttpRequest(this.username);
	    	
	    	HttpResponse res = httpClient.execute(get);
	    	StatusLine status = res.getStatusLine();
	    	
	    	// Any status outside 200–299 counts as a network failure, 304 Not Modified included,
	    	// so ServicePushListener then waits five minutes.
	    	if (status.getStatusCode() < 200 || status.getStatusCode() >= 300)
	    	{
	    		// error happens;
				h.sendEmptyMessage(PUSH_NETFAIL);
	    		return;
	    	}

	    	HttpEntity entity = res.getEntity();
	    	StringBuilder content = new StringBuilder();
	    	inStream = entity.getContent();

			Header contentEncoding = res.getFirstHeader("Content-Encoding");
			// The stream is wrapped for decompression only when Content-Encoding is gzip, in any
			// letter case.
			if (contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip")) 
			{
				inStream = new GZIPInputStream(inStream);
			}
			
			Header lastModified = res.getFirstHeader("Last-Modified");
			if (lastModified != null)
			{
				lastModifiedTime = lastModified.getValue();
			}
			
			PushLogger.getInstance().log("Last-Modified: " + lastModifiedTime);
			
			BufferedReader r = new BufferedReader(new InputStreamReader(inStream));
			// Lines are joined without their line breaks, so a multi-line body arrives as one
			// string.
			for (;;)
			{
				String line = r.readLine();
				if (line == null)
				{
					break;
				}
				
				content.append(line);
				PushLogger.getInstance().log("received: " + line);
			}

			h.sendMessage(h.obtainMessage(PUSH_OK, content.toString()));
	    }
		catch (ClientProtocolException e) 
		{
			e.printStackTrace();
			h.sendEmptyMessage(PUSH_NETFAIL);
		}
	    catch (ConnectTimeoutException e)
	    {
	    	e.printStackTrace();
	    	h.sendEmptyMessage(PUSH_NETFAIL);
	    }
	    catch (SocketTimeoutException e)
	    {
	    	// A read that waits past timeout is the only case reported as PUSH_TIMEOUT; connect
	    	// timeouts are reported as PUSH_NETFAIL.
	    	e.printStackTrace();
	    	h.sendEmptyMessage(PUSH_TIMEOUT);
	    }
	    catch (IOException e) 
	    {
	    	e.printStackTrace();
			h.sendEmptyMessage(PUSH_NETFAIL);
		} 
	    catch (Exception e)
	    {
	        e.printStackTrace();
	        h.sendEmptyMessage(PUSH_NETFAIL);
	    }
	    catch (Throwable t)
	    {
	        PushLogger.getInstance().log("catched throwable: " + t.toString());
	        t.printStackTrace();
	        h.sendEmptyMessage(PUSH_NETFAIL);
	    }
	    finally
	    {
	    	// inStream stays null when the status check returns early, so only a body that was
	    	// opened gets closed.
	    	if (inStream != null)
	    	{
	    		try {
					inStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
	    	}
		}
	}
	
	/**
	 * Takes effect only if called before the thread reaches createHttpClient.
	 */
	public void setTimeout(int time)
	{
		this.timeout = time;
	}
	
	public Thread start(int sleep)
	{
		sleepTime = sleep;
		Thread thread = new Thread(this);
		// The service stores the returned thread for PushWatchdog's liveness check.
		thread.setPriority(Thread.MAX_PRIORITY);
		thread.start();
		
		return thread;
	}
}
