/*
 * Reply of a file upload, which maps the JSON key "file" to mFilePath.
 */
package comm.cchong.BloodAssistant.request;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class UploadedFileInfo extends JSONableObject {
	@JSONDict(key = "file")
	public String mFilePath;
}
