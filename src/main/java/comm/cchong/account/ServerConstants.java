/*
 * Collects the server URLs, request action names, response strings and storage names used to talk
 * to the backend. UPLOAD_FOLDER is the prefix AccountInfo.getUsablePhoto puts before relative
 * photo names.
 */
package comm.cchong.account;

public final class ServerConstants {
	
	public static final String WEB_SERVER_URL = "http://www.health-app.example/api/";
	public static final String UPLOAD_FOLDER = "http://www.health-app.example/api/upload/";
	public static final String UPLOAD_URL = "http://www.health-app.example/api/upload.php";
	
	public static final String COOKIE_USERLOGIN_KEY_NAME = "UserLoginKey";
	
	public static final String DATABASE_NAME = "LoveAnd";
	public static final String PREFERENCES_NAME = "LoveAndConfig";
	
	/**
	 * This concatenation of constants is itself a compile-time constant, inlined into classes that
	 * read it, so changing WEB_SERVER_URL requires recompiling them.
	 */
	public static final String ACTION_HANDLER_URL = WEB_SERVER_URL + "do.php";
	
	public static final String SERVER_RESPONSE_SUCCESS = "success";
	public static final String SERVER_RESPONSE_FAIL = "fail";
	public static final String SERVER_RESPONSE_DUPLICATE = "duplicate";
	public static final String SERVER_RESPONSE_UNKNOW_ERROR = "unkonw error";
	
	public static final String ACTION_NAME = "Action";
	public static final String ACTION_GET_TASK_LIST = "GetTaskList";
	public static final String ACTION_CREATE_TASK = "CreateTask";
	
	public static final int HTTP_STATUS_OK = 200;
	public static final String ACTION_PROPERTY_RESULT = "Result";
	public static final String ACTION_PROPERTY_DATA = "data";
	public static final String ACTION_PROPERTY_JSON = "json";
	public static final String ACTION_PROPERTY_INFO1 = "info1";
	public static final String ACTION_PROPERTY_INFO2 = "info2";

	public static final String INTENT_TASK_DATA_READY = "com.loveand.services.TASK_DATA_READY";
}
