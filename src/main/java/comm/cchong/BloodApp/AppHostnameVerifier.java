package comm.cchong.BloodApp;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Every check is passed to the platform verifier captured at construction, so hostnames get the
 * same default result.
 */
final class AppHostnameVerifier implements HostnameVerifier {

    final BloodApp app;
    // the platform's check, taken before the app installs this verifier as the default
    final HostnameVerifier platform = HttpsURLConnection.getDefaultHostnameVerifier();

    AppHostnameVerifier(BloodApp BloodApp) {
        super();
        app = BloodApp;
    }

    public final boolean verify(String hostname, SSLSession session) {
        return platform.verify(hostname, session);
    }
}
