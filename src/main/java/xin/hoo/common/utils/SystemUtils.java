package xin.hoo.common.utils;

import java.net.NetworkInterface;
import java.util.Collections;

public class SystemUtils {

    /**
     * MAC address of the Wi-Fi interface (wlan0) as "AA:BB:CC:DD:EE:FF", or "" when there is
     * none or the system hides it.
     */
    public static String getDeviceMac() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(nif.getName()) || nif.getHardwareAddress() == null) {
                    continue;
                }
                StringBuilder mac = new StringBuilder();
                for (byte b : nif.getHardwareAddress()) {
                    mac.append(String.format("%02X:", b));
                }
                if (mac.length() > 0) {
                    mac.setLength(mac.length() - 1);
                }
                return mac.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
