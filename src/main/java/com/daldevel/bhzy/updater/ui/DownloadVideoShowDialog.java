/*
 * Update dialog showing a title and text from a DownloadBean handed over through the fragment
 * arguments by show(). Tapping the update button downloads the APK from the bean's url into the
 * cache directory through AppUpdater's net manager, showing percentage progress on the button. On
 * success it dismisses itself and installs the file; on failure it restores the button and shows a
 * toast. Dismissing passes this fragment to cancel, the same tag the download was started with.
 */
package com.daldevel.bhzy.updater.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.daldevel.bhzy.R;
import com.daldevel.bhzy.updater.AppUpdater;
import com.daldevel.bhzy.updater.bean.DownloadBean;
import com.daldevel.bhzy.updater.net.INetDownloadCallBack;
import com.daldevel.bhzy.updater.utils.AppUtils;

import java.io.File;

public class DownloadVideoShowDialog extends DialogFragment {


    /**
     * Bundle key shared by show(), which stores the bean, and onCreate, which reads it back.
     */
    private static final String KEY_DOWNLOAD_BEAN = "download_bean";

    private DownloadBean downloadBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Arguments are restored when the fragment is recreated, so the bean comes from here.
            // bindEvents reads downloadBean without a null check, so the dialog must be created
            // through show().
            downloadBean = (DownloadBean) bundle.getSerializable(KEY_DOWNLOAD_BEAN);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before the content view is attached for the title bar removal to apply.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_updater, container, false);
        bindEvents(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clears the window's default background so only the inflated layout's own background
        // shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void bindEvents(View view) {
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        final TextView tv_update = view.findViewById(R.id.tv_update);
        // Kept so the button text can be restored after a failed download, since progress
        // overwrites it.
        final CharSequence updateLabel = tv_update.getText();

        tvTitle.setText(downloadBean.title);
        tvContent.setText(downloadBean.content);

        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Disabling the clicked view blocks a second download while one is running; both
                // success and failure enable it again.
                v.setEnabled(false);
                // Always the same file name, so each download writes to target.apk in the app's
                // cache directory.
                File targetFile = new File(getActivity().getCacheDir(), "target.apk");
                // This fragment is the tag, matching the cancel call in onDismiss.
                AppUpdater.getInstance().getNetManager().download(downloadBean.url, targetFile, new INetDownloadCallBack() {
                    @Override
                    public void success(File file) {
                        v.setEnabled(true);
                        Log.e("tag", "success=" + file.getAbsolutePath());
                        // dismiss() also triggers onDismiss, which calls cancel with this tag
                        // after the download has finished.
                        dismiss();
                        AppUtils.installApk(getActivity(), file);
                    }

                    @Override
                    public void progress(int progress) {
                        Log.e("tag", "progress=" + progress);
                        // Replaces the button text with the reported value, for example 42 becomes
                        // "42%".
                        tv_update.setText(progress + "%");
                    }

                    @Override
                    public void failed(Throwable e) {
                        v.setEnabled(true);
                        tv_update.setText(updateLabel);
                        Toast.makeText(getActivity(), "文件下载失败！", Toast.LENGTH_SHORT).show();
                    }
                }, DownloadVideoShowDialog.this);
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Log.e("tag", "onDismiss");
        // Hands the same tag used for download to cancel, so closing the dialog mid-download
        // targets that request.
        AppUpdater.getInstance().getNetManager().cancel(this);
    }

    /**
     * Wraps the bean in the arguments Bundle and shows the dialog under the fragment tag
     * "updateVersionShowDialog".
     */
    public static void show(FragmentActivity activity, DownloadBean downloadBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_DOWNLOAD_BEAN, downloadBean);
        DownloadVideoShowDialog showDialog = new DownloadVideoShowDialog();
        showDialog.setArguments(bundle);
        showDialog.show(activity.getSupportFragmentManager(), "updateVersionShowDialog");
    }
}
