package com.daldevel.bhzy.updater.net;

/**
 * <p>Title:INetCallBack </p>
 * <p>Description:网络请求回调; 如果切换了网络框架，只用让新框架拿到的数据回调给该接口即可无缝替换原有网络框架 </p>
 *
 */
public interface INetCallBack {
     void success(String body);
     void failed(Throwable e);
}
