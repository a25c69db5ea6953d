package unnamed;

import apiv3.gen.collateral.collateralmodels.Channel;
import apiv3.gen.collateral.collateralmodels.CollateralEnrichOptions;
import apiv3.gen.collateral.collateralmodels.CollateralFilterType;
import apiv3.gen.collateral.collateralmodels.CollateralType;
import apiv3.gen.collateral.collateralmodels.CollateralsFilterQuery;
import apiv3.gen.collateral.collateralmodels.CollateralsSort;
import apiv3.gen.collateral.collateralmodels.CollateralsSortableFields;
import apiv3.gen.collateral.collateralmodels.Orientation;
import apiv3.gen.collateral.service.DeleteDocumentRequest;
import apiv3.gen.collateral.service.GetDocumentsRequest;
import apiv3.gen.collateral.service.GetFiltersRequest;
import apiv3.gen.collateral.service.GetTemplatesRequest;
import apiv3.gen.common.application.Pagination;
import apiv3.gen.contentgenerator.service.GenerateDocumentRequest;

import com.cydevex.compass.marketingcenter.repository.MarketingCenterRepository;

import java.util.List;

/**
 * Builds collateral requests and hands them to the repository. Methods take a Continuation and
 * return Object, following the Kotlin suspending-call convention: the result may be the suspension
 * marker instead of a value.
 */
public final class CollateralRequestFactory {
    public final int codeSquare;
    public final int codeStory;
    public final MarketingCenterRepository repository;

    public CollateralRequestFactory(MarketingCenterRepository marketingCenterRepository) {
        Intrinsics.checkNotNullParameter(marketingCenterRepository, "marketingCenterRepository");
        this.repository = marketingCenterRepository;
        // formatType codes for getDocuments and getTemplates: 1 means story only, and 2 means
        // horizontal, square and vertical. Any other value, such as 0, means all four
        // orientations.
        this.codeStory = 1;
        this.codeSquare = 2;
    }

    public final Object getMetadata(Continuation continuation) {
        return this.repository.fetchMarketingCenterCollaterals(continuation);
    }

    /**
     * A null or empty list requests DOCUMENT filters with no category restriction. A non-empty
     * list requests TEMPLATE filters limited to those categories. Either way, all four
     * orientations and the SOCIAL channel apply.
     */
    public final Object getFilters(List list, Continuation continuation) {
        GetFiltersRequest getFiltersRequest = new GetFiltersRequest();
        // The query must exist before the following steps, which write into it.
        getFiltersRequest.setFilterQuery(new CollateralsFilterQuery());
        CollateralsFilterQuery filterQuery = getFiltersRequest.getFilterQuery();
        if (filterQuery != null) {
            filterQuery.setOrientations(xl0.n(new Orientation[]{Orientation.HORIZONTAL, Orientation.SQUARE, Orientation.VERTICAL, Orientation.STORY}));
        }
        CollateralsFilterQuery filterQuery2 = getFiltersRequest.getFilterQuery();
        if (filterQuery2 != null) {
            filterQuery2.setChannelTypes(wl0.e(Channel.SOCIAL));
        }
        if (!(list == null || list.isEmpty())) {
            CollateralsFilterQuery filterQuery3 = getFiltersRequest.getFilterQuery();
            if (filterQuery3 != null) {
                filterQuery3.setPublishCategories(list);
            }
            CollateralsFilterQuery filterQuery4 = getFiltersRequest.getFilterQuery();
            if (filterQuery4 != null) {
                filterQuery4.setCollateralTypes(wl0.e(CollateralType.TEMPLATE));
            }
        } else {
            CollateralsFilterQuery filterQuery5 = getFiltersRequest.getFilterQuery();
            if (filterQuery5 != null) {
                filterQuery5.setCollateralTypes(wl0.e(CollateralType.DOCUMENT));
            }
        }
        // Asks only for category and social-media-format filter values.
        getFiltersRequest.setFilterTypes(xl0.n(new CollateralFilterType[]{CollateralFilterType.CATEGORY, CollateralFilterType.SOCIAL_MEDIA_FORMAT}));
        return this.repository.fetchFilters(getFiltersRequest, continuation);
    }

    /**
     * documentId goes both into the request and into the repository's first argument. userId goes
     * only into the request.
     */
    public final Object deleteDocument(String userId, String documentId, Continuation continuation) {
        DeleteDocumentRequest deleteDocumentRequest = new DeleteDocumentRequest();
        deleteDocumentRequest.setDocumentID(documentId);
        deleteDocumentRequest.setUserID(userId);
        return this.repository.deleteDocument(documentId, deleteDocumentRequest, continuation);
    }

