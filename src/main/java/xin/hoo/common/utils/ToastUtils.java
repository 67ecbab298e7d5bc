/*
 * Shows short toasts through either the application context from AppController or a caller's
 * context, as the plain system toast or as a view inflated from R.layout.toast and centred on
 * screen. Each method builds and shows its own local Toast.
 */
package xin.hoo.common.utils;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import xin.hoo.common.R;
import xin.hoo.common.view.widget.thirdparty.DrawerToast;

public class ToastUtils {

    /**
     * Created when the class loads, so the first use of this class must be on a thread with a
     * Looper, such as the main thread.
     */
    private static Handler mHandler = new Handler();

    private static DrawerToast mToast;
    private static Toast toast;


    /**
     * Cancels the toast in the static field and clears it; it must only run while that field is
     * non-null.
     */
    private static Runnable r = new Runnable() {

        @Override
        public void run() {
            toast.cancel();
            toast = null;
        }
    };


    public static void showCustomMessage(int viewResId) {

        Context mContext = AppController.getInstance().getApplicationContext();
        String message = mContext.getResources().getString(viewResId);
        // The inflated layout replaces the toast's default view, so the text drawn is the one set
        // into R.id.content, not the message given to makeText.
        View toastRoot = LayoutInflater.from(mContext).inflate(R.layout.toast,null);
        TextView text = toastRoot.findViewById(R.id.content);
        text.setText(mContext.getString(viewResId));
        Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
        toast.setView(toastRoot);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showCustomMessage(String message) {

        Context mContext = AppController.getInstance().getApplicationContext();
        // Concatenating with "" makes a null message show as "null".
        Toast toast = Toast.makeText(mContext, "" + message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showCustomMessage(Context mContext, String message) {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View toastRoot = inflater.inflate(R.layout.toast, null);
        TextView text = toastRoot.findViewById(R.id.content);
        text.setText(message);
        Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
        toast.setView(toastRoot);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
