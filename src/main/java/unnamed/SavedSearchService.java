package unnamed;

import apiv3.gen.gisservice.gisservice.GetLocationsRequest;
import apiv3.gen.savedsearch.savedsearchservice.ClearBadgesForListingsRequest;
import apiv3.gen.search.savedsearches.GetSavedSearchRequest;
import apiv3.gen.search.savedsearchesapi.FindNamedSavedSearchesRequest;
import apiv3.gen.search.savedsearchesapi.ListSavedSearchRequest;

/**
 * Every method takes a trailing continuation argument and returns Object, so callers must cast the
 * result themselves.
 */
public interface SavedSearchService {

    Object listSavedSearches(ListSavedSearchRequest listSavedSearchRequest,
            q31 continuation);

    Object findNamedSavedSearches(FindNamedSavedSearchesRequest findNamedSavedSearchesRequest,
            q31 continuation);

    Object getSavedSearch(String str,
            GetSavedSearchRequest getSavedSearchRequest,
            q31 continuation);

    Object clearBadgesForListings(String str,
            ClearBadgesForListingsRequest clearBadgesForListingsRequest,
            q31 continuation);

    Object getLocations(GetLocationsRequest getLocationsRequest,
            q31 continuation);
}
