package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import com.cydevex.designsystem.R
import kotlin.random.Random

/** Colours for avatars that have no colour of their own. */
object ColorHelper {
    private val avatarColors = intArrayOf(
        R.color.avatarColor1,
        R.color.avatarColor2,
        R.color.avatarColor3,
        R.color.avatarColor4,
        R.color.avatarColor5,
    )

    /** One of the avatar colours, picked at random on each call. */
    fun randomColor(context: Context): Int =
        ContextCompat.getColor(context, avatarColors[Random.nextInt(avatarColors.size)])
}
