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
     * Returns the number of non-header entries in what P0 gives for (list, i), plus one. Returns
     * null when j0 gives null or a section header. Despite its name, the filter only drops
     * headers.
     */
    public static final Integer countUnselected(List<SearchTokenViewModel> list, int i) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        SearchTokenViewModel searchTokenViewModel = (SearchTokenViewModel) CollectionsKt.getOrNull(list, i);
        if (searchTokenViewModel != null && !searchTokenViewModel.isSectionHeader()) {
            Iterable preceding = (Iterable) CollectionsKt.take(list, i);
            Collection unselected = new ArrayList();
            for (Object obj : preceding) {
                if (!((SearchTokenViewModel) obj).isSectionHeader()) {
                    unselected.add(obj);
                }
            }
            return Integer.valueOf(unselected.size() + 1);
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
