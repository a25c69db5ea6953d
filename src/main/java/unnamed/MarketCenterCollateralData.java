/*
 * Value object grouping a category list, a documents response and a templates map, with equality,
 * hashing and printing built from all three fields, any of which may be null. The fields are
 * public and writable, so changing one after the object is placed in a hash-based collection
 * changes its hash.
 */
package unnamed;

import apiv3.gen.collateral.service.GetDocumentsResponse;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class MarketCenterCollateralData {
    public List categories;
    public GetDocumentsResponse documents;
    public Map templatesData;

    public MarketCenterCollateralData(List categories, GetDocumentsResponse documents, Map templatesData) {
        this.categories = categories;
        this.documents = documents;
        this.templatesData = templatesData;
    }

    public final List getCategories() {
        return this.categories;
    }

    public final GetDocumentsResponse getDocuments() {
        return this.documents;
    }

    public final Map getTemplatesData() {
        return this.templatesData;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarketCenterCollateralData)) {
            return false;
        }
        MarketCenterCollateralData marketCenterCollateralData = (MarketCenterCollateralData) obj;
        // Each pair is compared null-safely, so two instances whose fields are all null are equal.
        if (!Intrinsics.areEqual(this.categories, marketCenterCollateralData.categories) || !Intrinsics.areEqual(this.documents, marketCenterCollateralData.documents) || !Intrinsics.areEqual(this.templatesData, marketCenterCollateralData.templatesData)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the fields as ((c * 31) + d) * 31 + t, with null counted as 0; for example, only
     * categories set with hash 2 gives 2 * 961 = 1922.
     */
    @Override
    public int hashCode() {
        List list = this.categories;
        int i = 0;
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        GetDocumentsResponse getDocumentsResponse = this.documents;
        int hashCode2 = (hashCode + (getDocumentsResponse == null ? 0 : getDocumentsResponse.hashCode())) * 31;
        Map map = this.templatesData;
        if (map != null) {
            i = map.hashCode();
        }
        return hashCode2 + i;
    }

    /**
     * The printed label is MarketCenterCollateralDataModel rather than the class name.
     */
    @Override
    public String toString() {
        List list = this.categories;
        GetDocumentsResponse getDocumentsResponse = this.documents;
        Map map = this.templatesData;
        return "MarketCenterCollateralDataModel(categories=" + list + ", documents=" + getDocumentsResponse + ", templatesData=" + map + ")";
    }
}