    /**
     * Page size is fixed at 25 for every request; only page varies.
     */
    public final Object getDocuments(String userId, int page, int sortType, int formatType, Continuation continuation) {
        GetDocumentsRequest getDocumentsRequest = new GetDocumentsRequest();
        getDocumentsRequest.setPagination(new Pagination());
        Pagination pagination = getDocumentsRequest.getPagination();
        if (pagination != null) {
            pagination.setPageSize(h20.c(25));
        }
        Pagination pagination2 = getDocumentsRequest.getPagination();
        if (pagination2 != null) {
            pagination2.setPage(h20.c(page));
        }
        // One descending sort entry. sortType 0 orders by UPDATED_AT; any other value orders by
        // TITLE.
        getDocumentsRequest.setSort(wl0.e(new CollateralsSort()));
        List sortList = getDocumentsRequest.getSort();
        CollateralsSort collateralsSort = sortList != null ? (CollateralsSort) sortList.get(0) : null;
        if (collateralsSort != null) {
            collateralsSort.setOrderAsc(h20.a(false));
        }
        List sortList2 = getDocumentsRequest.getSort();
        CollateralsSort collateralsSort2 = sortList2 != null ? (CollateralsSort) sortList2.get(0) : null;
        if (collateralsSort2 != null) {
            collateralsSort2.setOrderBy(sortType == 0 ? CollateralsSortableFields.UPDATED_AT : CollateralsSortableFields.TITLE);
        }
        // A fresh query replaces any earlier one, so every filter setting must come after this
        // line.
        getDocumentsRequest.setFilterQuery(new CollateralsFilterQuery());
        // PERSON enrichment is requested on every call.
        getDocumentsRequest.setEnrichOptions(z96.d(CollateralEnrichOptions.PERSON));
        if (formatType == this.codeStory) {
            CollateralsFilterQuery filterQuery = getDocumentsRequest.getFilterQuery();
            if (filterQuery != null) {
                filterQuery.setOrientations(wl0.e(Orientation.STORY));
            }
        } else if (formatType == this.codeSquare) {
            CollateralsFilterQuery filterQuery2 = getDocumentsRequest.getFilterQuery();
            if (filterQuery2 != null) {
                filterQuery2.setOrientations(xl0.n(new Orientation[]{Orientation.HORIZONTAL, Orientation.SQUARE, Orientation.VERTICAL}));
            }
        } else {
            CollateralsFilterQuery filterQuery3 = getDocumentsRequest.getFilterQuery();
            if (filterQuery3 != null) {
                filterQuery3.setOrientations(xl0.n(new Orientation[]{Orientation.HORIZONTAL, Orientation.SQUARE, Orientation.VERTICAL, Orientation.STORY}));
            }
        }
        CollateralsFilterQuery filterQuery4 = getDocumentsRequest.getFilterQuery();
        if (filterQuery4 != null) {
            filterQuery4.setChannelTypes(wl0.e(Channel.SOCIAL));
        }
        getDocumentsRequest.setUserID(userId);
        return this.repository.fetchDocuments(getDocumentsRequest, continuation);
    }

    /**
     * Built the same way as getDocuments, plus publishCategories set to categories as given, null
     * included.
     */
    public final Object getTemplates(String userId, int page, List categories, int sortType, int formatType, Continuation continuation) {
        GetTemplatesRequest getTemplatesRequest = new GetTemplatesRequest();
        getTemplatesRequest.setPagination(new Pagination());
        Pagination pagination = getTemplatesRequest.getPagination();
        if (pagination != null) {
            pagination.setPageSize(h20.c(25));
        }
        Pagination pagination2 = getTemplatesRequest.getPagination();
        if (pagination2 != null) {
            pagination2.setPage(h20.c(page));
        }
        getTemplatesRequest.setSort(wl0.e(new CollateralsSort()));
        List sortList = getTemplatesRequest.getSort();
        CollateralsSort collateralsSort = sortList != null ? (CollateralsSort) sortList.get(0) : null;
        if (collateralsSort != null) {
            collateralsSort.setOrderAsc(h20.a(false));
        }
        List sortList2 = getTemplatesRequest.getSort();
        CollateralsSort collateralsSort2 = sortList2 != null ? (CollateralsSort) sortList2.get(0) : null;
        if (collateralsSort2 != null) {
            collateralsSort2.setOrderBy(sortType == 0 ? CollateralsSortableFields.UPDATED_AT : CollateralsSortableFields.TITLE);
        }
        // A fresh query replaces any earlier one, so orientations, channel and categories must be
        // set after this line.
        getTemplatesRequest.setFilterQuery(new CollateralsFilterQuery());
        getTemplatesRequest.setEnrichOptions(z96.d(CollateralEnrichOptions.PERSON));
        if (formatType == this.codeStory) {
            CollateralsFilterQuery filterQuery = getTemplatesRequest.getFilterQuery();
            if (filterQuery != null) {
                filterQuery.setOrientations(wl0.e(Orientation.STORY));
            }
        } else if (formatType == this.codeSquare) {
            CollateralsFilterQuery filterQuery2 = getTemplatesRequest.getFilterQuery();
            if (filterQuery2 != null) {
                filterQuery2.setOrientations(xl0.n(new Orientation[]{Orientation.HORIZONTAL, Orientation.SQUARE, Orientation.VERTICAL}));
            }
        } else {
            CollateralsFilterQuery filterQuery3 = getTemplatesRequest.getFilterQuery();
            if (filterQuery3 != null) {
                filterQuery3.setOrientations(xl0.n(new Orientation[]{Orientation.HORIZONTAL, Orientation.SQUARE, Orientation.VERTICAL, Orientation.STORY}));
            }
        }
        CollateralsFilterQuery filterQuery4 = getTemplatesRequest.getFilterQuery();
        if (filterQuery4 != null) {
            filterQuery4.setChannelTypes(wl0.e(Channel.SOCIAL));
        }
        CollateralsFilterQuery filterQuery5 = getTemplatesRequest.getFilterQuery();
        if (filterQuery5 != null) {
            filterQuery5.setPublishCategories(categories);
        }
        getTemplatesRequest.setUserID(userId);
        return this.repository.fetchTemplates(getTemplatesRequest, continuation);
    }

    public final Object generateDocument(String templateId, Continuation continuation) {
        GenerateDocumentRequest generateDocumentRequest = new GenerateDocumentRequest();
        // Asks for both a preview and an image of the generated document.
        generateDocumentRequest.setGeneratePreview(h20.a(true));
        generateDocumentRequest.setGenerateImage(h20.a(true));
        generateDocumentRequest.setTemplateID(templateId);
        return this.repository.generateDocument(generateDocumentRequest, continuation);
    }
}
