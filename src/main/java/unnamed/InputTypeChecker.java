/*
 * Classifies a text view as holding sensitive input by checking its input type, its transformation
 * method and, for card numbers and emails, the text it contains. Every check first asks CrashGuard
 * whether this class is disabled and returns false if so. Any exception is handed to CrashGuard
 * and also turns into false, so a failing check reads as not sensitive. isSensitiveInput combines
 * the individual checks for any view.
 */
package unnamed;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

/**
 * Utility class to check if a view has sensitive inputs or not
 */
public abstract class InputTypeChecker {

    public static boolean isCreditCard(TextView textView) {
        if (CrashGuard.isDisabled(InputTypeChecker.class)) {
            return false;
        }
        try {
            // Whitespace is removed first, so a grouped number like "4111 1111 1111 1111" is
            // judged as 16 digits. Only lengths from 12 to 19 are accepted.
            String number = TextViewHelper.getText(textView).replaceAll("\\s", "");
            int length = number.length();
            if (length < 12 || length > 19) {
                return false;
            }

            int sum = 0;
            boolean doubleDigit = false;

            // Luhn checksum starting from the rightmost digit: every second digit is doubled, and
            // a doubled value above 9 becomes its digit sum (8 doubled is 16, giving 6 + 1 = 7).
            // The number passes when the total is a multiple of 10.
            for (int i = (length - 1); i >= 0; i--) {
                int c = number.charAt(i);
                // Any non-digit left after whitespace removal, such as a dash, rejects the number.
                if (c < '0' || c > '9')
                    return false;

                c -= '0';
                if (doubleDigit)
                    c *= 2;

                if (c > 9)
                    c = c % 10 + 1;

                sum += c;
                doubleDigit = !doubleDigit;
            }
            return sum % 10 == 0;
        } catch (Throwable e) {
            CrashGuard.handleError(e, InputTypeChecker.class);
            return false;
        }
    }

    public static boolean isEmail(TextView textView) {
        if (CrashGuard.isDisabled(InputTypeChecker.class)) {
            return false;
        }
        try {
            // A field whose input type equals the email variation counts as email even when its
            // text is empty.
            if (textView.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                return true;

            String email = TextViewHelper.getText(textView);

            if (email == null || email.length() == 0)
                return false;

            // Otherwise the whole text must match Android's EMAIL_ADDRESS pattern; text that
            // merely contains an address does not count.
            return Patterns.EMAIL_ADDRESS.matcher(email).matches();
        } catch (Throwable e) {
            CrashGuard.handleError(e, InputTypeChecker.class);
            return false;
        }
    }

    public static boolean isPassword(TextView textView) {
        if (CrashGuard.isDisabled(InputTypeChecker.class)) {
            return false;
        }
        try {
            if (textView.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD)
                return true;

            // A field masked by a password transformation counts even when its input type says
            // otherwise.
            return textView.getTransformationMethod() instanceof PasswordTransformationMethod;
        } catch (Throwable e) {
            CrashGuard.handleError(e, InputTypeChecker.class);
            return false;
        }
    }

    public static boolean isDateInput(TextView textView) {
        if (CrashGuard.isDisabled(InputTypeChecker.class)) {
            return false;
        }
        try {
            // Only the exact combination of the datetime class and the date variation matches; a
            // datetime field with another variation does not.
            return textView.getInputType() == (InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
        } catch (Throwable e) {
            CrashGuard.handleError(e, InputTypeChecker.class);
            return false;
        }
    }

    public static boolean isPhoneInput(TextView textView) {
        if (CrashGuard.isDisabled(InputTypeChecker.class)) {
            return false;
        }
        try {
            return textView.getInputType() == InputType.TYPE_CLASS_PHONE;
        } catch (Throwable e) {
            CrashGuard.handleError(e, InputTypeChecker.class);
            return false;
        }
    }

    public static boolean isPostalInput(TextView textView) {
        if (CrashGuard.isDisabled(InputTypeChecker.class)) {
            return false;
        }
        try {
            return textView.getInputType() == InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS;
        } catch (Throwable e) {
            CrashGuard.handleError(e, InputTypeChecker.class);
            return false;
        }
    }

    public static boolean isSensitiveInput(View view) {
        if (CrashGuard.isDisabled(InputTypeChecker.class)) {
            return false;
        }
        try {
            if (view instanceof TextView) {
                TextView textView = (TextView) view;

                // Stops at the first check that returns true. Because each check swallows its own
                // errors, one failing check does not prevent the later ones from running.
                return isPassword(textView)
                        || isCreditCard(textView)
                        || isDateInput(textView)
                        || isPostalInput(textView)
                        || isPhoneInput(textView)
                        || isEmail(textView);
            }
            // Views that are not text views are never considered sensitive.
            return false;
        } catch (Throwable e) {
            CrashGuard.handleError(e, InputTypeChecker.class);
            return false;
        }
    }
}
