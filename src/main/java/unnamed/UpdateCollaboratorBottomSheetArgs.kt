package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.cydevex.compass.sharing.dto.UpdateCollaboratorBottomSheetDto

/** The navigation argument of the sheet that changes one person's access: under "requestDto". */
data class UpdateCollaboratorBottomSheetArgs(val requestDto: UpdateCollaboratorBottomSheetDto?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdateCollaboratorBottomSheetArgs {
            bundle.classLoader = UpdateCollaboratorBottomSheetArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return UpdateCollaboratorBottomSheetArgs(bundle.getParcelable("requestDto"))
        }
    }
}
