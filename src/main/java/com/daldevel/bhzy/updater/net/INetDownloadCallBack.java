/*
 * Receives a download's outcome: the finished file, progress updates or the failure cause.
 */
package com.daldevel.bhzy.updater.net;

import java.io.File;

/**
 * <p>Title:INetDownloadCallBack </p>
 * <p>Description: 下载文件回调 </p>
 *
 */
public interface INetDownloadCallBack {

    void success(File file);

    void progress(int progress);

    void failed(Throwable e);
}
