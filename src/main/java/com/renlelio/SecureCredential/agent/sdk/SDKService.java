/*
 * Wraps a CredentialAgent for token and encryption calls: InitSDK must succeed before GetToken or
 * Encrypt, which otherwise return null and set last_error to the no-init code. InitSDK initialises
 * the agent, derives pin by hashing a fixed prefix plus the device IMEI and encoding it in Base64,
 * then requests a certificate with it. GetToken passes that pin to the agent and wraps the
 * returned token in an XML request. base, mIsInit, last_error and mSoftMethods are static, so all
 * instances share them, and each new SDKService resets initialisation for every caller.
 */
package com.renlelio.SecureCredential.agent.sdk;

import android.content.Context;
import android.util.Base64;

import com.renlelio.SecureCredential.CoreComponent.SoftMethods;
import com.renlelio.SecureCredential.agent.prefs.CredentialAgent;
import com.renlelio.SecureCredential.agent.prefs.UniqueIdGenerator;
import com.renlelio.SecureCredential.agent.bean.SDKErrorCode;
import com.renlelio.SecureCredential.agent.util.Logger;
import com.renlelio.SecureCredential.agent.util.SystemInfo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 服务接口层.
 */
public class SDKService {
    /**
     * Replaced by every constructor call, so static Encrypt uses the agent of the last instance
     * created.
     */
    private static CredentialAgent base;
    private boolean testAppFlag = false;
    private static boolean mIsInit;
    /**
     * 0 means no service-level error; GetLastError then falls back to the agent's own last result.
     */
    private static int last_error = 0;  
    private UniqueIdGenerator SID = null;
    private SystemInfo mSysInfo = null;
    private static String SDKService_Tag = "SDKService.java";
    private Context mContext;
    public static SoftMethods mSoftMethods = null;
    /**
     * Empty until InitSDK reaches its hashing step; GetToken passes it to the agent.
     */
    private String pin = "";
    
    /**
     * Sets the shared mIsInit back to false, so InitSDK must be called again after any new
     * instance is created.
     */
    public SDKService(Context context){
      this.mContext = context;
      base = new CredentialAgent(mContext);
      mIsInit = false;
      if (mSoftMethods == null) {
    	  mSoftMethods = new SoftMethods();
      }
      mSysInfo = new SystemInfo(mContext);
      SID = UniqueIdGenerator.getInstance(mContext.getApplicationContext());
    }
    
    /**
     * 签名
     * @param identify 本应用标识.
     * @param source 消息来源.
     * @param busCode 业务代码.
     * @param userId 用户ID,用户身份标识码。（不能为空）
	 * @param digest 摘要，base64Str，要被签名的消息的摘要。
     * @return 签名数据，xml格式.
     */
    public String GetToken(String identify,String source,String busCode,
    		String userId,String digest){
    	if(!mIsInit){
    		Logger.log(SDKService_Tag, "GetToken return null as init result:"+mIsInit, "E");
    		last_error = SDKErrorCode.SECSDK_NO_INIT_ERR;
    		return null;
    	}
    	// Transaction ID: identify plus a generated id, hashed and Base64-encoded. If the hash is
    	// 32 bytes, Base64.DEFAULT gives 44 characters plus a trailing newline, over 32, so only
    	// the first 31 are kept.
    	String id=SID.generateSid(source);//返回唯一id;
    	byte[] sidBytes = (identify+id).getBytes();
    	byte[] hash = mSoftMethods.SM3Hash(sidBytes);
    	String transactionID = Base64.encodeToString(hash, Base64.DEFAULT);
    	if(transactionID.length() > 32){
    		transactionID = transactionID.substring(0, 31);
    	}
    	String tokenStr = base.getToken(pin, identify, source, busCode, userId, digest, transactionID);
    	// Local time as 14 digits, year down to seconds.
    	SimpleDateFormat sdfTime = new SimpleDateFormat("yyyyMMddHHmmss");
    	String strTime = sdfTime.format(new Date());
    	// An empty or null token returns null and leaves last_error unchanged.
    	if(tokenStr == null || tokenStr.equals("")){
    		return null;
    	}
    	StringBuffer sb = new StringBuffer();
    	sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>")
		.append("<Request>")
		.append("<Head><ActionCode>0</ActionCode><TransactionID>")
		.append(transactionID)
		.append("</TransactionID><Version>1.0</Version><ProcessTime>")
		//ProcessTime
		.append(strTime)
		.append("</ProcessTime><MessageName>IdToken</MessageName><testAppFlag>")
		.append(testAppFlag)
		.append("</testAppFlag></Head><Body><IdToken>")
		.append(tokenStr)
		.append("</IdToken></Body></Request>");
    	// Success clears the service-level error so GetLastError reports the agent's result.
    	last_error = 0;
    	Logger.log(SDKService_Tag, "Token generated", "D");
    	return sb.toString();
    }
    
