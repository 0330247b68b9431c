/*
 * Defines the check a cookie store runs before keeping a cookie from a given URI, and supplies
 * three fixed policies: accept everything, accept nothing, or accept only when the cookie's domain
 * matches the request host.
 */
package comm.cchong.G7Annotation.Network.Http.HttpRequest.OS;

import java.net.URI;

/**
 * CookieStore对象内部拥有一个 CookiePolicy对象，决定接收何种形式的Cookie。
 */
public abstract interface CookiePolicy
{
  /**
   * 表示接收所有Cookie。
   */
  public static final CookiePolicy ACCEPT_ALL = new CookiePolicy()
  {
    public boolean shouldAccept(URI uri, HttpCookie cookie)
    {
      return true;
    }
  };
  
  /**
   * 表示不接收任何Cookie。
   */
  public static final CookiePolicy ACCEPT_NONE = new CookiePolicy()
  {
    public boolean shouldAccept(URI uri, HttpCookie cookie)
    {
      return false;
    }
  };
  
  /**
   * 表示只接收请求服务端的原始host域名或原始host域名父域名的Cookie。
   * (在主机名匹配的情况下，认为此主机对 Cookie 有管辖权。如果名称以点开头，则该属性将添加到所有的兄弟域中)。 
   */
  public static final CookiePolicy ACCEPT_ORIGINAL_SERVER = new CookiePolicy()
  {
    public boolean shouldAccept(URI uri, HttpCookie cookie)
    {
      // Null arguments fail fast here instead of reaching the host comparison.
      if (uri == null) {
        throw new NullPointerException("uri must not be null");
      }
      if (cookie == null) {
        throw new NullPointerException("cookie must not be null");
      }
      // The decision is delegated to HttpCookie.domainMatches, which compares the cookie's domain
      // attribute with the URI host.
      return HttpCookie.domainMatches(cookie.getDomain(), uri.getHost());
    }
  };
  
  public abstract boolean shouldAccept(URI paramURI, HttpCookie paramHttpCookie);
}
