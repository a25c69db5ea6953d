package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.cydevex.compass.agent.profile.models.EntityInfo

/**
 * The arguments of profile_nav's start destination (ProfileFragment): the public profile id of a
 * link, or the entity the app opened. Either may be null.
 */
data class ProfileFragmentArgs(
    val entityId: String? = null,
    val entityInfo: EntityInfo? = null
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("entityId", entityId)
        putParcelable("entityInfo", entityInfo)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileFragmentArgs {
            bundle.setClassLoader(ProfileFragmentArgs::class.java.classLoader)
            @Suppress("DEPRECATION")
            return ProfileFragmentArgs(bundle.getString("entityId"), bundle.getParcelable("entityInfo"))
        }
    }
}
