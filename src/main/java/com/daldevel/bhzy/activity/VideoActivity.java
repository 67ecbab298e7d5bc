/*
 * Plays a stored video URL in a VideoView with the standard media controls, or shows a toast and
 * leaves the player empty when none is stored. Both menu buttons finish the activity.
 */
package com.daldevel.bhzy.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.daldevel.bhzy.C;
import com.daldevel.bhzy.R;

import xin.hoo.common.utils.ObjectUtils;
import xin.hoo.common.utils.SPUtils;
import xin.hoo.common.utils.ToastUtils;

/**
 * 视频回放: plays the event clip whose URL AlarmActivity / AffairInfoActivity stored under
 * C.Video.SP_MP4_URL before opening this screen.
 */
public class VideoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // Listeners are set before the URL check so the screen can still be closed when there is
        // no video.
        View.OnClickListener close = v -> finish();
        findViewById(R.id.tv_menu).setOnClickListener(close);
        findViewById(R.id.tv_menuAdd).setOnClickListener(close);

        String url = (String) SPUtils.get(C.Video.SP_MP4_URL, "");
        if (!ObjectUtils.isNotEmpty(url)) {
            ToastUtils.showCustomMessage("暂无回放视频");
            return;
        }
        VideoView videoView = findViewById(R.id.video_view);
        MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setVideoURI(Uri.parse(url));
        // start may be called before the stream is prepared; VideoView begins playback once it is
        // ready.
        videoView.start();
    }
}
