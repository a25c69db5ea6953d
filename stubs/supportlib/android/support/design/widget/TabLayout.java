// Stands in for the old Android support library (com.android.support, which no registry reached here serves):
// the served Heap client (heap-android-client) links against these types to follow apps built on it; this
// app is built on AndroidX, so nothing in it makes one.
package android.support.design.widget;

/** A row of tabs. */
public class TabLayout {
    /** One tab and its label. */
    public static class Tab {
        private CharSequence text;

        public CharSequence getText() {
            return text;
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            return this;
        }
    }
}
