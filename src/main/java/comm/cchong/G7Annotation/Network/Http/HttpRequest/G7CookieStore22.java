/*
 * Keeps the same cookie persistence as G7CookieStore, built on the package's own OS CookieStore,
 * CookieManager and HttpCookie types, and uses the same preferences file name. Cookies live in a
 * URI-keyed map. The constructor loads the file, while add and remove rewrite the JSON string
 * array of the one URI they change. get matches on scheme, host and path. The static helpers read
 * the default CookieHandler, which is expected to be the package's CookieManager. The instance
 * methods take no lock, so threads sharing one instance must coordinate their own access.
 */
package comm.cchong.G7Annotation.Network.Http.HttpRequest;

import android.content.Context;
import android.content.SharedPreferences;

import comm.cchong.G7Annotation.Network.Http.HttpRequest.OS.CookieManager;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.OS.CookieStore;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.OS.HttpCookie;

import java.net.CookieHandler;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 定制CookieStore，统一管理。一方面用于同步cookie，另一方面用于保存。
 * 
 */
public class G7CookieStore22 implements CookieStore {

	/**
	 * 保存cookie的容器
	 */
	protected static final String COOKIE_FIELD = "g7_cookie_store";

	/**
	 * Keyed by the exact URI given to add. Each entry is persisted as uri.toString() mapped to a
	 * JSON array of cookie strings.
	 */
	private Map<URI, List<HttpCookie>> mMapCookies;

	/**
	 * 持久化存储Cookie
	 */
	private final SharedPreferences mSpePreferences;

	/**
	 * 构造方法
	 */
	public G7CookieStore22(Context context) {
		mMapCookies = new HashMap<URI, List<HttpCookie>>();
		// 读取配置
		mSpePreferences = context.getSharedPreferences(COOKIE_FIELD, Context.MODE_PRIVATE);
		Map<String, ?> mapCookies = mSpePreferences.getAll();
		if (null != mapCookies) {
			Set<String> keySet = mapCookies.keySet();
			for (String key : keySet) {
				// Values are cast to String. A key that is not a valid URI, or a value that is not
				// a JSON array, is skipped silently.
				String value = (String) mapCookies.get(key);
				List<HttpCookie> listCookies = new ArrayList<HttpCookie>();
				try {
					URI uri = new URI(key);
					JSONArray arrayCookies = new JSONArray(value);
					for (int i = 0; i < arrayCookies.length(); ++i) {
						// Each element holds one saved cookie string. parse returns a list, so all
						// of its results are added.
						listCookies.addAll(HttpCookie.parse(arrayCookies.getString(i)));
					}
					mMapCookies.put(uri, listCookies);
				} catch (JSONException e) {
				} catch (URISyntaxException e) {
				}
			}
		}
	}

	public static String getCookieStr(String url) {
		String cookieStr = "";
		try {
			// A malformed URL gives "", so the request carries an empty Cookie header.
			cookieStr = getCookieStr(new URI(url));
		} catch (URISyntaxException e) {
		}
		return cookieStr;
	}

	/**
	 * 根据Uri获取对应的cookie字符串，从默认的CookieManager中获取同一主机的所有cookie。
	 * 
	 * @param uri
	 *            cookie对应的请求地址
	 * @return cookie字符串
	 */
	public static String getCookieStr(URI uri) {
		StringBuilder cookieStr = new StringBuilder();
		// The cast requires the default handler to be the package's CookieManager. Otherwise it
		// throws.
		CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
		CookieStore cookieStore = cookieManager.getCookieStore();
		List<URI> listUris = cookieStore.getURIs();
		for (URI uriCache : listUris) {
			if (uriCache.getHost().equals(uri.getHost())) {
				List<HttpCookie> listCookies = cookieStore.get(uriCache);
				for (HttpCookie cookie : listCookies) {
					cookieStr.append(String.format("%s;", cookie.toString()));
				}
			}
		}
		return cookieStr.toString();
	}

	/**
	 * 同步cookie，将before地址下的cookie复制到after地址下。
	 */
	public static void syncFromURIs(URI before, URI after) {
		CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
		CookieStore cookieStore = cookieManager.getCookieStore();
		// Every cookie found under before is added under after. before keeps its cookies.
		List<HttpCookie> listCookies = cookieStore.get(before);
		for (HttpCookie cookie : listCookies) {
			cookieStore.add(after, cookie);
		}
	}

	@Override
	public void add(URI uri, HttpCookie cookie) {
		// 内存存储
		List<HttpCookie> listCookies = mMapCookies.get(uri);
		if (null == listCookies) {
			listCookies = new ArrayList<HttpCookie>();
			mMapCookies.put(uri, listCookies);
		}
		// An equal cookie already present is dropped, so the new one replaces it at the end of the
		// list.
		listCookies.remove(cookie);
		listCookies.add(cookie);
		// 持久化存储
		JSONArray arrayCookies = new JSONArray();
		for (HttpCookie c : listCookies) {
			arrayCookies.put(c.toString());
		}
		// The whole list for this URI is rewritten and committed synchronously.
		mSpePreferences.edit().putString(uri.toString(), arrayCookies.toString()).commit();
	}

	@Override
	public List<HttpCookie> get(URI uri) {
		String uriStr = String.format("%s://%s%s", uri.getScheme(), uri.getHost(), uri.getPath());
		Set<URI> keySets = mMapCookies.keySet();
		for (URI key : keySets) {
			String keyString = String.format("%s://%s%s", key.getScheme(), key.getHost(), key.getPath());
			if (keyString.equals(uriStr)) {
				// Returns the stored list itself, not a copy. Changes made by the caller alter
				// memory without being persisted.
				return mMapCookies.get(key);
			}
		}
		return new ArrayList<HttpCookie>();
	}

	@Override
	public List<HttpCookie> getCookies() {
		// Joins all lists into a new one. A cookie stored under two URIs appears twice.
		Collection<List<HttpCookie>> colCookies = mMapCookies.values();
		List<HttpCookie> listCookies = new ArrayList<HttpCookie>();
		for (List<HttpCookie> colCookie : colCookies) {
			listCookies.addAll(colCookie);
		}
		return listCookies;
	}

	@Override
	public List<URI> getURIs() {
		Set<URI> setURI = mMapCookies.keySet();
		return new ArrayList<URI>(setURI);
	}

	@Override
	public boolean remove(URI uri, HttpCookie cookie) {
		List<HttpCookie> listCookies = mMapCookies.get(uri);
		// Preferences are rewritten only when the cookie was actually present. An emptied list
		// stays in the map.
		boolean ret = (listCookies != null && listCookies.remove(cookie));
		if (ret) {
			// 持久化存储
			JSONArray arrayCookies = new JSONArray();
			for (HttpCookie c : listCookies) {
				arrayCookies.put(c.toString());
			}
			mSpePreferences.edit().putString(uri.toString(), arrayCookies.toString()).commit();
		}
		return ret;
	}

	@Override
	public boolean removeAll() {
		// Deletes the keys of the URIs in memory, commits, then clears the map. It returns true in
		// every case.
		SharedPreferences.Editor edit = mSpePreferences.edit();
		Set<URI> setURI = mMapCookies.keySet();
		for (URI uri : setURI) {
			edit.remove(uri.toString());
		}
		edit.commit();
		mMapCookies.clear();
		return true;
	}

}
