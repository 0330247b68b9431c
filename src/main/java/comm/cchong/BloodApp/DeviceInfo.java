package comm.cchong.BloodApp;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

/**
 * Each field is serialized under its JSONDict key. The server sees the keys, not the field names,
 * so renaming a field is harmless but changing a key changes the payload.
 */
public final class DeviceInfo extends JSONableObject {
	@JSONDict(key = "clientId")
    public String clientId;

	@JSONDict(key = "imei")
    public String imei;

	@JSONDict(key = "network")
    public String network;

	@JSONDict(key = "operator")
    public String operator;

	@JSONDict(key = "resolution")
    public String resolution;

	/**
	 * Kept as text; the reporter converts the numeric density with String.valueOf.
	 */
	@JSONDict(key = "density")
    public String density;

	@JSONDict(key = "packages")
    public String  packages;

	@JSONDict(key = "board")
    public String board;

	@JSONDict(key = "brand")
    public String brand;

	@JSONDict(key = "display")
    public String display;

	@JSONDict(key = "fingerprint")
    public String fingerprint;

	@JSONDict(key = "hardware")
    public String hardware;

	@JSONDict(key = "host")
    public String host;

	@JSONDict(key = "model")
    public String model;

	@JSONDict(key = "product")
    public String product;

	@JSONDict(key = "manufacturer")
    public String manufacturer;

	@JSONDict(key = "sdk")
    public String sdk;

	@JSONDict(key = "release")
    public String release ;

	@JSONDict(key = "device")
	public String device;
}
