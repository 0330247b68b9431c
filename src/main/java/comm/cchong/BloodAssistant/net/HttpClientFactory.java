/*
 * Builds Apache HttpClient instances with a fixed user agent, optional redirect following, and a
 * 15-second connect and read timeout, and runs requests on them. With supportHttps, the client
 * gets a thread-safe connection manager whose https scheme uses TlsSocketFactory; if that setup
 * throws, a default client is returned instead. executeRequest sends a request, and setTimeout can
 * change both timeouts on an existing client.
 */
package comm.cchong.BloodAssistant.net;

import java.io.IOException;
import java.security.KeyStore;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public final class HttpClientFactory
{
    public static final HttpClient createHttpClient(boolean supportHttps, boolean followRedirects)
    {
        // 创建 连接参数
    	HttpParams params = new BasicHttpParams();
        HttpClientParams.setRedirecting(params, followRedirects);
        HttpProtocolParams.setUserAgent(params, "SymptomChecker"); // 设置 客户端识别 字符串

        // 设置连接超时
        int i = 15000; // 超时(毫秒)
        setTimeout(params, i);

        HttpClient httpClient;
        if (supportHttps)
        {
            try
            {
                KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with a null stream and password initialises an empty keystore, which
                // must be loaded before it is passed to the socket factory.
                ks.load(null, null);
                SSLSocketFactory mySSLSocketFactory = new TlsSocketFactory(ks);
                SchemeRegistry sr = new SchemeRegistry();
                // The hostname verifier set here is the one TlsSocketFactory calls on every
                // layered socket.
                mySSLSocketFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
                sr.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
                sr.register(new Scheme("https", mySSLSocketFactory, 443));
                // The thread-safe manager lets one client serve several threads at once.
                ThreadSafeClientConnManager ccm = new ThreadSafeClientConnManager(params, sr);
                httpClient = new DefaultHttpClient(ccm, params);
            }
            catch (Exception e)
            {
                // Any failure in the TLS setup falls back to a client with the default schemes.
                httpClient = new DefaultHttpClient(params);
            }
        }
        else
        {
        	httpClient = new DefaultHttpClient(params);
        }

        return httpClient;
    }

    public static final HttpResponse executeRequest(HttpClient httpClient, HttpUriRequest request)
            throws IOException
    {
        try
        {
            // Expired pooled connections are closed first, so that the request does not reuse one
            // that has gone stale.
            httpClient.getConnectionManager().closeExpiredConnections();
            return httpClient.execute(request);
        }
        catch (IOException e)
        {
            // On an I/O failure the request is aborted, which releases its connection, and the
            // original exception is rethrown.
            request.abort();
            throw e;
        }
    }

    public static void setTimeout(HttpClient httpClient, int timeout)
    {
        setTimeout(httpClient.getParams(), timeout);
    }

    public static void setTimeout(HttpParams params, int timeout)
    {
        HttpConnectionParams.setConnectionTimeout(params, timeout);
        HttpConnectionParams.setSoTimeout(params, timeout);
    }
}
