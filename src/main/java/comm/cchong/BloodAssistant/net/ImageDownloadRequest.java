/*
 * Pairs an image request with a listener that is held only weakly, so a pending download does not
 * keep the listener alive. isValid asks the live listener whether the request is still worth
 * serving. equals and hashCode combine both fields so requests can be matched in collections.
 */
package comm.cchong.BloodAssistant.net;

import java.lang.ref.WeakReference;

import comm.cchong.Common.image.ImageRequest;

public final class ImageDownloadRequest {
	private ImageRequest webImage;
	private WeakReference<WebImageListener> listener;

	public ImageDownloadRequest(ImageRequest webImage, WebImageListener listener) {
		this.webImage = webImage;
		this.listener = new WeakReference<WebImageListener>(listener);
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		ImageDownloadRequest other = (ImageDownloadRequest) o;
		// WeakReference does not override equals, so this compares the wrapper objects rather than
		// the listeners they hold.
		if (listener == null) {
			if (other.listener != null)
				return false;
		} else if (!listener.equals(other.listener))
			return false;
		if (webImage == null) {
			if (other.webImage != null)
				return false;
		} else if (!webImage.equals(other.webImage))
			return false;
		return true;
	}

	public final WebImageListener getListener() {
		return listener == null? null : listener.get();
	}

	public final ImageRequest getWebImage() {
		return webImage;
	}

	@Override
	public final int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((listener == null) ? 0 : listener.hashCode());
		result = prime * result + ((webImage == null) ? 0 : webImage.hashCode());
		return result;
	}
	
	/**
	 * True when no listener reference was set. False once the listener has been collected, reports
	 * itself invalid, or rejects this request's image URL.
	 */
	public final boolean isValid() {
		if (listener == null) {
			return true;
		}
		
		WebImageListener l = listener.get();
		
		if (l == null) {
			return false;
		}
		if (!l.isValid()) {
			return false;
		}
		
		return l.confirmIsValid(webImage.getImageURL());
	}

	@Override
	public final String toString() {
		return "ImageDownloadRequest [webImage=" + webImage + "]";
	}
}
