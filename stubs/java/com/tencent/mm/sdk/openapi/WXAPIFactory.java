/*
 * Stand-in for the WeChat SDK's factory (com.tencent.mm.sdk.openapi.WXAPIFactory) and the API it makes. There is no
 * WeChat here; a test sets what the WeChat app would do: setWXAppInstalled (default: installed; an installed one
 * supports the timeline), setAuthCode (the code a sign-in hands back; none: the user cancels), and reads getLastReq.
 * sendReq answers as WeChat does: it starts the app's <package>.wxapi.WXEntryActivity with the response in the
 * intent's extras, which handleIntent turns back into a SendAuth.Resp or SendMessageToWX.Resp.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

public final class WXAPIFactory {
    private static final String EXTRA_TYPE = "_wxapi_command_type";
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String EXTRA_TRANSACTION = "_wxapi_baseresp_transaction";
    private static final String EXTRA_STATE = "_wxapi_sendauth_resp_state";
    private static final String EXTRA_TOKEN = "_wxapi_sendauth_resp_token";
    private static final int TYPE_SEND_AUTH = 1;
    private static final int TYPE_SEND_MESSAGE = 2;

    private static boolean sInstalled = true;
    private static final int SUPPORT_API = 0x21020001;
    private static String sAuthCode;
    private static BaseReq sLastReq;

    /**
     * appId and checkSignature are ignored in this stub, unlike the SDK, which uses them to bind
     * the API to the app and to check the WeChat app's signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApi(context);
    }

    public static void setWXAppInstalled(boolean installed) {
        sInstalled = installed;
    }

    public static void setAuthCode(String code) {
        sAuthCode = code;
    }

    public static BaseReq getLastReq() {
        return sLastReq;
    }

    private static final class WXApi implements IWXAPI {
        private final Context mContext;

        WXApi(Context context) {
            mContext = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return sInstalled;
        }

        @Override
        public boolean isWXAppInstalled() {
            return sInstalled;
        }

        @Override
        public int getWXAppSupportAPI() {
            return sInstalled ? SUPPORT_API : 0;
        }

        /**
         * Unlike the SDK, which hands the request to the WeChat app, this stub at once starts the
         * caller's own WXEntryActivity with a ready answer. A sign-in carries sAuthCode, or a user
         * cancel when none is set.
         */
        @Override
        public boolean sendReq(BaseReq req) {
            if (!sInstalled) {
                return false;
            }
            sLastReq = req;
            String pkg = mContext.getPackageName();
            Intent intent = new Intent();
            intent.setClassName(pkg, pkg + ".wxapi.WXEntryActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(EXTRA_TRANSACTION, req.transaction);
            if (req instanceof SendAuth.Req) {
                intent.putExtra(EXTRA_TYPE, TYPE_SEND_AUTH);
                intent.putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
                if (sAuthCode == null) {
                    intent.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
                } else {
                    intent.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
                    intent.putExtra(EXTRA_TOKEN, sAuthCode);
                }
            } else {
                intent.putExtra(EXTRA_TYPE, TYPE_SEND_MESSAGE);
                intent.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
            }
            mContext.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            int type = intent.getIntExtra(EXTRA_TYPE, 0);
            BaseResp resp;
            if (type == TYPE_SEND_AUTH) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.state = intent.getStringExtra(EXTRA_STATE);
                auth.token = intent.getStringExtra(EXTRA_TOKEN);
                resp = auth;
            } else if (type == TYPE_SEND_MESSAGE) {
                resp = new SendMessageToWX.Resp();
            } else {
                return false;
            }
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResp(resp);
            return true;
        }
    }
}
