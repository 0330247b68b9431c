package comm.cchong.Common.Utility;

/**
 * Checks of what the user types as account name (a phone number) and password on the register,
 * bind-phone and forgot-password screens.
 */
public class UsernameValidator {

    /** A phone number: 5 to 15 digits, an optional leading "+". */
    public static boolean isUsernameValid(String username) {
        return username != null && username.matches("\\+?[0-9]{5,15}");
    }

    /** At least 6 characters, no spaces. */
    public static boolean isPasswordValid(String password) {
        return password != null && password.length() >= 6 && !password.contains(" ");
    }
}
