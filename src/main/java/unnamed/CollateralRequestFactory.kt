/*
 * Builds the marketing center's collateral requests and hands each one to
 * MarketingCenterRepository, returning the repository's Resource unchanged. It covers filters,
 * document and template pages, document generation and deletion. Document and template pages are
 * set up the same way: 25 items per page, one descending sort, the social channel only, person
 * enrichment, and orientations chosen from a format code by orientations. No state is kept between
 * calls, so the methods can be called in any order.
 */
package unnamed

import apiv3.gen.collateral.collateralmodels.Channel
import apiv3.gen.collateral.collateralmodels.CollateralEnrichOptions
import apiv3.gen.collateral.collateralmodels.CollateralFilterType
import apiv3.gen.collateral.collateralmodels.CollateralType
import apiv3.gen.collateral.collateralmodels.CollateralsFilterQuery
import apiv3.gen.collateral.collateralmodels.CollateralsSort
import apiv3.gen.collateral.collateralmodels.CollateralsSortableFields
import apiv3.gen.collateral.collateralmodels.Orientation
import apiv3.gen.collateral.collateralmodels.PublishCategory
import apiv3.gen.collateral.service.DeleteDocumentRequest
import apiv3.gen.collateral.service.GetDocumentsRequest
import apiv3.gen.collateral.service.GetFiltersRequest
import apiv3.gen.collateral.service.GetTemplatesRequest
import apiv3.gen.common.application.Pagination
import apiv3.gen.contentgenerator.service.GenerateDocumentRequest
import com.cydevex.compass.marketingcenter.repository.MarketingCenterRepository
import com.cydevex.corelibrary.models.Resource

/**
 * Builds collateral requests and hands them to the repository (the marketing center's use case).
 */
class CollateralRequestFactory(val repository: MarketingCenterRepository) {
    /**
     * The format codes that orientations matches formatType against; any other value selects all
     * four orientations.
     */
    val codeStory = 1
    val codeSquare = 2

    suspend fun getMetadata(): Resource<MarketCenterCollateralData> = repository.fetchMarketingCenterCollaterals()

    /**
     * A non-empty category list asks for the template filters of those categories, while a null or
     * empty list asks for document filters. Orientations are always all four here, whatever format
     * is in use.
     */
    suspend fun getFilters(list: List<PublishCategory>?): Resource<Any?> {
        val getFiltersRequest = GetFiltersRequest()
        getFiltersRequest.filterQuery = CollateralsFilterQuery()
        getFiltersRequest.filterQuery?.orientations = listOf(Orientation.HORIZONTAL, Orientation.SQUARE, Orientation.VERTICAL, Orientation.STORY)
        getFiltersRequest.filterQuery?.channelTypes = listOf(Channel.SOCIAL)
        if (!list.isNullOrEmpty()) {
            getFiltersRequest.filterQuery?.publishCategories = list
            getFiltersRequest.filterQuery?.collateralTypes = listOf(CollateralType.TEMPLATE)
        } else {
            getFiltersRequest.filterQuery?.collateralTypes = listOf(CollateralType.DOCUMENT)
        }
        getFiltersRequest.filterTypes = listOf(CollateralFilterType.CATEGORY, CollateralFilterType.SOCIAL_MEDIA_FORMAT)
        return repository.fetchFilters(getFiltersRequest)
    }

    suspend fun deleteDocument(userId: String?, documentId: String?): Resource<Any?> {
        val deleteDocumentRequest = DeleteDocumentRequest()
        deleteDocumentRequest.documentID = documentId
        deleteDocumentRequest.userID = userId
        // The document id goes into both the repository's path argument and the request body.
        return repository.deleteDocument(documentId, deleteDocumentRequest)
    }

    suspend fun getDocuments(userId: String?, page: Int, sortType: Int, formatType: Int): Resource<Any?> {
        val getDocumentsRequest = GetDocumentsRequest()
        getDocumentsRequest.pagination = Pagination()
        getDocumentsRequest.pagination?.limit = 25
        // Pages are zero-based: page 0 skips nothing, and page 2 skips 50 items and returns items
        // 50 to 74.
        getDocumentsRequest.pagination?.skip = page * 25
        // The sort list holds a single entry, which the next two lines fill in through get(0).
        getDocumentsRequest.sort = listOf(CollateralsSort())
        getDocumentsRequest.sort?.get(0)?.orderAsc = false
        // A sortType of 0 sorts by update time, and any other value sorts by title, both
        // descending because orderAsc is false.
        getDocumentsRequest.sort?.get(0)?.orderBy = if (sortType == 0) CollateralsSortableFields.UPDATED_AT else CollateralsSortableFields.TITLE
        getDocumentsRequest.filterQuery = CollateralsFilterQuery()
        getDocumentsRequest.enrichOptions = setOf(CollateralEnrichOptions.PERSON)
        getDocumentsRequest.filterQuery?.orientations = orientations(formatType)
        getDocumentsRequest.filterQuery?.channelTypes = listOf(Channel.SOCIAL)
        getDocumentsRequest.userID = userId
        return repository.fetchDocuments(getDocumentsRequest)
    }

    suspend fun getTemplates(userId: String?, page: Int, categories: List<PublishCategory>?, sortType: Int, formatType: Int): Resource<Any?> {
        val getTemplatesRequest = GetTemplatesRequest()
        getTemplatesRequest.pagination = Pagination()
        getTemplatesRequest.pagination?.limit = 25
        getTemplatesRequest.pagination?.skip = page * 25
        getTemplatesRequest.sort = listOf(CollateralsSort())
        getTemplatesRequest.sort?.get(0)?.orderAsc = false
        getTemplatesRequest.sort?.get(0)?.orderBy = if (sortType == 0) CollateralsSortableFields.UPDATED_AT else CollateralsSortableFields.TITLE
        getTemplatesRequest.filterQuery = CollateralsFilterQuery()
        getTemplatesRequest.enrichOptions = setOf(CollateralEnrichOptions.PERSON)
        getTemplatesRequest.filterQuery?.orientations = orientations(formatType)
        getTemplatesRequest.filterQuery?.channelTypes = listOf(Channel.SOCIAL)
        // Categories pass through as given, null included, with no empty-list check as in
        // getFilters.
        getTemplatesRequest.filterQuery?.publishCategories = categories
        getTemplatesRequest.userID = userId
        return repository.fetchTemplates(getTemplatesRequest)
    }

    suspend fun generateDocument(templateId: String?): Resource<Any?> {
        val generateDocumentRequest = GenerateDocumentRequest()
        // Asks for the generated document's image to be ready in the answer.
        generateDocumentRequest.waitForThumbnail = true
        generateDocumentRequest.templateId = templateId
        return repository.generateDocument(generateDocumentRequest)
    }

    /**
     * formatType 1 (codeStory) gives STORY only. formatType 2 (codeSquare) gives the three
     * non-story orientations. Any other value, such as 0, gives all four.
     */
    private fun orientations(formatType: Int): List<Orientation> = when (formatType) {
        codeStory -> listOf(Orientation.STORY)
        codeSquare -> listOf(Orientation.HORIZONTAL, Orientation.SQUARE, Orientation.VERTICAL)
        else -> listOf(Orientation.HORIZONTAL, Orientation.SQUARE, Orientation.VERTICAL, Orientation.STORY)
    }
}
