/*
 * Exposes one drawable resource identifier as a compile-time int constant.
 */
package comm.cchong.resources;

/**
 * 所有DrawableRes的集合类
 *
 */
public final class DrawableRes {
	public final static int ic_launcher = 2130903040;
}
