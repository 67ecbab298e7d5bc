/*
 * Turns images into Base64 text, either a bitmap JPEG-compressed under a size cap or a file's raw
 * bytes, plus a helper that decodes an image file at reduced resolution.
 */
package com.daldevel.bhzy.updater.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.lidroid.xutils.bitmap.core.BitmapDecoder;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Description:图片转Base64工具类
 */
public class Base64StringTool {
    public static String getcomImageBase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int quality = 100;
        //循环判断如果压缩后图片是否大于100kb，大于继续压缩
        while (baos.toByteArray().length / 1024 > 100 && quality > 0) {
            baos.reset();// 重置baos即清空baos
            quality -= 10;// 每次都减少10
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);// 这里压缩options%，把压缩后的数据存放到baos中
        }
        byte[] b = baos.toByteArray();
        try {
            baos.flush();
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 将byte[]转换为string类型
        String imageString = Base64.encodeToString(b, Base64.DEFAULT);
        return imageString;
    }

    /**
     * Reads the whole file at the path in 1024-byte chunks and encodes it. Returns null when the
     * file cannot be opened, and on a read error encodes only the bytes read before it.
     */
    public static String fileToBase64(String url) {
        String base64 = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(url);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return base64;
        }
        byte[] buffer = new byte[1024];

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            int n = 0;
            while ((n = in.read(buffer)) != -1) {//读取数据
                output.write(buffer, 0, n);//保存
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        byte[] bt = output.toByteArray();
        try {
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Base64.DEFAULT wraps the output with newlines, so the result is multi-line text.
        base64 = Base64.encodeToString(bt, Base64.DEFAULT);

        return base64;
    }

    /**
     * Decodes twice. The first pass, with inJustDecodeBounds, only fills in width and height,
     * which xUtils' BitmapDecoder turns into a sample size for a 480x800 target; the second pass
     * decodes the pixels at that size.
     */
    public static Bitmap getSmallBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        options.inSampleSize = BitmapDecoder.calculateInSampleSize(options, 480, 800);

        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }
}
