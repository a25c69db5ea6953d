/*
 * Turns the callback-style calls of the two injected clients into suspend functions that resume
 * with a Resource holding either the call's result or its error. Most public methods forward a
 * caller-built request one to one. fetchMarketingCenterCollaterals instead builds its own fixed
 * requests and starts the documents and categories calls together on the IO dispatcher. It then
 * starts one templates call for each active, mobile-visible category and merges what succeeded
 * into one MarketCenterCollateralData. Only when the category and document calls both fail does it
 * return an error; other partial failures still give a success with the missing parts left empty
 * or null.
 */
package com.cydevex.compass.marketingcenter.repository

import apiv3.gen.collateral.collateralmodels.Category
import apiv3.gen.collateral.collateralmodels.Channel
import apiv3.gen.collateral.collateralmodels.CollateralEnrichOptions
import apiv3.gen.collateral.collateralmodels.CollateralsFilterQuery
import apiv3.gen.collateral.collateralmodels.CollateralsSort
import apiv3.gen.collateral.collateralmodels.CollateralsSortableFields
import apiv3.gen.collateral.collateralmodels.PublishCategory
import apiv3.gen.collateral.collateralmodels.Templates
import apiv3.gen.collateral.service.DeleteDocumentRequest
import apiv3.gen.collateral.service.GetCategoriesRequest
import apiv3.gen.collateral.service.GetCategoriesResponse
import apiv3.gen.collateral.service.GetDocumentsRequest
import apiv3.gen.collateral.service.GetDocumentsResponse
import apiv3.gen.collateral.service.GetFiltersRequest
import apiv3.gen.collateral.service.GetTemplatesRequest
import apiv3.gen.collateral.service.GetTemplatesResponse
import apiv3.gen.common.application.Pagination
import apiv3.gen.contentgenerator.service.GenerateDocumentRequest
import com.cydevex.corelibrary.models.Resource
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import unnamed.ContentGeneratorClient
import unnamed.MarketingApi
import unnamed.MarketCenterCollateralData

