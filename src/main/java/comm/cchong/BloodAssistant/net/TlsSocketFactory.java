/*
 * Supplies TLS sockets to the Apache HTTP client from its own SSLContext, rather than from the one
 * the SSLSocketFactory parent builds from the keystore. It checks the host name on every layered
 * socket with the verifier set on the factory.
 */
package comm.cchong.BloodAssistant.net;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;

public final class TlsSocketFactory extends SSLSocketFactory
{
    /**
     * Created as the instance is built, before the constructor body calls init on it.
     */
    SSLContext sslContext = SSLContext.getInstance("TLS");

    public TlsSocketFactory(KeyStore keyStore)
            throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException
    {
        super(keyStore);
        // Platform default trust managers
        this.sslContext.init(null, null, null);
    }

    @Override
    public final Socket createSocket()
            throws IOException
    {
        // Plain unconnected sockets also come from this context.
        return this.sslContext.getSocketFactory().createSocket();
    }

    @Override
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose)
            throws IOException
    {
        // Wraps an already connected socket in TLS for the given host; the verifier throws on a
        // name mismatch, so the socket is returned only after the check passes.
        SSLSocket sslSocket = (SSLSocket) this.sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }
    
}
