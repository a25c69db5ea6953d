package unnamed;

import apiv3.gen.search.search.SearchQuery;

import com.cydevex.corelibrary.models.search.LastSearchTokens;

/**
 * Keeps the last search between launches: its query, tokens, MLS and geography, and the listing
 * count of the last filter.
 */
public interface SearchPersistenceService {

    SearchQuery getSearchQuery();

    String getGeography();

    String getMls();

    void clear();

    boolean isQueryMissing();

    LastSearchTokens getLastSearchTokens();

    void save(SearchQuery searchQuery, LastSearchTokens lastSearchTokens, String mls);

    void setGeography(String geography);

    Integer getFilterCount();

    void setQueryMissing(boolean queryMissing);

    void setFilterCount(int count);
}