class MarketingCenterRepository(
    private val collateralService: MarketingApi,
    private val contentGenerationService: ContentGeneratorClient) {
    /**
     * A null id is sent as an empty string rather than rejected. The subscription's onNext resumes
     * with Resource.success wrapping value.result, and onError resumes with Resource.error, so a
     * failed call reaches the caller as a status, not a thrown exception.
     */
    suspend fun deleteDocument(id: String?, request: DeleteDocumentRequest): Resource<Any?> {
        return suspendCoroutine { continuation ->
            collateralService.deleteDocument(id ?: "", request).subscribe(
                onNext = { value -> continuation.resume(Resource.success(value.result)) },
                onError = { error -> continuation.resume(Resource.error(error)) }
            )
        }
    }

    /**
     * The success data is typed Any?, so callers cast it; fetchMarketingCenterCollaterals treats
     * it as GetDocumentsResponse.
     */
    suspend fun fetchDocuments(request: GetDocumentsRequest): Resource<Any?> {
        return suspendCoroutine { continuation ->
            collateralService.fetchDocuments(request).subscribe(
                onNext = { value -> continuation.resume(Resource.success(value.result)) },
                onError = { error -> continuation.resume(Resource.error(error)) }
            )
        }
    }

    suspend fun fetchFilters(request: GetFiltersRequest): Resource<Any?> {
        return suspendCoroutine { continuation ->
            collateralService.fetchFilters(request).subscribe(
                onNext = { value -> continuation.resume(Resource.success(value.result)) },
                onError = { error -> continuation.resume(Resource.error(error)) }
            )
        }
    }

    /**
     * The result is a success with whatever could be loaded, or an error only when the category
     * and document calls both report ERROR.
     */
    suspend fun fetchMarketingCenterCollaterals(): Resource<MarketCenterCollateralData> {
        return withContext(Dispatchers.IO) {
            // Both calls are started before either is awaited, so they run at the same time;
            // awaiting categories first does not delay the documents call.
            val documentResponseDeferred =
                async { fetchDocuments(buildDocumentsRequest()) }
            val categoriesResultDeferred =
                async { getCollateralCategories(GetCategoriesRequest()) }
            val categoriesResource = categoriesResultDeferred.await()
            val documentResponseResource = documentResponseDeferred.await()

            val validCategories = mutableListOf<Category>()
            val categoryTemplatesMap = mutableMapOf<String, Templates?>()
            // Starts true and is cleared by the first successful templates call; when no category
            // qualifies, no call runs and it stays true.
            var allTemplateApiCallsFailed = true
            // Keyed by the category id string, so each category has at most one pending templates
            // call.
            val collateralTemplatesDeferred = mutableMapOf<String, Deferred<Resource<Any?>>>()

            if (categoriesResource.status == Resource.Status.SUCCESS) {
                val categories =
                    (categoriesResource.data as GetCategoriesResponse?)?.categories
                categories?.forEach { category ->
                    // Only considering the Active collateral categories and
                    // those which are visible to the user.
                    if (category.carouselIsActive == true && category.carouselAvailableOnMobile == true) {
                        validCategories.add(category)
                        val categoryId = category.id.toString()
                        // Launched inside the loop and awaited only after it, so all per-category
                        // template requests run in parallel inside the withContext scope.
                        collateralTemplatesDeferred[categoryId] = async {
                            fetchTemplates(buildTemplatesRequest(categoryId))
                        }
                    }
                }
            }
            // All calls must finish first, because getCompleted throws on a Deferred that has not
            // completed.
            collateralTemplatesDeferred.values.awaitAll()
            collateralTemplatesDeferred.forEach { (categoryId, deferred) ->
                val resource = deferred.getCompleted()
                // A failed call, or a success whose templates are null, adds nothing to the map,
                // so a category in validCategories may have no entry.
                if (resource.status == Resource.Status.SUCCESS) {
                    allTemplateApiCallsFailed = false
                    val templatesResponse =
                        (resource.data as GetTemplatesResponse?)?.templates
                    templatesResponse?.let {
                        categoryTemplatesMap[categoryId] = it
                    }
                }
            }
            // Example: the categories call errors, so no template calls start and the flag stays
            // true; if documents also error, the error is returned. If categories succeed with
            // zero valid entries and documents fail, a success with empty lists is returned
            // instead.
            if (allTemplateApiCallsFailed
                && categoriesResource.status == Resource.Status.ERROR
                && documentResponseResource.status == Resource.Status.ERROR) {
                return@withContext Resource.error(Throwable("API calls failed for Get Collaterals"))
            }

            // A failed documents call gives null here, so the caller still receives the categories
            // and templates.
            val documentsResponse =
                if (documentResponseResource.status == Resource.Status.SUCCESS)
                    documentResponseResource.data as GetDocumentsResponse?
                else null
            return@withContext Resource.success(
                MarketCenterCollateralData(
                    validCategories,
                    documentsResponse,
                    categoryTemplatesMap
                )
            )
        }
    }

    /**
     * Same wrapping as fetchDocuments; callers cast the success data, here to
     * GetTemplatesResponse.
     */
    suspend fun fetchTemplates(request: GetTemplatesRequest): Resource<Any?> {
        return suspendCoroutine { continuation ->

            collateralService.fetchTemplates(request).subscribe(
                onNext = { value -> continuation.resume(Resource.success(value.result)) },
                onError = { error -> continuation.resume(Resource.error(error)) }
            )
        }
    }

    /**
     * Uses the content generator client instead of the collateral client and passes null as its
     * second argument; results are wrapped in the same success/error form.
     */
    suspend fun generateDocument(request: GenerateDocumentRequest): Resource<Any?> {
        return suspendCoroutine { continuation ->

            contentGenerationService.generateDocument(request, null).subscribe(
                onNext = { value -> continuation.resume(Resource.success(value.result)) },
                onError = { error -> continuation.resume(Resource.error(error)) }
            )
        }
    }

    /**
     * Private because fetchMarketingCenterCollaterals is its only user; the data is cast there to
     * GetCategoriesResponse.
     */
    private suspend fun getCollateralCategories(request: GetCategoriesRequest): Resource<Any?> {
        return suspendCoroutine { continuation ->

            collateralService.fetchCategories(request).subscribe(
                onNext = { value -> continuation.resume(Resource.success(value.result)) },
                onError = { error -> continuation.resume(Resource.error(error)) }
            )
        }
    }

    /**
     * Fixed query for the collateral screen: SOCIAL channel only, ascending by UPDATED_AT, PERSON
     * enrichment, and the first page of up to 5 documents.
     */
    private fun buildDocumentsRequest() : GetDocumentsRequest {
        return GetDocumentsRequest().apply {
            filterQuery =
                CollateralsFilterQuery().apply {
                    channelTypes =
                        listOf(
                            Channel.SOCIAL
                        )
                }
            sort =
                listOf(
                    CollateralsSort().apply {
                        orderAsc = true
                        orderBy =
                            CollateralsSortableFields.UPDATED_AT
                    }
                )
            enrichOptions = setOf(CollateralEnrichOptions.PERSON)
            pagination =
                Pagination().apply {
                    // skip 0 with limit 5 asks for items 1 to 5 of the sorted list.
                    skip = 0
                    limit = 5
                }
        }
    }

    /**
     * Same filter, sort, enrichment and paging as buildDocumentsRequest, plus a publishCategories
     * filter with a single entry carrying categoryId, so each call asks only for that category's
     * templates.
     */
    private fun buildTemplatesRequest(categoryId: String) : GetTemplatesRequest {
        return GetTemplatesRequest().apply {
            filterQuery =
                CollateralsFilterQuery().apply {
                    channelTypes =
                        listOf(
                            Channel.SOCIAL
                        )
                    publishCategories =
                        listOf(
                            PublishCategory().apply {
                                this.categoryID = categoryId
                            }
                        )
                }
            sort =
                listOf(
                    CollateralsSort().apply {
                        orderAsc = true
                        orderBy =
                            CollateralsSortableFields.UPDATED_AT
                    }
                )
            enrichOptions = setOf(CollateralEnrichOptions.PERSON)
            pagination =
                Pagination().apply {
                    // The limit applies per category, so each category in the map holds at most 5
                    // templates from its own call.
                    skip = 0
                    limit = 5
                }
        }
    }
}
