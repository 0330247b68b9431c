/*
 * Builds and runs Apache HttpClient instances. createHttpClient sets redirect handling, a 15000 ms
 * connect timeout and, optionally, an explicit http/https scheme registry. executeRequest runs a
 * request and aborts it on I/O failure. The setTimeout overloads change the connect timeout on
 * params or on an existing client, and always clear the read timeout.
 */
package comm.cchong.BloodAssistant.PushNotification;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public final class HttpHelper
{
    /**
     * 
     * @param isSsl 是否使用自定义的 Scheme 注册表和线程安全的连接管理器
     * @param isRedirect 是否自动支持页面跳转
     */
    public static final HttpClient createHttpClient(boolean isSsl, boolean isRedirect)
    {
        // Default Parameters
        HttpParams params = new BasicHttpParams();
        // isRedirect decides whether the client follows redirect responses itself or hands them
        // back to the caller.
        HttpClientParams.setRedirecting(params, isRedirect);

        // connection time out
        setTimeout(params, 15 * 1000);

        // thread-safe connection manager; http uses plain sockets, https uses SSL sockets
        DefaultHttpClient client = null;
        // With isSsl, port 80 maps to plain sockets and 443 to SSL sockets, and a
        // ThreadSafeClientConnManager lets one client serve several threads; otherwise the
        // library's default constructor chooses the connection setup.
        if (isSsl)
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

    public static final HttpResponse executeRequest(HttpClient client, HttpUriRequest request) throws IOException
    {
        try
        {
            // Drops pooled connections whose keep-alive has run out before this request takes one
            // from the pool.
            client.getConnectionManager().closeExpiredConnections();
            return client.execute(request);
        }
        catch (IOException e)
        {
            // 出错时中止该请求
            request.abort();
            // Rethrown after the abort, so the caller still sees the failure.
            throw e;
        }
    }

    public static void setTimeout(HttpClient http, int timeOut_millisecond)
    {
        HttpParams params = http.getParams();

        // connection time out
        setTimeout(params, timeOut_millisecond);
    }

    /**
     * 设置HttpParam的超时参数
     */
    public static void setTimeout(HttpParams params, int timeOut_millisecond)
    {
        HttpConnectionParams.setConnectionTimeout(params, timeOut_millisecond);
        // A socket timeout of 0 means reads wait with no limit, whatever value was set before.
        HttpConnectionParams.setSoTimeout(params, 0);
    }
}
