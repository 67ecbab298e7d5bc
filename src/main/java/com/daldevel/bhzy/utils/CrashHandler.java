/*
 * Catches uncaught exceptions for the whole process. The constructor installs this handler as the
 * default and keeps the previous one. On a crash it writes the time, the app version, every field
 * declared on Build and the stack trace to a text file in a "bhzy" directory under external
 * storage. It then relaunches MainActivity in a new task and kills the process after two seconds.
 * The previous handler runs only for a null throwable when one exists. Constructing the handler is
 * what installs it and fixes the log file name.
 */
package com.daldevel.bhzy.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.daldevel.bhzy.activity.MainActivity;

import java.io.File;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("SimpleDateFormat")
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * 系统默认的UncaughtException处理类
     */
    private Thread.UncaughtExceptionHandler defaultUncaught;
    /**
     * 程序的Context对象
     */
    private Context mContext;
    /**
     * 用来存储设备信息和异常信息
     */
    private File logFile;

    public CrashHandler(Context context) {
        this.mContext = context;
        // The time part uses hyphens, giving names like error-yyyy-MM-dd HH-mm-ss.txt with no
        // colons.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
        Date date = new Date(System.currentTimeMillis());
        double random = Math.random();
        //创建文件夹
        mkdirMyRootDirectory();
        // The name is fixed here, so every crash in this process goes to the same file.
        // PrintWriter(File) truncates it, so a later crash replaces the earlier report.
        logFile = new File(Environment.getExternalStorageDirectory() + File.separator + "bhzy",
                "error-" + format.format(date) + ".txt");
        System.out.println("logFilelogFilelogFilelogFilelogFile===>>>>" + logFile);
        // Saved before replacing it so uncaughtException can still delegate to it.
        defaultUncaught = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }
    public static void mkdirMyRootDirectory(){
        Log.d("mkdirMyRootDirectory","=====");
        File fileDir = new File(Environment.getExternalStorageDirectory()+File.separator+"bhzy");
        if(!fileDir.exists()){
            try{
                // mkdir creates only the last directory level, not missing parents; if it cannot
                // be created, opening the log file later fails inside handlelException's catch.
                fileDir.mkdir();
                Log.d("mkdirMyRootDirectory","mkdir success");
            }catch (Exception e){
                Log.e("mkdirMyRootDirectory","exception->"+e.toString());
            }
        }

    }

    /**
     * 程序未捕获的异常会由该方法处理
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        ex.printStackTrace();
        // handlelException returns false only for a null throwable, so any real exception takes
        // the relaunch path even when writing the log failed. A null throwable with no previous
        // handler also lands in the else branch.
        if (!handlelException(ex) && defaultUncaught != null) {
            defaultUncaught.uncaughtException(thread, ex);
        } else {
            upLoadErrorFileToServer(logFile);
            Intent intent = new Intent(mContext, MainActivity.class);
            // Starting an activity from a non-Activity Context requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            // 延迟结束进程
            Timer timer = new Timer();
            // The 2000 ms delay gives the activity start request time to be sent before
            // killProcess ends this process.
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }, 2000);
        }
    }

    /**
     * 处理异常
     *
     * @param ex 异常信息
     * @return
     */
    private boolean handlelException(Throwable ex) {
        if (ex == null) {
            // 返回没有处理
            return false;
        } else {
            try {
                // Errors from createNewFile or PrintWriter land in the catch below, and the method
                // still returns true.
                if (!logFile.exists()) {
                    logFile.createNewFile();
                }

                PrintWriter printWriter = new PrintWriter(logFile);

                try {
                    collectInfoToSDCard(printWriter, ex);
                } finally {
                    // Closing in finally releases the file even when collecting info throws
                    // partway.
                    printWriter.close();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }


            return true;
        }
    }

    /**
     * 收集设备信息和错误信息
     *
     * @param pw
     * @param ex
     * @throws IllegalArgumentException
     * @throws IllegalAccessException
     * @throws PackageManager.NameNotFoundException
     */
    private void collectInfoToSDCard(PrintWriter pw, Throwable ex) throws PackageManager.NameNotFoundException, IllegalAccessException,
            IllegalArgumentException {
        // 获取PackageManager的实例
        PackageManager pm = mContext.getPackageManager();
        //实例化一个PackageInfo实例，用于获取应用程序的信息
        PackageInfo packageInfo = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);
        pw.println("time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        pw.println("versionCode: " + packageInfo.versionCode);
        pw.println("versionName: " + packageInfo.versionName);
        // 获取Build类所有的字段
        Field[] field = Build.class.getDeclaredFields();
        for (Field f : field) {
            // 设置私有字段可读
            f.setAccessible(true);
            pw.print(f.getName() + " : ");
            // 获取值并输出值，由于抛出异常，所以需要抛出异常
            pw.println(f.get(null).toString());
        }

        // The stack trace goes last, after the version and device details.
        ex.printStackTrace(pw);

    }

    private void upLoadErrorFileToServer(File file) {
    }
}
