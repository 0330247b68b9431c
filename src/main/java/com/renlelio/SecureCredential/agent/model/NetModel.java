/*
 * Abstract base for request/response messages exchanged with the server. Each instance owns a Head
 * and a Signature; subclasses set header values and implement buildRequest. parseResponse copies a
 * parsed response map into the head, the signature and the business code. verifySignature checks
 * the signature value over the signature's data using VerifyByContainerKey. parseResponse never
 * fills that data, so it must be set through getSignature() before verification can succeed.
 * getBusinessCode and getResultCode turn the stored strings into ints, with -1 as the fallback.
 */
package com.renlelio.SecureCredential.agent.model;

import android.content.Context;
import android.util.Base64;

import com.renlelio.SecureCredential.CoreComponent.SoftMethods;
import com.renlelio.SecureCredential.agent.model.message.Head;
import com.renlelio.SecureCredential.agent.model.message.Signature;
import com.renlelio.SecureCredential.agent.prefs.CredentialAgent;
import com.renlelio.SecureCredential.agent.util.Logger;

import java.util.Hashtable;

public abstract class NetModel {
    public static final int CODE_ZERO = 0;
    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;
    public static final int CODE_THREE = 3;
    public static final int CODE_FOUR = 4;
    public static final int CODE_FIVE = 5;
    public static final int CODE_SEVEN = 7;
    public static final int CODE_EIGHT = 8;
    public static final int CODE_NINE = 9;
    public static final int CODE_TEN = 10;
    public static final int CODE_ELEVEN = 11;

    public static final int LEVEL_ZERO = 0;
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_FIVE = 5;

    /**
     * constants using to build protocol packet xml
     */
    public static final String VERSION_KEY = "Version";
    public static final String MESSAGE_NAME_KEY = "MessageName";
    public static final String SDK_INT_KEY = "SdkInt";
    /**
     * Spelled exactly as the element name that ApplyCertModel writes literally into its packet.
     */
    public static final String PHONE_MODELS_KEY = "PhonModels";
    public static final String MANUFACTURERS_KEY = "Manufacturers";
    public static final String OS_VERSION_KEY = "OSVersion";
    public static final String ANDROID_VERSION_KEY = "AndroidVersion";
    public static final String SMS_PASSCODE_KEY = "SMSPasscode";
    public static final String MOBILE_PHONE_KEY = "MobilePhone";
    public static final String PUBLIC_KEY_KEY = "PublicKey";
    public static final String SERIAL_NUMBER_KEY = "SerialNumber";
    public static final String STORE_TYPE_KEY = "StoreType";
    public static final String EQUIPMENT_TYPE_KEY = "EquipmentType";

    public static final String ID_TOKEN_KEY = "IdToken";
    public static final String IMEI_KEY = "IMEI";
    public static final String IMSI_KEY = "IMSI";
    public static final String MAC_KEY = "MAC";
    public static final String ISNFC_KEY = "ISNFC";

    /**
     * constants using to parse protocol packet xml
     */
    public static final String RESULT_KEY = "Result";
    public static final String USER_ID_KEY = "UserID";
    public static final String CERT_KEY = "Cert";
    public static final String AGENT_VERSION_KEY = "AgentVersion";
    public static final String UPGRADE_FLAG_KEY = "UpgradeFlag";
    public static final String URL_KEY = "URL";
    public static final String BUSINESS_CODE_KEY = "BusinessCode";
    public static final String PARAMETER_KEY = "Parameter";
    public static final String SIGNATURE_ALG_KEY = "signatureAlg";
    public static final String SIGNATURE_VALUE_KEY = "signatureValue";
    public static final String TO_DESTROY_KEY = "ToDestroy";
    public static final String APP_ID_VALIDATE_RESULT_KEY = "AppIDValidateResult";

    public static final String ACTION_CODE_KEY = "ActionCode";
    public static final String TRANSACTION_ID_KEY = "TransactionID";
    /**
     * Holds the same string as VERSION_KEY; parseResponse reads the version through VERSION_KEY.
     */
    public static final String VERSION_KEY_ALT = "Version";
    public static final String PROCESS_TIME_KEY = "ProcessTime";


    public static final String ENCODING_UTF8 = "UTF-8";

