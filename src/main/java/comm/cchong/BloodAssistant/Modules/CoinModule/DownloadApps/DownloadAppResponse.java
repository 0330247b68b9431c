/*
 * Maps a server reply's "success" flag and "message" text onto public fields through JSONDict
 * keys.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class DownloadAppResponse extends JSONableObject {
	@JSONDict(key = "success")
	public boolean mSucc;
	@JSONDict(key = "message")
	public String mMsg;
}
