/*
 * Debug helpers that turn stack frames and resource ids into short strings for log output. All of
 * them except layoutName fall back to a marker string instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

public abstract class DebugUtils {

    public static String callerLocation() {
        // Index 0 is this method's own frame, so index 1 is the frame of whoever called
        // callerLocation, giving a result such as ".(Foo.java:42)".
        StackTraceElement stackTraceElement =
                new Throwable().getStackTrace()[1];
        return ".(" +
                stackTraceElement.getFileName() +
                ":" +
                stackTraceElement.getLineNumber() + ")";
    }

    public static String resourceName(Context context, int id) {
        try {
            // An id of -1 is treated as "no id" and yields "UNKNOWN", while an id the resources
            // cannot resolve yields "?" followed by the number.
            if (id != -1)
                return context.getResources().getResourceEntryName(id);
            else
                return "UNKNOWN";
        } catch (Exception e) {
            return "?" + id;
        }
    }

    public static String viewIdName(View v) {
        try {
            Resources res = v.getContext().getResources();
            return res.getResourceEntryName(v.getId());
        } catch (Exception e) {
            return "UNKNOWN";
        }
    }

    public static String layoutName(MotionLayout v, int id) {
        if (id == -1) {
            return "UNDEFINED";
        }
        // Unlike the other helpers, a failed lookup here is not caught, so an unknown id throws
        // from Resources.
        return v.getContext().getResources().getResourceEntryName(id);
    }

}
