package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.cydevex.router.models.nav.CommentsActivityNavData

/**
 * The arguments of the comments thread screen (CommentsThreadActivity): the thread's nav data under
 * the key its callers put it ("data"). A missing entry gives the default nav data.
 */
public data class CommentsThreadNavArgs(
    public val navData: CommentsActivityNavData = CommentsActivityNavData()
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): CommentsThreadNavArgs {
            bundle.classLoader = CommentsActivityNavData::class.java.classLoader
            return CommentsThreadNavArgs(
                bundle.getParcelable<CommentsActivityNavData>("data") ?: CommentsActivityNavData()
            )
        }
    }
}
