/*
 * Acts as the process-wide cookie handler without relying on java.net.CookieManager. put scans
 * response headers whose name starts with "set-cookie" in any case, so "Set-Cookie2" also counts.
 * It parses each value, asks the CookiePolicy about each cookie and adds the accepted ones to the
 * CookieStore. get reads the store for the same URI and joins the cookies that have not expired
 * into one Cookie request header. The store and the policy are fixed at construction and shared by
 * both directions.
 */
package comm.cchong.G7Annotation.Network.Http.HttpRequest.OS;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 低版本系统上java.net.CookieManager的替代：按CookiePolicy保存响应的Cookie，请求时带上匹配的Cookie
 */
public class CookieManager extends CookieHandler {
    private final CookieStore mStore;
    private final CookiePolicy mPolicy;

    public CookieManager(CookieStore store, CookiePolicy policy) {
        mStore = store;
        // A null policy falls back to ACCEPT_ORIGINAL_SERVER, so put can call shouldAccept without
        // a null check. The store is kept as given.
        mPolicy = policy == null ? CookiePolicy.ACCEPT_ORIGINAL_SERVER : policy;
    }

    public CookieStore getCookieStore() {
        return mStore;
    }

    @Override
    public Map<String, List<String>> get(URI uri, Map<String, List<String>> requestHeaders) throws IOException {
        // Builds the header as "name=value" pairs separated by "; ". For example, cookies a=1 and
        // b=2 give "a=1; b=2".
        StringBuilder sb = new StringBuilder();
        for (HttpCookie cookie : mStore.get(uri)) {
            // Expired cookies are skipped here but stay in the store, so the store may still hold
            // them.
            if (cookie.hasExpired()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append("; ");
            }
            sb.append(cookie.getName()).append('=').append(cookie.getValue());
        }
        // When no cookie is usable, the map is empty rather than holding an empty Cookie header,
        // so no header is added to the request.
        Map<String, List<String>> result = new HashMap<String, List<String>>();
        if (sb.length() > 0) {
            result.put("Cookie", Collections.singletonList(sb.toString()));
        }
        return result;
    }

    @Override
    public void put(URI uri, Map<String, List<String>> responseHeaders) throws IOException {
        for (Map.Entry<String, List<String>> entry : responseHeaders.entrySet()) {
            if (entry.getKey() == null || !entry.getKey().toLowerCase().startsWith("set-cookie")) {
                continue;
            }
            // Loops over a copy of the header values, so the loop does not depend on the header
            // list staying unchanged while cookies are stored.
            for (String header : new ArrayList<String>(entry.getValue())) {
                try {
                    // One header value can yield several cookies. If parse rejects a value, none
                    // of that value's cookies are stored, and the remaining values are still
                    // processed.
                    for (HttpCookie cookie : HttpCookie.parse(header)) {
                        if (mPolicy.shouldAccept(uri, cookie)) {
                            mStore.add(uri, cookie);
                        }
                    }
                } catch (IllegalArgumentException e) {
                    // skip malformed cookies
                }
            }
        }
    }
}
