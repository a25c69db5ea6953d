// Stands in for the old Android support library (com.android.support, which no registry reached here serves):
// the served Heap client (heap-android-client) links against these types to follow apps built on it; this
// app is built on AndroidX, so nothing in it makes one.
package android.support.v4.view;

/** The pages of a ViewPager; a page has no title unless the adapter gives one. */
public abstract class PagerAdapter {
    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }
}
