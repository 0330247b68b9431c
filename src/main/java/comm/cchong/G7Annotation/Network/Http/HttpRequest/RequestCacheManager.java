/*
 * Caches response strings on disk per URL, with one serialized CacheItem per file named by the MD5
 * of the URL inside a shared directory. setCachePath must be called first; it creates the
 * directory and prunes stale files, and until then both reads and writes throw
 * CachePathNotSetException. Writes store the response together with its lifetime in seconds. Reads
 * return it only while the file's modification age is below that lifetime, and otherwise return
 * null.
 */
package comm.cchong.G7Annotation.Network.Http.HttpRequest;

import android.text.TextUtils;

import comm.cchong.G7Annotation.Utils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class RequestCacheManager {
	
	protected static String sCachePath = "";
    public static final int VALUE_MAX_CACHE_DURATION = 7 * 24 * 3600;// cache files older than 7 days are deleted when the cache path is set.
	

	/**
	 * Returns rather than throws the exception, so callers write throw
	 * throwCachePathNotSetException().
	 */
	protected static CachePathNotSetException throwCachePathNotSetException() {
        return new CachePathNotSetException();
    }
	
	public static String getRequestCache(String url) throws CachePathNotSetException {
        if (TextUtils.isEmpty(sCachePath)) {
        	throw throwCachePathNotSetException();
        }
        
        String responseCache = null;
        // The hash is appended with no separator, so the configured path needs a trailing one for
        // the file to land inside the directory.
        String cacheFile = sCachePath + StringUtils.md5(url);
        
        File f = new File(cacheFile);
        if (!f.exists()) {
        	return null; // cache file not exists.
        }
        
        ObjectInputStream localObjectInputStream = null;
        FileInputStream localFileInputStream = null;
        try {
            localFileInputStream = new FileInputStream(f);
            localObjectInputStream = new ObjectInputStream(localFileInputStream);
            
            CacheItem localCacheEntry = (CacheItem) localObjectInputStream.readObject();
            // Age comes from the file's modification time, which each successful update resets.
            // For example, a lifetime of 60 and a file written 90 seconds ago gives 90 < 60 false,
            // so null is returned.
            long cacheDuration = (System.currentTimeMillis() - f.lastModified()) / 1000;
            if (cacheDuration < localCacheEntry.mCacheDuration) {
                responseCache = localCacheEntry.mResponse;
            }
        } catch (IOException localIOException) {
            localIOException.printStackTrace();
        } catch (ClassNotFoundException localClassNotFoundException) {
        	localClassNotFoundException.printStackTrace();
        } finally {
        	try {
				if (localObjectInputStream != null) {
					localObjectInputStream.close();
				}
				if (localFileInputStream != null) {
					localFileInputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
        }
        
        return responseCache;
    }
	
	// return false means the cache was not updated.
    public static boolean updateRequestCache(String url, String response, int cacheDuration) throws CachePathNotSetException {        
        if (TextUtils.isEmpty(sCachePath)) {
        	throw throwCachePathNotSetException();
        }
        
        String cacheFile = sCachePath + StringUtils.md5(url);
        
        // A null or empty response is never stored and leaves any existing file untouched.
        if (!TextUtils.isEmpty(response)) {
            ObjectOutputStream os = null;
            FileOutputStream output = null;
            try {
                output = new FileOutputStream(cacheFile);
                os = new ObjectOutputStream(output);
                os.writeObject(CacheItem.cacheItem(cacheDuration, response));
            } catch (IOException localIOException) {
            	localIOException.printStackTrace();
            	return false;
            } finally {
            	try {
					if (os != null) {
						os.close();
					}
					if (output != null) {
						output.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
            }
            return true;
        }
        return false;
    }
    
    public static void setCachePath(String path) {
    	sCachePath = path;
    	
    	File dir = new File(path);
    	if (!dir.exists()) {
    		dir.mkdirs();
    	}
    	
    	// The cutoff is 604800 seconds, i.e. 604,800,000 ms before now. Files modified earlier are
    	// deleted regardless of their own stored lifetime.
    	long iLastModifyTime = System.currentTimeMillis() - VALUE_MAX_CACHE_DURATION * 1000L;
    	
    	File files[] = dir.listFiles();
    	if (files != null) {
    		for (File file: files) {
    			if (file.lastModified() < iLastModifyTime) {
    				file.delete();
    			}
    		}
    	}
    }

    public static class CacheItem implements Serializable
    {
      /**
       * Changing this value makes previously written cache files fail to deserialize, which reads
       * report as a miss.
       */
      private static final long serialVersionUID = 8080497660535451452L;
      public int mCacheDuration;
      public String mResponse;
      
      public static CacheItem cacheItem(int cacheDuration, String response)
      {
        CacheItem cacheEntry = new CacheItem();
        cacheEntry.mCacheDuration = cacheDuration;
        cacheEntry.mResponse = response;
        return cacheEntry;
      }
    }

    /**
     * CachePathNotSetException.
     * <br />
     * You need to set cache path before using RequestCacheManager!
     * 
     * That means you must call RequestCacheManager.setCachePath(String path) firstly!
     */
    public static class CachePathNotSetException extends Exception {

    	private static final long serialVersionUID = 533876430286521403L;
    	
    	/**
    	 * The message lives only in toString; getMessage stays null because no message is passed
    	 * to Exception.
    	 */
    	@Override
    	public String toString() {
    		return "You need to set cache path before using RequestCacheManager!";
    	}	

    }

}
