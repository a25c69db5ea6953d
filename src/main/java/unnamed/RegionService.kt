package unnamed

import com.cydevex.corelibrary.models.Region
import com.cydevex.corelibrary.models.RegionsRequest
import snail.Observable

/**
 * The regions the app serves, fetched through [RegionApi]. The last list fetched is kept and read
 * back through [regions].
 */
class RegionService(private val regionApi: RegionApi) {

    @Volatile
    private var regions: List<Region>? = null

    /** The regions last fetched, null before the first answer. */
    fun regions(): List<Region>? = regions

    /** Fetches the regions, only the ids in [peopleId] when given, and keeps the answer. */
    fun fetchRegions(peopleId: Set<*>?): Observable<List<Region>?> {
        val request = RegionsRequest(peopleId?.map { it.toString() })
        return regionApi.getRegions(request, null).map { response ->
            response.result.regions.also { regions = it }
        }
    }

    /** Fetches and keeps the regions; a failure is logged and the kept list stays as it was. */
    fun loadRegions(regionIds: Set<String>?) {
        fetchRegions(regionIds).subscribe(onError = { error ->
            ErrorReporterProvider.reporter?.log("Error loading regions", error)
        })
    }
}
