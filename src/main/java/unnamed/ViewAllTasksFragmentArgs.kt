/*
 * Reads a required, non-null navigation argument from a Bundle into an immutable args object.
 * Unlike an optional argument, a missing key or a null value throws IllegalArgumentException
 * instead of producing a default.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cydevex.compass.tasksharing.fragments.TasksListScreenType
import java.io.Serializable

data class ViewAllTasksFragmentArgs(
    val screenType: TasksListScreenType
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewAllTasksFragmentArgs {
            // The loader is set before the read so that the stored value can be resolved as a
            // TasksListScreenType.
            bundle.classLoader = ViewAllTasksFragmentArgs::class.java.classLoader
            val __screenType : TasksListScreenType?
            if (bundle.containsKey("screenType")) {
                // This tests the class itself, so the outcome is the same for every bundle.
                if (Parcelable::class.java.isAssignableFrom(TasksListScreenType::class.java) ||
                        Serializable::class.java.isAssignableFrom(TasksListScreenType::class.java)) {
                    __screenType = bundle.get("screenType") as TasksListScreenType?
                } else {
                    throw UnsupportedOperationException(TasksListScreenType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here.
                if (__screenType == null) {
                    throw IllegalArgumentException("Argument \"screenType\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                // There is no fallback value, so callers must always put screenType in the bundle.
                throw IllegalArgumentException("Required argument \"screenType\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return ViewAllTasksFragmentArgs(__screenType)
        }
    }
}
