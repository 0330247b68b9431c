/*
 * Wraps a native soft-credential component for an Android app. init checks the device identifiers,
 * starts the component, and wipes the stored certificate when the device fingerprint changes.
 * applyCertificate generates key pairs, posts a certificate request and saves the returned
 * certificate through CredentialPrefs. getToken signs with the stored keys and encryptData
 * encrypts with the container key. The public operations record an SDKErrorCode in lastResult,
 * translating raw component, HTTP, protocol and business codes through the private map methods.
 * The component object and appId are static, so all instances share them, and init sets the appId
 * that every later call passes to the component.
 */
package com.renlelio.SecureCredential.agent.prefs;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;

import com.renlelio.SecureCredential.CoreComponent.SoftMethods;
import com.renlelio.SecureCredential.agent.bean.SDKErrorCode;
import com.renlelio.SecureCredential.agent.model.ApplyCertModel;
import com.renlelio.SecureCredential.agent.net.AgentNetwork;
import com.renlelio.SecureCredential.agent.util.Logger;
import com.renlelio.SecureCredential.agent.util.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CredentialAgent {

	private SystemInfo deviceIdentity = null;
	private UniqueIdGenerator uniqueIdGenerator = null;
	/**
	 * Shared by every instance. The first constructor creates it and later instances reuse it.
	 */
	public static SoftMethods softMethods = null;
	private String serverHost = "";
	private String serverPath = "";// 证书申请服务器的地址
	private int timeoutMillis = 1000;//超时时间
	private boolean testMode = false;//测试模式
	/**
	 * 1 selects the user key pair and 2 the business key pair, both when applying for a
	 * certificate and when signing tokens.
	 */
	private int keyAlgorithm = 2;//密钥算法
	private String apkPath;//APK路径
	private Context context;

	/**
	 * Once init sees component result 701, this holds the unrecognized-issuer code for the life of
	 * the instance, so every later init on the same object reports that error.
	 */
	private int issuerStatus = SDKErrorCode.SECSDK_SUCCESS;
	private static String logTag = "BaseService.java";
	/**
	 * Exposed through getLastResult. It holds the outcome of the latest operation, but not every
	 * path of every method updates it.
	 */
	private int lastResult;//最后的结果
	/**
	 * Static and overwritten by each init, with a fixed value in test mode, so it reflects the
	 * latest init across all instances.
	 */
	public static String appId = "";//请求软证书的应用id
	/**
	 * Keeps the caller's id even in test mode, and is passed as the account in the certificate
	 * request.
	 */
	private String account;//init传入的原始应用id
	private String filesDir;//数据路径

	public CredentialAgent(Context context) {
		if (softMethods == null) {
			softMethods = new SoftMethods();
		}
		this.context = context;
		filesDir = context.getFilesDir().getPath();
		try {
			// If the package lookup fails, apkPath stays null and init later returns
			// SECSDK_NO_INIT_ERR.
			apkPath = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), 0).sourceDir;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		deviceIdentity = new SystemInfo(context);
		// The generator is a singleton bound to the application context, so the activity context
		// is not held by it.
		uniqueIdGenerator = UniqueIdGenerator.getInstance(this.context
				.getApplicationContext());
	}

	/*
	 * CoreMehtod
	 * 将CoreMehtod(SoftMethods)的返回结果转换成SDKService的错误码
	 */
	private int mapCoreError(int CoreComponentReuslt) {

		// For example, 4 maps to SECSDK_SERVER_SYSTEM_ERR, 199 maps to
		// SECSDK_SELF_VERIFY_FAIL_ERR, and an unlisted code such as 14 maps to SECSDK_UNKNOWN_ERR.
		int iResult = SDKErrorCode.SECSDK_SUCCESS;
		Logger.log(logTag, "CoreComponentReuslt = " + CoreComponentReuslt, "I");
		switch (CoreComponentReuslt) {
		case 0:
			iResult = SDKErrorCode.SECSDK_SUCCESS;
			break;
		case 1:
			iResult = SDKErrorCode.SECSDK_CERT_ERR;
			break;
		case 2:
			iResult = SDKErrorCode.SECSDK_UNKNOWN_ERR;
			break;
		case 3:
		case 4:
			iResult = SDKErrorCode.SECSDK_SERVER_SYSTEM_ERR;
			break;
		case 5:
			iResult = SDKErrorCode.SECSDK_CERT_ERR;

		case 6:
			iResult = SDKErrorCode.SECSDK_CERT_ERR;
			break;
		case 7:
		case 8:
		case 9:
			iResult = SDKErrorCode.SECSDK_USERKEY_INVALID_ERR;
			break;
		case 10:
		case 11:
		case 12:
		case 13:
			iResult = SDKErrorCode.SECSDK_SERVER_SYSTEM_ERR;
			break;
		case 199:
			iResult = SDKErrorCode.SECSDK_SELF_VERIFY_FAIL_ERR;
			break;

		default:
			iResult = SDKErrorCode.SECSDK_UNKNOWN_ERR;
		}
		return iResult;
	}

	/*
	 * 业务服务层
	 * 业务服务层错误映射
	 */
	private int mapBusinessError(int iBusinessError) {
		// Only codes 0 to 5 and 7 get specific errors. Code 6 and codes 8 to 11 all end up as
		// SECSDK_UNKNOWN_ERR.
		int iResult = SDKErrorCode.SECSDK_SUCCESS;
		switch (iBusinessError) {
		case 0:
			iResult = SDKErrorCode.SECSDK_SUCCESS;
			break;
			//发送证书申请验证码失败
		case 1:
			iResult = SDKErrorCode.SECSDK_SERVER_APPLY_PASSCODE_ERROR;
			break;
			//客户端传参错误
		case 2:
			iResult = SDKErrorCode.SECSDK_PARAM_ERR;
			break;
		case 3:
			iResult = SDKErrorCode.SECSDK_SERVER_ERROR_BUSINESS;
			break;
			//验证码错误
		case 4:
			iResult = SDKErrorCode.SECSDK_SERVER_PASSCODE_ERROR;
			break;
			//验证码超时
		case 5:
			iResult = SDKErrorCode.SECSDK_SERVER_PASSCODE_EXPIRED;
			break;
			//短信未到
		case 7:
			iResult = SDKErrorCode.SECSDK_SERVER_SMS_NOT_ARRIVE;
			break;
		case 8:
		case 9:
		case 10:
		case 11:
			iResult = SDKErrorCode.SECSDK_UNKNOWN_ERR;
			break;

		default:
			iResult = SDKErrorCode.SECSDK_UNKNOWN_ERR;
		}
		return iResult;
	}

	/*
	 * client and server 交互协议层 
	 * 交互协议层错误映射
	 */
	private int mapServerError(int iServerError) {
		// applyCertificate calls this only after an HTTP 200. Any code outside 0 to 5 becomes
		// SECSDK_UNKNOWN_ERR.
		int iResult = SDKErrorCode.SECSDK_SUCCESS;
		switch (iServerError) {
		//交互协议层返回成功
		case 0:
			iResult = SDKErrorCode.SECSDK_SUCCESS;
			break;
			//解密失败
		case 1:
			iResult = SDKErrorCode.SECSDK_SERVER_DECRYPTION_ERR;
			break;
			//交互协议层请求名称不符
		case 2:
			iResult = SDKErrorCode.SECSDK_SERVER_MESSAGENAME_ERR;
			break;
			//交互协议层请求头参数错误
		case 3:
			iResult = SDKErrorCode.SECSDK_SERVER_HEAD_PARAMETER_ERR;
			break;
			//交互协议层系统异常
		case 4:
			iResult = SDKErrorCode.SECSDK_SERVER_SYSTEM_ERR;
			break;
			//交互协议层事务ID错误
		case 5:
			iResult = SDKErrorCode.SECSDK_SERVER_TRANSACTIONID_ERR;
			break;
		default:
			iResult = SDKErrorCode.SECSDK_UNKNOWN_ERR;
		}
		return iResult;
	}

	/*
	 * client and server 交互触发网络请求
	 * http请求层错误映射
	 */
	private int mapHttpError(int iHTTPError) {
		// applyCertificate calls this only for non-200 statuses. Statuses 201 to 206 become
		// network failures, and anything else, such as 404, becomes SECSDK_UNKNOWN_ERR.
		int iResult = SDKErrorCode.SECSDK_SUCCESS;
		switch (iHTTPError) {
		//请求返回成功
		case 200:
			iResult = SDKErrorCode.SECSDK_SUCCESS;
			break;
		case 201:
			iResult = SDKErrorCode.SECSDK_NETWORK_FAIL_ERR;
			break;
		case 202:
			iResult = SDKErrorCode.SECSDK_NETWORK_FAIL_ERR;
			break;
		case 203:
			iResult = SDKErrorCode.SECSDK_NETWORK_FAIL_ERR;
			break;
		case 204:
			iResult = SDKErrorCode.SECSDK_NETWORK_FAIL_ERR;
			break;

		case 205:
			iResult = SDKErrorCode.SECSDK_NETWORK_FAIL_ERR;
			break;
		case 206:
			iResult = SDKErrorCode.SECSDK_NETWORK_FAIL_ERR;
			break;

		default:
			iResult = SDKErrorCode.SECSDK_UNKNOWN_ERR;
		}
		return iResult;
	}

	/*
	 * 关闭so组件
	 */
	public int closeComponent() {
		// Returns success without doing anything when no component exists. Otherwise it passes the
		// component's raw code back unmapped.
		int iResult = SDKErrorCode.SECSDK_SUCCESS;

		if (softMethods != null) {
			iResult = softMethods.CloseSoComponent(appId);
		}
		return iResult;
	}

	/*
	 * 初始化
	 * 1.判断imei、imsi是否为空 否--》2.
	 * 2.初始化so组件并校验 返回值既不为0也不为701时失败 --》3.
	 * 3.设备指纹是否发生改变 是--》销毁并清除证书
	 * 4.判断证书颁发机构是否可识别
	 * param 应用id 服务地址 网络请求超时时间  是否测试模式 密钥算法
	 * return 0 或者错误码表示初始化失败
	 */
	public int init(String id, String host, int timeout, boolean testCode, int key_algorithm) {
		int iResult = SDKErrorCode.SECSDK_SUCCESS;
		// The IMEI and IMSI are checked before any field is assigned, so a failure here keeps the
		// appId and settings from any earlier init.
		if (deviceIdentity.getImei() == null) {
			this.lastResult = SDKErrorCode.SECSDK_IMEI_ERR;
			Logger.log(logTag, "init error:" + this.lastResult, "E");
			iResult = SDKErrorCode.SECSDK_IMEI_ERR;
			return iResult;
		}
		if (deviceIdentity.getImsi() == null) {
			this.lastResult = SDKErrorCode.SECSDK_IMSI_ERR;
			Logger.log(logTag, "init error:" + this.lastResult, "E");
			iResult = SDKErrorCode.SECSDK_IMSI_ERR;
			return iResult;
		}

		keyAlgorithm = key_algorithm;
		appId = id;
		account = id;

		int iCertIssuerRecStatus = SDKErrorCode.SECSDK_SUCCESS;

		// In test mode, component calls use the fixed appId, while account keeps the caller's id
		// for the request.
		if (testCode) {
			appId = "1111";
			testMode = true;
		}

		if (apkPath != null && !apkPath.equals("")) {
			Logger.log(logTag, "init appid is:" + appId, "E");
			// The component receives the IMEI and IMSI concatenated into one string, together with
			// the data directory and APK path.
			int iInitResult = softMethods.InitSoComponent(appId, filesDir, deviceIdentity.getImei() + deviceIdentity.getImsi(), apkPath);
			// 701 passes this check but is reported below as an unrecognized certificate issuer.
			if ((iInitResult != 0) & (iInitResult != 701)) {
				//lib校验 接口返回值既不为0也不为701时失败
				Logger.log(logTag, "init error init_resultCode is :" + iInitResult, "E");
				iResult = SDKErrorCode.SECSDK_SELF_VERIFY_FAIL_ERR;
				return iResult;
			}

			// The host argument becomes serverPath, which AgentNetwork.post receives after
			// serverHost.
			this.serverPath = host;
			this.timeoutMillis = timeout;
			this.lastResult = SDKErrorCode.SECSDK_SUCCESS;

			String serialNumberMd5 = CredentialPrefs.getSerialNumberMd5(context);

			///fingerprint: 获取设备指纹
			if (!(deviceIdentity.getEncodedFingerprint()).equals(serialNumberMd5)) {
				//设备指纹改变时 销毁并清除证书
				Logger.log(logTag, "init:\u8bbe\u5907\u4fe1\u606f\u53d1\u751f\u6539\u53d8\uff0c\u6e05\u9664\u8bc1\u4e66", "I");
				// The destroy call uses the caller's id, not appId. The new fingerprint is saved
				// before the certificate is cleared, so the next init on an unchanged device skips
				// this block.
				softMethods.DestroySoComponent(id);
				CredentialPrefs.setSerialNumberMd5(context,
						deviceIdentity.getEncodedFingerprint());
				CredentialPrefs.markCertInactive(context);
				CredentialPrefs.setCert(context, "");
			}

			// The unrecognized-issuer state is sticky: once it is set, a later 0 from the
			// component does not clear it.
			if (this.issuerStatus == SDKErrorCode.SECSDK_APP_CERTISSUER_UNRECOGNIZED_ERR) {
				iCertIssuerRecStatus = SDKErrorCode.SECSDK_APP_CERTISSUER_UNRECOGNIZED_ERR;
			} else {
				if (iInitResult == 701) {
					// 设置状态，证书颁发机构无法识别
					this.issuerStatus = SDKErrorCode.SECSDK_APP_CERTISSUER_UNRECOGNIZED_ERR;
					iCertIssuerRecStatus = SDKErrorCode.SECSDK_APP_CERTISSUER_UNRECOGNIZED_ERR;
				} else {
					iCertIssuerRecStatus = SDKErrorCode.SECSDK_SUCCESS;
				}
			}
			// A 701 result still leaves the component initialized and the server settings applied,
			// even though init returns an error code.
			iResult = iCertIssuerRecStatus;

		} else {
			Logger.log(logTag, "the apk_path is null", "E");
			iResult = SDKErrorCode.SECSDK_NO_INIT_ERR;
		}
		return iResult;
	}

	/**
	 * 申请证书
	 * 已存在证书时直接返回本地证书；
	 * 否则生成密钥对，按密钥算法选择公钥，发送证书申请请求，成功后保存证书
	 * param 口令
	 * return 证书内容，失败时返回空串或null
	 */
	public String applyCertificate(String key) {
		boolean hasUserCitify = false;
		// 业务申请证书
		if (softMethods != null) {
			hasUserCitify = softMethods.hasUserCredential(context, appId);
		}
		Logger.log(logTag, "ApplyCertWithSMSVerifyCode hasUserCertifycate:" + hasUserCitify,
				"V");

		// With an existing credential, this returns the stored certificate without touching
		// lastResult.
		if (hasUserCitify) {//存在证书
			return getCertificate();
		}

		String strOutSN = uniqueIdGenerator.generateSid(appId);
		Logger.log(logTag, "SendApplyCertRequest SN:" + strOutSN, "V");
		this.lastResult = SDKErrorCode.SECSDK_SUCCESS;

		// 申请证书成功后证书内容
		String strCertContent = "";
		int iResult = SDKErrorCode.SECSDK_SUCCESS;
		byte[] pubKey = new byte[64];
		// Starts at 1 so that, when there is no component, control falls through to
		// mapCoreError(1) = SECSDK_CERT_ERR and the method returns "".
		int iCoreSoftMethodResult = 1;

		byte[] businessPubKey = null;

		if (softMethods != null) {

			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
			Logger.log(logTag, "GenerateUserKeyPair in softsim \u5f00\u59cb\u4ea7\u751f\u5bc6\u94a5\u5bf9\u65f6\u95f4 = "
					+ sdf.format(new Date()), "I");
			// Both key pairs are generated whatever keyAlgorithm is. The user public key is
			// written into the 64-byte pubKey buffer.
			iCoreSoftMethodResult = softMethods.GenerateUserKeyPair(key, pubKey, appId);
			businessPubKey = softMethods.GenerateBusinessKeyPair(key, appId);
			// A missing business key aborts with null even when keyAlgorithm is 1.
			if (businessPubKey == null) {
				this.lastResult = SDKErrorCode.SECSDK_PUBKEY_ERR;
				Logger.log(logTag, "Generate KeyPair error,mResult :" + this.lastResult, "E");

				return null;
			}

			Logger.log(logTag, "GenerateUserKeyPair in softsim \u7ed3\u675f\u4ea7\u751f\u5bc6\u94a5\u5bf9\u65f6\u95f4 = "
					+ sdf.format(new Date()), "I");
		}

		Logger.log(logTag, "SendApplyCertRequest GenerateUserKeyPair result = " + iCoreSoftMethodResult, "I");

		if (iCoreSoftMethodResult == 0) {

			// The certificate is marked inactive before the request, so any failure below leaves
			// it inactive.
			CredentialPrefs.markCertInactive(context);

			Logger.log(logTag, "SendApplyCertRequest pubkey = " + CredentialPrefs.toPrefixedHexString(pubKey), "I");

			// 公钥的ASN.1头部，后接64字节公钥
			byte[] head = new byte[27];
			// A fixed 27-byte header is placed in front of the 64 raw key bytes.
			head[0] = (byte) 0x30;
			head[1] = (byte) 0x59;
			head[2] = (byte) 0x30;
			head[3] = (byte) 0x13;
			head[4] = (byte) 0x06;
			head[5] = (byte) 0x07;
			head[6] = (byte) 0x2A;
			head[7] = (byte) 0x86;
			head[8] = (byte) 0x48;
			head[9] = (byte) 0xCE;
			head[10] = (byte) 0x3D;
			head[11] = (byte) 0x02;
			head[12] = (byte) 0x01;
			head[13] = (byte) 0x06;
			head[14] = (byte) 0x08;
			head[15] = (byte) 0x2A;
			head[16] = (byte) 0x81;
			head[17] = (byte) 0x1C;
			head[18] = (byte) 0xCF;
			head[19] = (byte) 0x55;
			head[20] = (byte) 0x01;
			head[21] = (byte) 0x82;
			head[22] = (byte) 0x2D;
			head[23] = (byte) 0x03;
			head[24] = (byte) 0x42;
			head[26] = (byte) 0x04;

			// 27 header bytes plus 64 key bytes give 91.
			byte[] pubKeyEx = new byte[91];

			for (int i = 0; i < 27; i++) {
				pubKeyEx[i] = head[i];
			}

			for (int i = 0; i < 64; i++) {
				pubKeyEx[27 + i] = pubKey[i];
			}

			String publickey = new String(Base64.encode(pubKeyEx, Base64.DEFAULT));
			String businessPloc = new String(Base64.encode(businessPubKey,
					Base64.DEFAULT));
			String strPublicKey = "";
			// Any keyAlgorithm other than 1 or 2 leaves strPublicKey empty in the request.
			if (this.keyAlgorithm == 1) {
				strPublicKey = publickey;
			} else if (this.keyAlgorithm == 2) {
				strPublicKey = businessPloc;
			}
			Logger.log(logTag, "SendApplyCertRequest \u7533\u8bf7\u8bc1\u4e66\u65f6\u7684\u516c\u94a5\u4e3a:" + strPublicKey, "I");
			ApplyCertModel applyCertModel = new ApplyCertModel(strOutSN,
					context, strPublicKey, softMethods, account, this.testMode);

			// Returns the HTTP status. On success, applyCertModel holds the parsed result and
			// business codes.
			int Request = AgentNetwork.post(context, applyCertModel, softMethods, serverHost,
					serverPath, timeoutMillis);

			Logger.log(logTag, "SendApplyCertRequest AgentNet.Request = " + Request, "V");

			// The layers are checked in order: HTTP status, then protocol result code, then
			// business code. The first failing layer decides iResult.
			if (Request == 200) {
				iResult = mapServerError(applyCertModel.getResultCode());

				if (iResult == SDKErrorCode.SECSDK_SUCCESS) {

					iResult = mapBusinessError(applyCertModel.getBusinessCode());
					if (iResult == SDKErrorCode.SECSDK_SUCCESS) {

						CredentialPrefs.markCertActive(context);

						// The certificate is read from the static ApplyCertModel.cert, not from
						// this model instance.
						CredentialPrefs.setCert(context,
								ApplyCertModel.cert);
						strCertContent = ApplyCertModel.cert;

						Logger.log(logTag, "SendApplyCertRequest \u8bc1\u4e66\u5185\u5bb9\uff1a" + ApplyCertModel.cert, "I");
					}
				}
			} else {
				iResult = mapHttpError(Request);
			}
		} else {
			iResult = mapCoreError(iCoreSoftMethodResult);
		}
		// On any failure the method returns "", so callers must use getLastResult to tell failures
		// apart.
		this.lastResult = iResult;
		Logger.log(logTag, "SendApplyCertRequest iResult = " + iResult, "V");

		return strCertContent;
	}

	/**
	 * 获取token
	 * param 口令 及参与签名的数据
	 * return 各数据与签名的base64以$连接的字符串
	 */
	public String getToken(String strPin, String strBiz, String strIMSI, String strData1, String strData2, String strData3, String strData4) {

		// Reset at the start, so a stale error from an earlier call is not reported.
		this.lastResult = SDKErrorCode.SECSDK_SUCCESS;
		String strToken = null;

		if (softMethods != null) {
			// 判断是否已经存在证书，如果不存在直接返回null
			boolean hasUserCitify = softMethods.hasUserCredential(context, appId);

			Logger.log(logTag, "GetToken hasUserCitify = " + hasUserCitify, "I");

			if (hasUserCitify) {

				String strMobile = deviceIdentity.getImsi();
				// imsi为空返回null
				if (strMobile == null) {
					this.lastResult = SDKErrorCode.SECSDK_IMSI_ERR;
					Logger.log(logTag, "GetToken error:" + this.lastResult, "E");
					return null;
				}

				// The signed data is the caller's IMSI, the device IMSI, strBiz and the four data
				// strings concatenated in that order, encoded with the platform default charset.
				String strData = strIMSI + strMobile + strBiz + strData1
						+ strData2 + strData3 + strData4;

				byte[] sign = null;
				byte[] businessSign = null;
				byte[] userSign = new byte[64];
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
				Logger.log(logTag, "GetToken \u5f00\u59cb\u7b7e\u540d\u65f6\u95f4 = "
						+ sdf.format(new Date()), "I");
				// Both signatures are always computed. The user signature fills the 64-byte
				// userSign buffer.
				int iCoreSoftMethodResult = softMethods.SignByUserKey(strData.getBytes(),
						strData.getBytes().length, userSign, strPin, appId);

				businessSign = softMethods.SignByBusinessKey(strData.getBytes(),
						strData.getBytes().length, strPin, appId);

				// Only the business path checks for a null signature. With keyAlgorithm 1, the
				// user signature is used as it stands.
				if (keyAlgorithm == 1) {
					sign = userSign;
				} else if (keyAlgorithm == 2) {
					sign = businessSign;
					if (sign == null) {
						this.lastResult = SDKErrorCode.SECSDK_GET_TOKEN_ERR;
						Logger.log(logTag, "GetToken error:"
								+ this.lastResult, "E");
						return null;
					}
				}
				Logger.log(logTag,
						"GetToken \u7ed3\u675f\u7b7e\u540d\u65f6\u95f4 = " + sdf.format(new Date()), "I");

				// Success depends on the user-key result, even when keyAlgorithm 2 uses the
				// business signature.
				if (iCoreSoftMethodResult == 0) {

					Logger.log(logTag, "GetToken sign="
							+ CredentialPrefs.toPrefixedHexString(businessSign), "I");

					// For example, the inputs a, m, b, 1, 2, 3, 4 give "a$m$b$1$2$3$4$" followed
					// by the Base64 signature, which Base64.DEFAULT ends with a newline.
					strToken = strIMSI + "$" + strMobile + "$" + strBiz + "$" + strData1
									+ "$" + strData2 + "$" + strData3 + "$"+ strData4 + "$"
									+ new String(Base64.encode(sign, Base64.DEFAULT));

					Logger.log(logTag, "GetToken base64(sign)=" + new String(Base64.encode(sign, Base64.DEFAULT)), "I");
				} else {
					this.lastResult = mapCoreError(iCoreSoftMethodResult);
				}
			} else {
				// Without a credential, the token is null and lastResult is SECSDK_CERT_ERR.
				this.lastResult = SDKErrorCode.SECSDK_CERT_ERR;
			}
		} else {
			this.lastResult = SDKErrorCode.SECSDK_CERT_ERR;
		}
		Logger.log(logTag, "GetToken iResult = " + this.lastResult, "V");
		return strToken;
	}

	public int destroy() {
		this.lastResult = SDKErrorCode.SECSDK_SUCCESS;
		int iEncryOrDecryError = 0;
		if (softMethods != null) {
			// The stored preferences are cleared before the component is destroyed, so they are
			// cleared even if the destroy call fails.
			CredentialPrefs.markCertInactive(context);
			CredentialPrefs.setCert(context, "");
			iEncryOrDecryError = softMethods.DestroySoComponent(appId);
			this.lastResult = mapCoreError(iEncryOrDecryError);
		} else {
			// Without a component there is nothing to destroy, and SECSDK_SERVER_SYSTEM_ERR is
			// reported.
			int iResult = SDKErrorCode.SECSDK_SERVER_SYSTEM_ERR;
			this.lastResult = iResult;
		}
		return this.lastResult;
	}

	/*
	 * 加密
	 * param 需要加密的数据源字符串
	 * return 加密后的结果
	 */
	public String encryptData(String srcData) {
		int wCipherLen = 4096;

		// The limit counts default-charset bytes. A null srcData throws a NullPointerException
		// here.
		if (srcData.getBytes().length > wCipherLen) {
			this.lastResult = SDKErrorCode.SECSDK_ENCRYPT_LENGTHERROR;
			Logger.log(logTag, "src_data is too long", "E");

			return null;
		}

		// The buffer allows 128 bytes per started 117-byte block. For example, 200 bytes give
		// (200/117 + 1) * 128 = (1 + 1) * 128 = 256.
		int len = (srcData.getBytes().length / 117 + 1) * 128;
		byte[] cipherText = new byte[len];
		// The one-element array carries the buffer size in and is read back after the call as the
		// number of ciphertext bytes.
		int[] lCipherTextLen = {len};

		int iEncryOrDecryError = softMethods.EncryptByContainerKey(0,
				1, srcData.getBytes(), srcData.getBytes().length,
				cipherText, lCipherTextLen, appId);

		if (iEncryOrDecryError != 0) {
			// Only codes 17, 19 and 26 get specific errors. All others, listed or not, become
			// SECSDK_UNKNOWN_ERR.
			switch (iEncryOrDecryError) {
				case 17:
					this.lastResult = SDKErrorCode.SECSDK_PARAM_ERR;
					break;
				case 19:
					this.lastResult = SDKErrorCode.SECSDK_NO_INIT_ERR;
					break;
				case 26:
					this.lastResult = SDKErrorCode.SECSDK_ENCRYPT_ERROR;
					break;
				case 32:
					this.lastResult = SDKErrorCode.SECSDK_UNKNOWN_ERR;
					break;
				case 33:
					this.lastResult = SDKErrorCode.SECSDK_UNKNOWN_ERR;
					break;
				case 34:
					this.lastResult = SDKErrorCode.SECSDK_UNKNOWN_ERR;
					break;
				default:
					this.lastResult = SDKErrorCode.SECSDK_UNKNOWN_ERR;
					break;
			}
			Logger.log(logTag, "encrypt error ,error code :" + iEncryOrDecryError, "E");

			return null;
		}

		// Only the first lCipherTextLen[0] bytes are encoded, so unused buffer space is left out.
		String strCipherText = Base64.encodeToString(cipherText, 0, lCipherTextLen[0], Base64.DEFAULT);

		return strCipherText;
	}

	/*
	 * 获取证书
	 */
	public String getCertificate() {
		// Returns whatever CredentialPrefs holds, which destroy and a fingerprint change in init
		// set to "".
		return CredentialPrefs.getCert(this.context);
	}

	public int getCredentialStatus() {
		// Returns 0 when the component reports a credential, and -1 otherwise, including when
		// there is no component.
		int credentialStatus = -1;
		boolean hasUserCitify = false;
		if (softMethods != null) {
			hasUserCitify = softMethods.hasUserCredential(context, appId);
		}
		if (hasUserCitify) {
			credentialStatus = 0;
		}
		return credentialStatus;
	}

	public int getLastResult() {
		return this.lastResult;
	}
}
