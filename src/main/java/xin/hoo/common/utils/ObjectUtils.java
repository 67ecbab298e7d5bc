package xin.hoo.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * JSON, request-body, emptiness and time helpers.
 */
public class ObjectUtils {

    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * The map as a JSON request body.
     */
    public static RequestBody getRequestBody(Map map) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    public static String getJsonStr(Map map) {
        return new Gson().toJson(map);
    }

    public static String toJson(Object obj) {
        return new Gson().toJson(obj);
    }

    /**
     * json parsed into clazz; null for empty, null or malformed text.
     */
    public static Object getObjData(String json, Class clazz) {
        try {
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Deciphers a Des4 text with an 8-character key; "" if it cannot be deciphered.
     */
    public static String getGsonData(String cipherText, String key) {
        Des4 des4 = new Des4();
        des4.secretKey = key;
        try {
            return des4.decode(cipherText);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * False for null, JSON null, blank text or the text "null", and empty JSON objects, arrays and
     * collections; true for anything else.
     */
    public static boolean isNotEmpty(Object obj) {
        if (obj == null || obj instanceof JsonNull) {
            return false;
        }
        if (obj instanceof JsonPrimitive) {
            obj = ((JsonPrimitive) obj).getAsString();
        }
        if (obj instanceof CharSequence) {
            String s = obj.toString().trim();
            return s.length() > 0 && !"null".equals(s);
        }
        if (obj instanceof JsonObject) {
            return ((JsonObject) obj).size() > 0;
        }
        if (obj instanceof JsonArray) {
            return ((JsonArray) obj).size() > 0;
        }
        if (obj instanceof Collection) {
            return !((Collection) obj).isEmpty();
        }
        return true;
    }

    public static boolean isEmptyOrNull(String str) {
        return !isNotEmpty(str);
    }

    /**
     * The text with all whitespace (spaces, tabs, line breaks) removed; null gives "".
     */
    public static String ReplaceBlank(String str) {
        return str == null ? "" : str.replaceAll("\\s", "");
    }

    /**
     * The file's bytes as Base64 (no line breaks); null if it cannot be read.
     */
    public static String imageToBase64(String path) {
        if (path == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Start of today (00:00 local time) in epoch milliseconds.
     */
    public static long getStartTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getTime() {
        return new SimpleDateFormat(TIME_PATTERN, Locale.CHINA).format(new Date());
    }

    /**
     * An epoch-milliseconds text as "yyyy-MM-dd HH:mm:ss".
     */
    public static String stampToDate(String millis) {
        return new SimpleDateFormat(TIME_PATTERN, Locale.CHINA).format(strToDate(millis));
    }

    /**
     * An epoch-milliseconds text as a Date.
     */
    public static Date strToDate(String millis) {
        return new Date(Long.parseLong(millis.trim()));
    }
}