    /**
     * 初始化
     * @param appId 应用标识.
     * @param pubKeyBase64Str 公钥(Base64).
     * @param compressFlag 压缩标志.
     * @param isSMStandard 测试应用标志.
     * @return 成功或错误码.
     */
    public int InitSDK(String appId, String pubKeyBase64Str, int compressFlag,boolean isSMStandard){
    	// Stored even when initialisation later fails; GetToken writes it into the header's
    	// testAppFlag.
    	testAppFlag = isSMStandard;
    	Logger.log(SDKService_Tag, "SDK Version:V1.1.9-2013-07-17", "E");
    	int result = 0;
    	if(null == mContext){
    		Logger.log(SDKService_Tag, "SDKService InitSDK method Context is null", "E");
    		return SDKErrorCode.SECSDK_PARAM_ERR;
    	}
    	result = base.init(appId, pubKeyBase64Str, compressFlag,isSMStandard,2);
    	
    	// Only success or an unrecognised certificate issuer continues; any other code is returned
    	// with mIsInit still false.
    	if( result == SDKErrorCode.SECSDK_SUCCESS || result == SDKErrorCode.SECSDK_APP_CERTISSUER_UNRECOGNIZED_ERR){
    		Logger.log(SDKService_Tag, "init result code:", "E");
    	} else{
    		return result;
    	}
    	
    	//安全凭证应用以此BCRRT进行后续操作
    	String mSID = "1234567"+mSysInfo.getImei();
		byte[] mSidBytes = mSID.getBytes();
		byte[] hash = mSoftMethods.SM3Hash(mSidBytes);
		pin = Base64.encodeToString(hash, Base64.DEFAULT);
    	String certStr = base.applyCertificate(pin);
    	// With no certificate the service stays uninitialised and reports the no-init code.
    	if(certStr == null || certStr.equals("")){
    		return SDKErrorCode.SECSDK_NO_INIT_ERR;
    	}
    	// The computed digests are discarded, and the service is marked initialised after the loop
    	// whether or not any attempt succeeded.
    	for(int i = 0; i < 10; i++){
			// 检查MD5和SHA-1是否可用,最多尝试10次
			try {
				MessageDigest md = MessageDigest.getInstance("MD5");
				byte [] digest = md.digest("123".getBytes());
			} catch (NoSuchAlgorithmException e) {
				Logger.log(SDKService_Tag, "MD5&SHA-1 error:"+e.getMessage(), "D");
				continue;
			}
			try {
				MessageDigest sha = MessageDigest.getInstance("SHA-1");
				sha.update("fdfsd".getBytes());
				byte[] sign = sha.digest();
			} catch (NoSuchAlgorithmException e) {
				Logger.log(SDKService_Tag, "MD5&SHA-1 error:"+e.getMessage(), "D");
				continue;
			}
			break;
    	}
    	mIsInit = true;
    	// Returns either success or the unrecognised-issuer code, and both leave the service
    	// initialised.
    	if (result == SDKErrorCode.SECSDK_APP_CERTISSUER_UNRECOGNIZED_ERR) {
    		return SDKErrorCode.SECSDK_APP_CERTISSUER_UNRECOGNIZED_ERR;
		}
    	return result;
    }
    
    
    /**
     * 关闭安全凭证，也是必须调用的服务.
     * @return 成功或错误码.
     */
    public int CloseSDK(){
		// Returns the agent's code directly.
		return base.closeComponent();
    }
    
    public int GetLastError(){
    	if(last_error != 0)
    		return last_error;
    	return base.getLastResult();
    }
    
    /**
     * 加密字符串.
     * @param str 待加密的字符串.
     * @return 加密后的字符.
     */
    public static String Encrypt(String str){
    	String retStr = null;
    	if(!mIsInit){
    		last_error = SDKErrorCode.SECSDK_NO_INIT_ERR;
    		Logger.log(SDKService_Tag, "Encrypt return null as init result:"+mIsInit, "E");
    		return retStr;
    	}
    	last_error = 0;
    	retStr = base.encryptData(str);
    	return retStr;
    }
}
