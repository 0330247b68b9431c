/*
 * Builds the encrypted ApplyCert request that carries the device's public key and system details,
 * and reads the issued certificate out of the parsed reply. The constructor fills the shared
 * message head and gathers device properties through SystemInfo. buildRequest packs those values
 * into an XML packet, encrypts it with softMethods.EncryptByContainerKey and returns Base64 text,
 * or null on failure. parseResponse lets the base class fill the head, signature and business
 * code, then stores the certificate in a static field that all instances share, so getCert
 * reflects whichever response was parsed last.
 */
package com.renlelio.SecureCredential.agent.model;

import android.content.Context;
import android.util.Base64;

import com.renlelio.SecureCredential.CoreComponent.SoftMethods;
import com.renlelio.SecureCredential.agent.prefs.CredentialAgent;
import com.renlelio.SecureCredential.agent.prefs.CredentialPrefs;
import com.renlelio.SecureCredential.agent.util.Logger;
import com.renlelio.SecureCredential.agent.util.PacketBuilder;
import com.renlelio.SecureCredential.agent.util.SystemInfo;

import java.util.Hashtable;

public class ApplyCertModel extends NetModel {
    public static final int DEFAULT_LENGTH = 30;
    /**
     * Shared by every instance: it stays "" until a response is parsed, is overwritten by each
     * later response, and becomes null if a response map lacks the Cert key.
     */
    public static String cert = "";

    public String publicKey = null;

    public String androidVersion = null;

    public String osVersion = null;

    public String manufacturers = null;

    public String phoneModels = null;

    public String sdkInt = null;

    public String imsi = null;

    private String TAG = "ApplyCertModel_Tag.java";

    private SystemInfo deviceInfo = null;

    private String appId;

    /**
     * softMethods is dereferenced in buildRequest, so it must be non-null before that call; flag
     * is passed to the base constructor and also recorded on the head.
     */
    public ApplyCertModel(String transactionId, Context context, String publicKey, SoftMethods softMethods, String appId, boolean flag) {
        super(flag);
        head.setTransactionId(transactionId);
        head.setActionCode("0");
        head.setMessageName("ApplyCert");
        head.setFlag(flag);

        deviceInfo = new SystemInfo(context);
        this.androidVersion = deviceInfo.getOsRelease();
        this.osVersion = deviceInfo.getOsVersion();
        this.manufacturers = deviceInfo.getManufacturer();
        this.phoneModels = deviceInfo.getModel();
        this.publicKey = publicKey;
        this.sdkInt = deviceInfo.getSdkVersionName();
        this.imsi = deviceInfo.getImsi();
        // When no IMSI is available, an empty string is used so that the IMSI value handed to the
        // packet builder is never null.
        if (imsi == null) {
            imsi = "";
        }
        this.appId = appId;
        this.softMethods = softMethods;
    }

    @Override
    public String buildRequest() {
        Logger.log(TAG, "encode request", "I");
        // Names and values are paired by position. The three descriptive strings are cut to 50
        // characters, and truncate calls length() on them, so osVersion, manufacturers and
        // phoneModels must be non-null.
        String xmlResult = PacketBuilder.buildPacket(head,
                new String[]{"appID", "PublicKey", "IMSI",
                        "AndroidVersion", "OSVersion", "Manufacturers", "PhonModels", "SdkInt"},
                new String[]{appId, publicKey, imsi,
                        androidVersion, truncate(osVersion, 50), truncate(manufacturers, 50), truncate(phoneModels, 50), sdkInt});
        Logger.log(TAG, "encode resultXml built", "I");
        // Initial size estimate: 128 cipher bytes per whole 117 characters plus 1000 spare. For a
        // 500-character packet, 500/117 = 4, 4*128 = 512, and 512+1000 gives 1512 bytes.
        int bufferLength = xmlResult.length() / 117 * 128 + 1000;
        byte[] cipherBuf = new byte[bufferLength];
        int[] cipherlen = new int[]{bufferLength};
        int EncryptByContainerKey;
        Logger.log(TAG, "encode xmlResult length = " + xmlResult.length(), "I");
        // cipherlen goes in holding the buffer capacity and comes back holding the length the call
        // reports; a return value of 0 means success.
        EncryptByContainerKey = softMethods.EncryptByContainerKey(
                0,
                1,
                xmlResult.getBytes(),
                xmlResult.getBytes().length,
                cipherBuf,
                cipherlen,
                CredentialAgent.appId);
        // buffer too small: retry with the length reported back
        if (EncryptByContainerKey == SoftMethods.SSIM_BUF_LENGTH_ERROR) {
            // The first call left the required size in cipherlen[0]; the buffer is reallocated to
            // exactly that size and encryption is retried once only.
            Logger.log(TAG, "encode cipherlen = " + cipherlen[0], "I");
            cipherBuf = new byte[cipherlen[0]];
            EncryptByContainerKey = softMethods.EncryptByContainerKey(
                    0,
                    1,
                    xmlResult.getBytes(),
                    xmlResult.getBytes().length,
                    cipherBuf,
                    cipherlen,
                    CredentialAgent.appId);
        }
        // Any non-zero result, including a second length error, makes the method return null, so
        // callers must handle null.
        if (EncryptByContainerKey != 0) {
            Logger.log(TAG, "encode EncryptByContainerKey result = " + EncryptByContainerKey, "E");
            return null;
        }
        Logger.log(TAG, "encode cipher = " + CredentialPrefs.toPrefixedHexString(cipherBuf), "I");
        // Only the first cipherlen[0] bytes are encoded, because the buffer can be longer than the
        // ciphertext actually written.
        return new String(Base64.encode(cipherBuf, 0, cipherlen[0], Base64.DEFAULT));
    }

    @Override
    public void parseResponse(Hashtable map) {
        // The base class fills the head, signature and business code before the certificate is
        // read.
        super.parseResponse(map);
        cert = (String) map.get(CERT_KEY);//证书
        Logger.log(TAG, "ApplyCertModel cert：" + cert, "I");
        Logger.log(TAG, "ApplyCertModel head.result:" + head.getResult(), "D");
        Logger.log(TAG, "ApplyCertModel BusinessCode:" + getBusinessCode(), "D");
    }

    /**
     * Returns the static field, so the value comes from the most recent ApplyCert response parsed
     * by any instance.
     */
    public String getCert() {
        return cert;
    }

}
