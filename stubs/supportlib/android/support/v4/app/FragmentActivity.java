// Stands in for the old Android support library (com.android.support, which no registry reached here serves):
// the served Heap client (heap-android-client) links against these types to follow apps built on it; this
// app is built on AndroidX, so nothing in it makes one.
package android.support.v4.app;

import android.app.Activity;

/** An activity that hosts support fragments. */
public class FragmentActivity extends Activity {
}
