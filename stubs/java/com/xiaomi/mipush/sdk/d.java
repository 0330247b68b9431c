/*
 * Stand-in for Xiaomi MiPush's obfuscated client callback (com.xiaomi.mipush.sdk.MiPushClient's callback class):
 * the app extends it to hear the registration, command, subscription and message results.
 */
package com.xiaomi.mipush.sdk;

import java.util.List;

public abstract class d {
    private String mCategory;

    public d() {
    }

    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String category) {
        mCategory = category;
    }

    public abstract void onInitializeResult(long result, String reason, String regId);

    public abstract void onCommandResult(String command, long result, String reason, List<String> args);

    public abstract void onSubscribeResult(long result, String reason, String topic);

    public abstract void onUnsubscribeResult(long result, String reason, String topic);

    public abstract void onReceiveMessage(String content, String alias, String topic);
}
