/*
 * Holds a saved image's absolute path together with its width and height.
 */
package comm.cchong.Common.Utility;

public final class ScaledImage {
	public String imageUri;

	public int height;

	public int width;
}
