package account.validate;

/** The password rule of the account screens: 6 to 16 characters (the inputs take at most 16). */
public final class PasswordChecker {
    public static final int MIN_LENGTH = 6;
    public static final int MAX_LENGTH = 16;

    private PasswordChecker() {
    }

    public static boolean isValid(String password) {
        return password != null && password.length() >= MIN_LENGTH && password.length() <= MAX_LENGTH;
    }
}
