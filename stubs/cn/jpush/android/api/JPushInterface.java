// A small stand-in for the JPush Android SDK (cn.jpush.android.api), which no registry serves.
// There is no push service here: setAlias only records the alias (SharedPreferences "jpush",
// key "alias") and logs it; nothing goes over the network.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    public static void setAlias(Context context, int sequence, String alias) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
        Log.i("JPushInterface", "setAlias sequence=" + sequence + " alias=" + alias);
    }
}
