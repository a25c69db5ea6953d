/*
 * Serializes an object to JSON text. Each uppercase letter followed by a letter or digit becomes
 * an underscore plus its lowercase form.
 */
package unnamed;

import org.json.JSONObject;

public class SnakeCaseConverter implements ObjectFormatter {
    @Override
    public String toSnakeCase(Object obj) {
        String jsonString = new JSONObject(obj).toString();
        StringBuilder snakeCase = new StringBuilder();
        int i = 0;
        while (i < jsonString.length()) {
            Character c = jsonString.charAt(i);
            i++;
            Character c2 = null;
            if (i < jsonString.length()) {
                c2 = Character.valueOf(jsonString.charAt(i));
            }
            // Applies to the whole JSON text, values as well as keys; for example
            // {"userName":"Bob"} becomes {"user_name":"_bob"}.
            if ((Character.isLetter(c.charValue()) || Character.isDigit(c.charValue())) && Character.isUpperCase(c.charValue()) && (Character.isLetter(c2.charValue()) || Character.isDigit(c2.charValue()))) {
                snakeCase.append('_').append(Character.toLowerCase(c.charValue()));
            } else {
                snakeCase.append(c);
            }
        }
        return snakeCase.toString();
    }
}
