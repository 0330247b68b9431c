/*
 * Holds the fields read from the add-coin reply, keyed by the JSON names in each JSONDict
 * annotation, and keeps the AddCoinRequest that produced it.
 */
package comm.cchong.PersonCenter.api;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class AddCoinResult extends JSONableObject {

	final AddCoinRequest request;

	public AddCoinResult(AddCoinRequest request) {
		this.request = request;
	}

	@JSONDict(key = "status")
	public String status;

	@JSONDict(key = "msg")
	public String msg;

	@JSONDict(key = "coin")
	public int coin; // 当前积分

	@JSONDict(key = "add_coin")
	public int add_coin; // 增加积分
}
