/*
 * Wraps java.net.HttpCookie behind a small class: parse turns one header value into wrapped
 * cookies, and the getters, domain matching, equality and hashing all delegate to the wrapped
 * cookie.
 */
package comm.cchong.G7Annotation.Network.Http.HttpRequest.OS;

import java.util.ArrayList;
import java.util.List;

/**
 * 低版本系统上java.net.HttpCookie的替代：解析Set-Cookie头，域名匹配
 */
public final class HttpCookie {
    private final java.net.HttpCookie mCookie;

    private HttpCookie(java.net.HttpCookie cookie) {
        mCookie = cookie;
    }

    /**
     * java.net.HttpCookie.parse throws IllegalArgumentException on a malformed header; it passes
     * through to the caller, which CookieManager.put catches.
     */
    public static List<HttpCookie> parse(String header) {
        List<HttpCookie> cookies = new ArrayList<HttpCookie>();
        for (java.net.HttpCookie each : java.net.HttpCookie.parse(header)) {
            cookies.add(new HttpCookie(each));
        }
        return cookies;
    }

    public static boolean domainMatches(String domain, String host) {
        return java.net.HttpCookie.domainMatches(domain, host);
    }

    public String getDomain() {
        return mCookie.getDomain();
    }

    public String getName() {
        return mCookie.getName();
    }

    public String getValue() {
        return mCookie.getValue();
    }

    public boolean hasExpired() {
        return mCookie.hasExpired();
    }

    @Override
    public boolean equals(Object o) {
        // Two wrappers are equal and hash alike exactly when their wrapped cookies are, so
        // collections holding wrappers treat them like the wrapped cookies.
        return o instanceof HttpCookie && mCookie.equals(((HttpCookie) o).mCookie);
    }

    @Override
    public int hashCode() {
        return mCookie.hashCode();
    }

    @Override
    public String toString() {
        return mCookie.toString();
    }
}
