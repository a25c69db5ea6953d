/*
 * Expands a short zero-suppressed code into its full form by inserting a run of zeros where the
 * last of six middle digits puts them, and keeps the first character and any eighth character at
 * the ends.
 */
package unnamed;

public abstract class CodeFormatter extends UpcEanReaderBase {
    public static final int[][] patternTables = {new int[]{56, 52, 50, 49, 44, 38, 35, 42, 41, 37}, new int[]{7, 11, 13, 14, 19, 25, 28, 21, 22, 26}};
    public static final int[] unitWeights = {1, 1, 1, 1, 1, 1};

    /**
     * Input needs seven or more characters, since getChars reads indices 1 to 6. Example
     * "01234565": the middle is "123456", and the last digit 6 takes the default branch, giving
     * "0"+"12345"+"0000"+"6"+"5" = "012345000065".
     */
    public static String formatCode(String partialResult) {
        char[] mid = new char[6];
        partialResult.getChars(1, 7, mid, 0);
        StringBuilder sb = new StringBuilder(12);
        sb.append(partialResult.charAt(0));
        char c = mid[5];
        if (c == '0' || c == '1' || c == '2') {
            sb.append(mid, 0, 2);
            sb.append(c);
            sb.append("0000");
            sb.append(mid, 2, 3);
        } else if (c == '3') {
            sb.append(mid, 0, 3);
            sb.append("00000");
            sb.append(mid, 3, 2);
        } else if (c != '4') {
            sb.append(mid, 0, 5);
            sb.append("0000");
            sb.append(c);
        } else {
            sb.append(mid, 0, 4);
            sb.append("00000");
            sb.append(mid[4]);
        }
        if (partialResult.length() >= 8) {
            sb.append(partialResult.charAt(7));
        }
        return sb.toString();
    }
}
