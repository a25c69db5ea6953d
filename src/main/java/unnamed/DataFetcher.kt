package unnamed

import com.cydevex.corelibrary.models.Resource

/**
 * Fetches one value for an input, as a suspend function; the outcome (data or error) comes back
 * as a Resource.
 */
interface DataFetcher<I, O> {

    suspend fun fetch(input: I): Resource<O>
}
