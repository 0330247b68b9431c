/*
 * Declares cookie storage keyed by origin URI: add or remove one cookie, query per URI or all
 * cookies, list stored URIs, and clear everything.
 */
package comm.cchong.G7Annotation.Network.Http.HttpRequest.OS;

import java.net.URI;
import java.util.List;

public abstract interface CookieStore
{
  public abstract void add(URI paramURI, HttpCookie paramHttpCookie);
  
  public abstract List<HttpCookie> get(URI paramURI);
  
  public abstract List<HttpCookie> getCookies();
  
  public abstract List<URI> getURIs();
  
  public abstract boolean remove(URI paramURI, HttpCookie paramHttpCookie);
  
  public abstract boolean removeAll();
}
