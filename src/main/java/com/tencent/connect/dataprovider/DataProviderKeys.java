/*
 * Gathers the fixed string keys that data-provider code uses for the app id, the content data and
 * its type, a request flag, and the source package, class and action.
 */
package com.tencent.connect.dataprovider;

public final class DataProviderKeys {
    public static final String appIdKey = "params_appid";
    public static final String contentDataKey = "contentData";
    public static final String contentDataTypeKey = "contentDataType";
    public static final String requestDataTypeFlagKey = "requestDataTypeFlag";
    public static final String srcActionKey = "srcAction";
    public static final String srcClassNameKey = "srcClassName";
    public static final String srcPackageNameKey = "srcPackageName";
}
