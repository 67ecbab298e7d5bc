/*
 * Sets the push alias through the SDK behind a lazily created singleton and keeps a shared
 * operation counter. The caller passes a sequence number, and the SDK reports the result under
 * that number.
 */
package com.daldevel.bhzy.jpush;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送别名设置: 以管理员手机号为别名, 服务端按别名推送.
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "TagAliasOperatorHelper";

    /** 每次操作的序号, 推送 SDK 按序号回报结果 */
    public static int sequence = 1;

    private static TagAliasOperatorHelper mInstance;

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            synchronized (TagAliasOperatorHelper.class) {
                if (mInstance == null) {
                    mInstance = new TagAliasOperatorHelper();
                }
            }
        }
        return mInstance;
    }

    public void handleAction(Context context, int sequence, String alias) {
        Log.i(TAG, "setAlias sequence=" + sequence + " alias=" + alias);
        JPushInterface.setAlias(context, sequence, alias);
        // The shared counter goes up after every call, whichever sequence was passed, so a caller
        // that reads it gets an unused number next time.
        TagAliasOperatorHelper.sequence++;
    }
}
