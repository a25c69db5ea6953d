/*
 * Declares saved-search and location lookups in the shape Kotlin suspend functions take when seen
 * from Java. Each method takes its request, with a leading string where given, plus a
 * Continuation, and returns Object. Under Kotlin's coroutine convention that return is either the
 * finished result or the suspension marker, with the result later delivered to the continuation.
 */
package unnamed;

import apiv3.gen.gisservice.gisservice.GetLocationsRequest;
import apiv3.gen.savedsearch.savedsearchservice.ClearBadgesForListingsRequest;
import apiv3.gen.search.savedsearches.GetSavedSearchRequest;
import apiv3.gen.search.savedsearchesapi.FindNamedSavedSearchesRequest;
import apiv3.gen.search.savedsearchesapi.ListSavedSearchRequest;

import kotlin.coroutines.Continuation;

public interface SavedSearchService {

    Object listSavedSearches(ListSavedSearchRequest listSavedSearchRequest,
            Continuation<Object> continuation);

    Object findNamedSavedSearches(FindNamedSavedSearchesRequest findNamedSavedSearchesRequest,
            Continuation<Object> continuation);

    Object getSavedSearch(String str,
            GetSavedSearchRequest getSavedSearchRequest,
            Continuation<Object> continuation);

    Object clearBadgesForListings(String str,
            ClearBadgesForListingsRequest clearBadgesForListingsRequest,
            Continuation<Object> continuation);

    Object getLocations(GetLocationsRequest getLocationsRequest,
            Continuation<Object> continuation);
}
