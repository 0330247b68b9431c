package comm.cchong.Common.image;

import android.graphics.Bitmap;

/**
 * 封装图片加载相关的属性
 * 
 */
public final class ImageRequest {

	/**
	 * 图片网络地址
	 */
	private String imageURL;

	/**
	 * 图片对象，可能为空
	 */
	private Bitmap bitmap;

	/**
	 * 又具有缓冲图片的标志。
	 */
	private boolean needCache = true;

	/**
	 * Both flags are overwritten by every constructor.
	 */
	private boolean needEncrypt = true;
	
	/**
	 * This constructor sets needEncrypt to true and needCache to false, unlike the field default
	 * for needCache.
	 */
	public ImageRequest(String imageURL) {
		this(imageURL, true, false);
	}

	public ImageRequest(String imageURL, boolean needEncrypt, boolean needCache) {
		this.imageURL = imageURL;
		this.needCache = needCache;
		this.needEncrypt = needEncrypt;
	}

	/**
	 * @return bitmap 图片对象，可为空
	 */
	public final Bitmap getImage() {
		// Null until setImage is called. DownloadResultListener treats null here as a failed
		// download.
		return bitmap;
	}

	/**
	 * imageURL getter
	 * 
	 * @return imageURL 图片网络地址
	 */
	public final String getImageURL() {
		return imageURL;
	}

	/**
	 * @return needEncrypt 是否需要解密
	 */
	public final boolean isNeedEncrypt() {
		return needEncrypt;
	}

	/**
	 * @return needCache 是否需要缓冲
	 */
	public final boolean needCache() {
		return needCache;
	}

	/**
	 * @param bitmap
	 *            图片对象
	 */
	public final void setImage(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/**
	 * @param imageURL
	 *            图片网络地址
	 */
	public final void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	/**
	 * @param needCache
	 *            是否需要缓冲
	 */
	public final void setNeedCache(boolean needCache) {
		this.needCache = needCache;
	}

	/**
	 * @param needEncrypt
	 *            是否需要解密
	 */
	public final void setNeedEncrypt(boolean needEncrypt) {
		this.needEncrypt = needEncrypt;
	}
}
