/*
 * Builds a TLS SSLContext whose trust managers come from a given KeyStore. It exposes the
 * resulting socket factory both through the Apache SSLSocketFactory interface and as a plain
 * javax.net.ssl factory. G7HttpClient.setSSLKeyStore installs the plain factory as the default for
 * HttpsURLConnection.
 */
package comm.cchong.G7Annotation.Network.Http;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ssl.SSLSocketFactory;

@SuppressWarnings("deprecation")
public class SSLSocketFactoryEx extends SSLSocketFactory {
    /**
     * This field is initialised after super returns; if no TLS provider exists, the failure
     * surfaces as the constructor's NoSuchAlgorithmException.
     */
    SSLContext sslContext = SSLContext.getInstance("TLS");
    
    public SSLSocketFactoryEx(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException,
            KeyStoreException, UnrecoverableKeyException {
        super(truststore);
        
        // trust the certificates of the given store (the system's when null)
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(truststore);
        
        // Only trust managers are supplied; passing null for key managers and for the random
        // source lets the provider use its defaults.
        sslContext.init(null, tmf.getTrustManagers(), null);
    }
    
    @Override
    public Socket createSocket() throws IOException {
        return sslContext.getSocketFactory().createSocket();
    }
    
    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        // Layers TLS over an already connected socket, then runs the inherited hostname verifier,
        // which throws on a mismatch before the socket is returned.
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }
    
    public javax.net.ssl.SSLSocketFactory getSSLSocketFactory() {
        return sslContext.getSocketFactory();
    }
    
}
