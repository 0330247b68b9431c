/*
 * Holds seven image resource identifiers as compile-time int constants. Their values run
 * consecutively from 2131099648 to 2131099654 in alphabetical order of the names.
 */
package comm.cchong.resources;

/**
 * 所有Resource里images的集合类.
 *
 */
public final class ImageRes {
	public final static int cc_bi = 2131099648;
	public final static int cc_shang = 2131099649;
	public final static int cc_xia = 2131099650;
	public final static int cc_you = 2131099651;

	public final static int cc_zheng = 2131099652;

	public final static int cc_zuo = 2131099653;

	public final static int symptoms = 2131099654;
}
