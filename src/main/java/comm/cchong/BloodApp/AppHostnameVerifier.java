package comm.cchong.BloodApp;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class AppHostnameVerifier implements HostnameVerifier {

    final BloodApp app;

    AppHostnameVerifier(BloodApp BloodApp) {
        super();
        app = BloodApp;
    }

    public final boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
