package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.cydevex.corelibrary.models.SearchToken;
import com.cydevex.corelibrary.models.SearchTokenViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public abstract class SearchTokenUtils {

    /**
     * Returns the number of non-header entries in the first position entries of list, plus one. Returns
     * null when the entry at position is missing or a section header. The filter only drops
     * headers.
     */
    public static final Integer getSuggestionRank(List<SearchTokenViewModel> list, int position) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        SearchTokenViewModel searchTokenViewModel = CollectionsKt.getOrNull(list, position);
        if (searchTokenViewModel != null && !searchTokenViewModel.isSectionHeader()) {
            Iterable preceding = CollectionsKt.take(list, position);
            Collection suggestions = new ArrayList();
            for (Object obj : preceding) {
                if (!((SearchTokenViewModel) obj).isSectionHeader()) {
                    suggestions.add(obj);
                }
            }
            return Integer.valueOf(suggestions.size() + 1);
        }
        return null;
    }

    /**
     * Whether two tokens stand for the same place in the search bar: the same query type, the same
     * location id and the same query text, whatever its case. Unlike equals, the region, listing
     * type, prefix and the other fields are not compared.
     */
    public static final boolean isSameToken(SearchToken token, SearchToken other) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(other, "other");
        String query = token.getQuery();
        return token.getQueryType() == other.getQueryType()
            && Objects.equals(token.getLocationId(), other.getLocationId())
            && query != null && query.equalsIgnoreCase(other.getQuery());
    }
}
