package xin.hoo.common.utils;

/**
 * Input checks for the login, registration and password forms.
 */
public class CheckRule {

    /**
     * Mainland mobile number: 11 digits starting 13-19.
     */
    public static boolean checkTelephone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * SMS code, and the organisation code typed at registration: 4-8 letters or digits.
     */
    public static boolean checkVerificationCode(String code) {
        return code != null && code.matches("[A-Za-z0-9]{4,8}");
    }

    /**
     * 6-16 letters or digits.
     */
    public static boolean isPassword(String pwd) {
        return pwd != null && pwd.matches("[A-Za-z0-9]{6,16}");
    }
}
