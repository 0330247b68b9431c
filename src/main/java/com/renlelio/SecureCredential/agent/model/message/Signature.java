package com.renlelio.SecureCredential.agent.model.message;

/**
 * Algorithm and Base64 value of a packet signature, plus the plaintext it covers. All three are
 * null until set.
 */
public class Signature {
    private String algorithm = null;
    private String value = null;
    /**
     * Only setData assigns this; both constructors leave it null.
     */
    private String data = null;

    public Signature() {
    }

    /**
     * @param algotithm 签名算法
     * @param value 签名值
     */
    public Signature(String algotithm, String value) {
        this.algorithm = algotithm;
        this.value = value;
    }

    /**
     * @return 签名算法
     */
    public String getAlgorithm() {
        return algorithm;
    }

    /**
     * @param algorithm 签名算法
     */
    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    /**
     * @return 签名值
     */
    public String getValue() {
        return value;
    }

    /**
     * @param value 签名值
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * @return 签名明文
     */
    public String getData() {
        return data;
    }

    /**
     * @param data 签名明文
     */
    public void setData(String data) {
        this.data = data;
    }
}
