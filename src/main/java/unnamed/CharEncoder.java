/*
 * Appends the code units for one character to the builder and returns how many it added. Space,
 * digits and lowercase letters take one unit. Other characters up to 0x7F take a prefix unit (0, 1
 * or 2) followed by an offset within that prefix's set.
 */
package unnamed;

public final class CharEncoder extends BaseEncoder {
    @Override
    public int encodeChar(char c, StringBuilder stringBuilder) {
        if (c == ' ') {
            stringBuilder.append((char) 3);
            return 1;
        } else if (c >= '0' && c <= '9') {
            // Digits map to 4..13, so '5' becomes 9.
            stringBuilder.append((char) ((c - '0') + 4));
            return 1;
        } else if (c >= 'a' && c <= 'z') {
            stringBuilder.append((char) ((c - 'a') + 14));
            return 1;
        } else if (c < ' ') {
            // encoding non-printable ASCII characters
            stringBuilder.append((char) 0);
            stringBuilder.append((char) c);
            return 2;
        } else if (c <= '/') {
            stringBuilder.append((char) 1);
            // Punctuation from '!' to '/' becomes prefix 1 plus 0..14, so '#' gives 1 and then 2.
            stringBuilder.append((char) (c - '!'));
            return 2;
        } else if (c <= '@') {
            stringBuilder.append((char) 1);
            stringBuilder.append((char) ((c - ':') + 15));
            return 2;
        } else if (c >= '[' && c <= '_') {
            stringBuilder.append((char) 1);
            stringBuilder.append((char) ((c - '[') + 22));
            return 2;
        } else if (c == '`') {
            // '`' is 0x60
            stringBuilder.append((char) 2);
            stringBuilder.append((char) 0);
            return 2;
        } else if (c <= 'Z') {
            stringBuilder.append((char) 2);
            stringBuilder.append((char) ((c - 'A') + 1));
            return 2;
        } else if (c <= 0x7f) {
            stringBuilder.append((char) 2);
            stringBuilder.append((char) ((c - '{') + 27));
            return 2;
        } else {
            // encoding extended ASCII characters
            stringBuilder.append((char) 1);
            stringBuilder.append((char) 30);
            // Above 0x7F, the units 1 and 30 mark the shift and then c-128 is encoded recursively,
            // so 'é' (0xE9) becomes 1, 30, 22 and the method returns 3.
            return 2 + encodeChar((char) (c - 128), stringBuilder);
        }
    }

    @Override
    public int getMaxEncodedLength() {
        return 2;
    }
}
