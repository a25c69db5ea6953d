package unnamed

import android.location.Location
import apiv3.gen.common.utils.GeoLocation
import com.cydevex.corelibrary.models.User
import org.json.JSONObject

/** The ids of the user's regions; null when the user has no region list. */
fun User.regionIds(): HashSet<String>? = regions?.map { it.id }?.toHashSet()

/** The device location as a wire GeoLocation; null without a location. */
fun Location?.toGeoLocation(): GeoLocation? = this?.let { GeoLocation(latitude = it.latitude, longitude = it.longitude) }

/** The map as a JSON object text, for analytics properties; values are written as JSONObject writes them. */
fun Map<String, Any?>.toJson(): String = JSONObject(this).toString()
