/*
 * Persists search state in CompassSettings at global scope, each value under its own fixed key:
 * the SearchQuery, the last search tokens, the MLS and geography strings and a filter count. The
 * constructor records whether a stored query was found. If that query is absent or lacks geography
 * or zoom level, it writes a default map query with defaults applied. Getters read settings on
 * every call, and clear removes all five keys.
 */
package unnamed;

import apiv3.gen.search.search.SearchQuery;

import com.cydevex.compass.extensions.SearchQueryExtensionsKt;
import com.cydevex.corelibrary.models.search.LastSearchTokens;
import com.cydevex.corelibrary.services.settings.CompassSettings;
import com.cydevex.corelibrary.services.settings.SettingScope;

import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryStore implements SearchPersistenceService {
    public final String filterCountKey;
    public final String geographyKey;
    public final String lastSearchTokensKey;
    public final String mlsKey;
    /**
     * Set from whether getObject returned null when the store was built. A stored query that
     * lacked geography or zoom level still counts as present, even though it was replaced.
     */
    public boolean queryMissing;
    public final String searchQueryKey;
    public final CompassSettings settings;
    
    public SearchQueryStore(final CompassSettings settings) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        this.settings = settings;
        this.searchQueryKey = "searchQueryService";
        this.mlsKey = "searchQueryService.mls";
        this.geographyKey = "searchQueryService.geography";
        this.lastSearchTokensKey = "searchQueryService.lastSearchTokens";
        this.filterCountKey = "filterCount";
        // This literal equals searchQueryKey, so the read and the replacement write use the same
        // key as getSearchQuery and save.
        final SearchQuery searchQuery = this.settings.getObject("searchQueryService", SettingScope.GLOBAL, new SearchQuery(), false);
        this.setQueryMissing(searchQuery == null);
        if (searchQuery == null || searchQuery.getGeography() == null || searchQuery.getZoomLevel() == null) {
            final SearchQuery newNycMapQuery = SearchQueryExtensionsKt.newNycMapQuery();
            // Defaults are applied before storing, so the persisted query already includes them;
            // queryMissing keeps the value computed above.
            com.cydevex.corelibrary.extensions.SearchQueryExtensionsKt.applyDefaults(newNycMapQuery);
            this.settings.putObject(newNycMapQuery, "searchQueryService", SettingScope.GLOBAL, false);
        }
    }
    
    @Override
    public SearchQuery getSearchQuery() {
        return this.settings.getObject(this.searchQueryKey, SettingScope.GLOBAL, new SearchQuery(), false);
    }
    
    @Override
    public String getGeography() {
        return this.settings.getString(this.geographyKey, SettingScope.GLOBAL, false);
    }
    
    @Override
    public String getMls() {
        return this.settings.getString(this.mlsKey, SettingScope.GLOBAL, false);
    }
    
    @Override
    public void clear() {
        // Also removes filterCount, which lies outside the searchQueryService prefix; queryMissing
        // is left unchanged.
        this.settings.remove(this.lastSearchTokensKey, SettingScope.GLOBAL, false);
        this.settings.remove(this.searchQueryKey, SettingScope.GLOBAL, false);
        this.settings.remove(this.geographyKey, SettingScope.GLOBAL, false);
        this.settings.remove(this.mlsKey, SettingScope.GLOBAL, false);
        this.settings.remove(this.filterCountKey, SettingScope.GLOBAL, false);
    }
    
    @Override
    public boolean isQueryMissing() {
        return this.queryMissing;
    }
    
    @Override
    public LastSearchTokens getLastSearchTokens() {
        LastSearchTokens lastSearchTokens;
        // Falls back to an empty LastSearchTokens when settings return null, so this never returns
        // null.
        if ((lastSearchTokens = this.settings.getObject(this.lastSearchTokensKey, SettingScope.GLOBAL, new LastSearchTokens(), false)) == null) {
            lastSearchTokens = new LastSearchTokens();
        }
        return lastSearchTokens;
    }
    
    @Override
    public void save(final SearchQuery searchQuery, final LastSearchTokens lastSearchTokens, final String mls) {
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        Intrinsics.checkNotNullParameter(lastSearchTokens, "lastSearchTokens");
        Intrinsics.checkNotNullParameter(mls, "mls");
        // Geography and filter count are not written here; they have their own setters.
        this.settings.putObject(searchQuery, this.searchQueryKey, SettingScope.GLOBAL, false);
        this.settings.putObject(lastSearchTokens, this.lastSearchTokensKey, SettingScope.GLOBAL, false);
        this.settings.putString(mls, this.mlsKey, SettingScope.GLOBAL, false);
    }
    
    @Override
    public void setGeography(final String geography) {
        Intrinsics.checkNotNullParameter(geography, "geography");
        this.settings.putString(geography, this.geographyKey, SettingScope.GLOBAL, false);
    }
    
    @Override
    public Integer getFilterCount() {
        return this.settings.getInt(this.filterCountKey, SettingScope.GLOBAL, false);
    }
    
    @Override
    public void setQueryMissing(final boolean queryMissing) {
        this.queryMissing = queryMissing;
    }
    
    @Override
    public void setFilterCount(final int count) {
        this.settings.putInt(count, this.filterCountKey, SettingScope.GLOBAL, false);
    }
}
