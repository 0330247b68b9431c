/*
 * Carries the header fields of one protocol message: action code, transaction id, version, message
 * name, result, processing time and a boolean flag. The default constructor fills protocol
 * defaults and stamps the creation time; NetModel.parseResponse later overwrites most fields with
 * the server's values, and subclass constructors set the outgoing ones. The accessors simply store
 * and return the values.
 */
package com.renlelio.SecureCredential.agent.model.message;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Head {
    /**
     * Head部分标签名
     */
    private String actionCode;
    /**
     * Defaults to false under either constructor; ApplyCertModel sets it from its constructor
     * argument.
     */
    private boolean flag;
    private String transactionId;
    private String version;
    private String messageName;
    /**
     * The default-constructed value is "", which NetModel.getResultCode cannot parse, so it
     * reports -1 until a result arrives.
     */
    private String result;
    private String processTime;

    /**
     * head标签
     */
    public Head() {
        actionCode = "0";
        version = "1.0";
        messageName = "";
        result = "";
        SimpleDateFormat simpleDateFormat
                = new SimpleDateFormat("yyyyMMddHHmmss");
        // Records the creation time in the device's default time zone as a 14-digit string: year,
        // month, day, 24-hour hour, minutes and seconds.
        processTime = simpleDateFormat.format(new Date());
    }

    /**
     * Only actionCode is set; version, messageName, result, processTime and transactionId stay
     * null, unlike the default constructor's values.
     */
    public Head(String actionCode) {
        this.actionCode = actionCode;
    }

    /**
     * @param actionCode 动作名称
     */
    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    /**
     * @param flag 标识符
     */
    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * @return 标识符
     */
    public boolean isFlag() {
        return flag;
    }

    /**
     * @return actionCode 动作名称
     */
    public String getActionCode() {
        return actionCode;
    }

    /**
     * @param transactionId 交易号
     */
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * @return transactionId 交易号
     */
    public String getTransactionId() {
        return transactionId;
    }

    /**
     * @param version 包版本
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * @return version 包版本
     */
    public String getVersion() {
        return version;
    }

    /**
     * @param processTime processTime
     */
    public void setProcessTime(String processTime) {
        this.processTime = processTime;
    }

    /**
     * @return processTime processTime
     */
    public String getProcessTime() {
        return processTime;
    }

    /**
     * @param messageName 返回消息名称
     */
    public void setMessageName(String messageName) {
        this.messageName = messageName;
    }

    /**
     * @return messageName 返回消息名称
     */
    public String getMessageName() {
        return messageName;
    }

    /**
     * @param result 返回结果
     */
    public void setResult(String result) {
        this.result = result;
    }

    /**
     * @return result 返回结果
     */
    public String getResult() {
        return result;
    }
}
