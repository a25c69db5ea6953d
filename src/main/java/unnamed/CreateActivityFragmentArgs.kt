/*
 * Reads an optional navigation argument from a Bundle into an immutable args object. fromBundle
 * sets the class loader, then reads the DTO only when its key is present, so an absent key yields
 * null args instead of an error.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cydevex.compass.sharing.dto.CreateActivityRequestDto
import java.io.Serializable

data class CreateActivityFragmentArgs(
    val createActivityRequestDto: CreateActivityRequestDto?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateActivityFragmentArgs {
            // The loader is set before any read so that unparceling can resolve the DTO class.
            bundle.classLoader = CreateActivityFragmentArgs::class.java.classLoader
            val __createActivityRequestDto : CreateActivityRequestDto?
            if (bundle.containsKey("createActivityRequestDto")) {
                // The check is on the declared class, not the stored value, so it either passes
                // for every call or throws for every call.
                if (Parcelable::class.java.isAssignableFrom(CreateActivityRequestDto::class.java) ||
                        Serializable::class.java.isAssignableFrom(CreateActivityRequestDto::class.java)) {
                    __createActivityRequestDto = bundle.get("createActivityRequestDto") as CreateActivityRequestDto?
                } else {
                    throw UnsupportedOperationException(CreateActivityRequestDto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __createActivityRequestDto = null
            }
            return CreateActivityFragmentArgs(__createActivityRequestDto)
        }
    }
}
