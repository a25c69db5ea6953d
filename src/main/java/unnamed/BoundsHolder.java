/*
 * Mutable holder for a box's four edges, its width and height, padding on each side and one
 * margin. Every field is public, so callers can read or write a field directly or through its
 * getter or setter. Only the two remaining-space methods compute anything; every other method
 * reads or writes a single field.
 */
package unnamed;

public class BoundsHolder {
    public int bottom;
    public int height;
    public int paddingTop;
    public int margin;
    public int paddingBottom;
    public int paddingLeft;
    public int paddingRight;
    public int left;
    public int right;
    public int top;
    public int width;

    public int getPaddingTop() {
        return paddingTop;
    }

    /**
     * Takes the given amount off width only; unlike getRemainingHeight, the margin is not
     * subtracted. Nothing is clamped, so width 50 and i 80 gives -30.
     */
    public int getRemainingWidth(int i) {
        return width - i;
    }


    public int getTop() {
        return top;
    }

    /**
     * Takes both the given amount and the margin off height: height 100, i 30 and margin 10 give
     * 60. The result can go negative.
     */
    public int getRemainingHeight(int i) {
        return (height - i) - margin;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingTop(int i) {
        paddingTop = i;
    }

    public int getLeft() {
        return left;
    }

    public void setTop(int i) {
        top = i;
    }

    public int getMargin() {
        return margin;
    }

    public void setPaddingLeft(int i) {
        paddingLeft = i;
    }

    public int getHeight() {
        return height;
    }

    public void setLeft(int i) {
        left = i;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public void setWidth(int i) {
        width = i;
    }

    public int getBottom() {
        return bottom;
    }

    public void setMargin(int i) {
        margin = i;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public void setHeight(int i) {
        height = i;
    }

    public int getRight() {
        return right;
    }

    public void setPaddingRight(int i) {
        paddingRight = i;
    }

    public void setBottom(int i) {
        bottom = i;
    }

    public void setPaddingBottom(int i) {
        paddingBottom = i;
    }

    public void setRight(int i) {
        right = i;
    }
}