    /**
     * 签名结构
     */
    protected Signature signature = null;

    /**
     * 报文头
     */
    protected Head head = null;
    /**
     * Raw BusinessCode text from the last parsed response; it is null before parsing or when the
     * response has no such key.
     */
    private String businessCode;
    protected SoftMethods softMethods;
    protected Context context;
    private String logTag = "NetModel.java";

    /**
     * The flag is not kept here; subclasses record it on the head themselves.
     */
    public NetModel(boolean flag) {
        signature = new Signature();
        head = new Head();
    }

    /**
     * 构建发给服务器端的xml报文
     */
    public abstract String buildRequest();

    /**
     * 截断字符串到指定长度
     */
    protected String truncate(String source, int pos) {
        // A null source throws NullPointerException. A 60-character string with pos 50 yields its
        // first 50 characters, and shorter strings are returned unchanged.
        if (source.length() > pos) {
            return source.substring(0, pos);
        }
        return source;
    }

    /**
     * A missing key stores null, which replaces the defaults Head set (for example version "1.0").
     * A non-String value makes the cast throw ClassCastException.
     */
    public void parseResponse(Hashtable map) {
        head.setActionCode((String) map.get(ACTION_CODE_KEY));
        head.setTransactionId((String) map.get(TRANSACTION_ID_KEY));
        head.setVersion((String) map.get(VERSION_KEY));
        head.setProcessTime((String) map.get(PROCESS_TIME_KEY));
        head.setMessageName((String) map.get(MESSAGE_NAME_KEY));
        head.setResult((String) map.get(RESULT_KEY));
        signature.setAlgorithm((String) map.get(SIGNATURE_ALG_KEY));
        signature.setValue((String) map.get(SIGNATURE_VALUE_KEY));
        businessCode = (String) map.get(BUSINESS_CODE_KEY);
    }

    /**
     * @param methods 验证签名
     * @return 验证签名是否成功
     */
    public boolean verifySignature(SoftMethods methods) {
        // Stays false unless the verify call returns exactly 0.
        boolean result = false;
        if (signature != null) {
            String xmlPlainText = signature.getData();
            // The decode runs before the data null check, so a null signature value throws even
            // when there is no data to verify.
            byte[] sigBuf = android.util.Base64.decode(signature.getValue().getBytes(), Base64.DEFAULT);
            if (xmlPlainText != null) {
                // Starts at a non-zero value so that a null methods argument reports failure
                // instead of success.
                int VerifyResult = 1;
                if (methods != null) {
                    VerifyResult = methods.VerifyByContainerKey(
                            0,
                            1,
                            xmlPlainText.getBytes(),
                            xmlPlainText.getBytes().length,
                            sigBuf,
                            sigBuf.length,
                            CredentialAgent.appId
                    );
                }

                Logger.log(logTag, "VerifyByContainerKey VerifyResult=" + VerifyResult, "I");
                if (VerifyResult == 0) {
                    result = true;
                } else {
                    Logger.log(logTag, "Agent isSignatureCorrect result = " + VerifyResult, "D");
                }
            }
        }
        return result;
    }

    /**
     * @return 签名结构
     */
    public Signature getSignature() {
        return signature;
    }

    /**
     * @return 报文头
     */
    public Head getHead() {
        return head;
    }

    /**
     * @return businessCode 状态码
     */
    public int getBusinessCode() {
        // "0" yields 0, while null or non-numeric text such as "abc" yields -1, so a server value
        // of "-1" cannot be told apart from a missing or bad one.
        try {
            if (businessCode != null) {
                return Integer.parseInt(businessCode);
            }
        } catch (NumberFormatException e) {
            Logger.log(logTag, "Body.mBusinessCode:" + e.getLocalizedMessage(), "E");
        }
        return -1;
    }

    /**
     * @return Head.result Result标签值
     */
    public int getResultCode() {
        // The default Result of "" fails to parse, so this returns -1 until a response with a
        // numeric Result has been parsed.
        try {
            if (head.getResult() != null) {
                return Integer.parseInt(head.getResult());
            }
        } catch (NumberFormatException e) {
            Logger.log(logTag, "Head.result:" + e.getLocalizedMessage(), "E");
        }
        return -1;
    }

}
