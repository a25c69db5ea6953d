/*
 * Checks user attribute keys and values against a length limit from CoreServiceLocator.D(), and
 * logs a message when either one is too long.
 */
package unnamed;

import com.instabug.library.internal.servicelocator.CoreServiceLocator;

public abstract class UserAttributeValidator {
    public static boolean isWithinCharacterLimit(String key, String value) {
        int maxLength = CoreServiceLocator.D();
        // Both lengths may equal the limit. With a limit of 90, a 90-char key passes and a 91-char
        // key fails.
        boolean z = key.length() <= maxLength && value.length() <= maxLength;
        if (!z) {
            InstabugLogger.logMessage("IBG-Core", "Some user attributes weren't added. Max allowed user attributes characters limit is reached. Please note that you can add user attributes (key, value) with characters count up to " + maxLength + " characters.");
        }
        return z;
    }

    public static boolean isValidAttribute(UserAttribute attribute) {
        return isWithinCharacterLimit(attribute.getKey(), attribute.getValue());
    }

    public static Validator createDefaultValidator() {
        return new DefaultValidator();
    }
}
