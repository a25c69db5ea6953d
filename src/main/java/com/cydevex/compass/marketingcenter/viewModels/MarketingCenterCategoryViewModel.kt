/*
 * Holds the paged, filterable grid of marketing designs: templates by default, or the user's own
 * documents when showDocuments is set. Changing the format, sort or category selection resets page
 * and list, bumps listGeneration and calls refresh, which fetches through marketingCenterUseCase
 * and appends parsed items to the documents LiveData. Category selection lives in two forms kept
 * in step: DagNode trees with states 0 (selected), 1 (unselected) and 2 (partial), and
 * selectedKeys of category ids or category-plus-subcategory ids. fetchFilters fills the story/post
 * counts and per-category counts shown in labels. Deletions report through deleteStatus.
 */
package com.cydevex.compass.marketingcenter.viewModels

import androidx.lifecycle.LiveData

import apiv3.gen.collateral.collateralmodels.Category
import apiv3.gen.collateral.collateralmodels.PublishCategory
import apiv3.gen.collateral.service.GetDocumentsResponse
import apiv3.gen.collateral.service.GetFiltersResponse
import apiv3.gen.collateral.service.GetTemplatesResponse

import com.cydevex.corelibrary.models.Resource
import com.cydevex.corelibrary.models.User
import com.cydevex.corelibrary.utils.SingleLiveEvent

import unnamed.CollateralRequestFactory
import androidx.lifecycle.MutableLiveData
import unnamed.DagNode
import unnamed.DesignDataItem
import unnamed.DesignDataModel
import androidx.lifecycle.ViewModel
import unnamed.SessionHandler
import unnamed.SocialMediaAnalytics
import unnamed.isAllowedSymbol
import unnamed.normalize
import unnamed.orZero
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class MarketingCenterCategoryViewModel(private val marketingCenterUseCase: CollateralRequestFactory,
                                       private val sessionManager: SessionHandler,
                                       private var showDocuments: Boolean = false,
                                       private val categoryId: String? = null) : ViewModel() {
    /**
     * page is read by both fetches but never advanced here; callers move it with setCurrentPage
     * before calling refresh for the next page.
     */
    private var page = 0
    private var storyCount = 0
    private var postCount = 0
    private var sortOption = 0
    private var formatFilter = 0
    // Raised whenever the list is cleared for a new format, sort or category, so that a page asked
    // for before it is dropped when it arrives.
    private var listGeneration = 0

    /**
     * Stays null until getCategoryNodes builds it or updateCategoryNodes replaces it; while null,
     * getPublishCategories falls back to the constructor categoryId.
     */
    private var categoryNodes: List<DagNode>? = null

    /**
     * Pages are appended to this same list, so it grows across fetches until a reset replaces it
     * with an empty list.
     */
    private val documents = MutableLiveData<MutableList<DesignDataItem>?>(arrayListOf())

    private val loading = MutableLiveData(true)
    private val totalCount = MutableLiveData(0)

    private val errorEvent = SingleLiveEvent<Boolean>()
    /**
     * Second value is null only for the pending state set at the start of deleteDocument, so
     * (false, item) marks a failed delete rather than one still running.
     */
    private val deleteStatus = MutableLiveData<Pair<Boolean, DesignDataModel?>>(Pair(false, null))

    /**
     * Used until setScreenWidth is called; it only sizes grid cells in the parse methods.
     */
    private var screenWidth = 1060.0
    private var categories: ArrayList<Category?>? = arrayListOf()
    /**
     * Keyed by category id alone for a category, or category id followed directly by subcategory
     * id for a subcategory, the same scheme as selectedKeys.
     */
    private val categoryCounts = mutableMapOf<String?, Int?>()
    /**
     * Starts with the constructor categoryId, or an empty key when there is none, and is rebuilt
     * from node states on each updateCategoryNodes.
     */
    private val selectedKeys = mutableSetOf(categoryId ?: "")
    /**
     * Collects cleaned display names of the checked nodes only to pass to analytics.
     */
    private val searchKeywords = mutableSetOf("")

    fun getCurrentUser(): User? { return sessionManager.user }

    /**
     * Counts come from the last successful fetchFilters; with storyCount 3 and postCount 5 the
     * first label reads "Any Format (8)".
     */
    fun getFormatLabels() : List<String> {
        return listOf(
            "Any Format (${ storyCount + postCount })",
            "Story ($storyCount)",
            "Post ($postCount)"
        )
    }

    fun getSortLabels() : List<String> {
        return listOf(
            "Newest",
            "Alphabetical"
        )
    }

    fun getCount(): MutableLiveData<Int> { return totalCount }
    fun setScreenWidth(width: Double) { this.screenWidth = width }
    fun setCategories(categories: ArrayList<Category?>?) { this.categories = categories }
    fun getDocuments(): MutableLiveData<MutableList<DesignDataItem>?> { return this.documents }
    fun getLoadingStatus(): LiveData<Boolean> { return loading }
    fun getFormatFilter(): Int { return this.formatFilter }
    /**
     * Clearing the list before refresh, together with the generation bump, keeps rows from the old
     * filter out of the new list.
     */
    fun setFormatFilter(format: Int) {
        this.formatFilter = format
        page = 0
        documents.value = arrayListOf()
        listGeneration++
        refresh()
    }
    fun getSortOption(): Int { return this.sortOption }
    fun setSortOption(sort: Int) {
        this.sortOption = sort
        page = 0
        documents.value = arrayListOf()
        listGeneration++
        refresh()
    }
    fun getCurrentPage(): Int { return this.page }
    fun setCurrentPage(page: Int) { this.page = page }
    fun getSelectedKeys(): Set<String> { return selectedKeys }
    fun isShowingDocuments(): Boolean { return showDocuments }
    fun setShowingDocuments(show: Boolean) { this.showDocuments = show }
    fun getErrorEvent(): LiveData<Boolean> { return errorEvent }
    fun getDeleteStatus(): MutableLiveData<Pair<Boolean, DesignDataModel?>> { return deleteStatus }
    /**
     * A null list is not reported as empty.
     */
    val isListEmpty: Boolean get() { return documents.value != null && documents.value!!.size == 0 }

    /**
     * Re-derives node states from selectedKeys: with keys {"A", "Bx"}, node A becomes 0, node B
     * becomes 2 and its child x becomes 0, and every other child goes to 1, including children of
     * a selected parent.
     */
    fun updateSelectionStates(): List<DagNode> {
        categoryNodes?.forEach { cat ->
            var isChecked = false
            cat.children?.forEach {
                isChecked = isChecked || selectedKeys.contains(cat.value + it.value)
                val leafSelected = selectedKeys.contains(cat.value + it.value)
                it.state = if (leafSelected) 0 else 1
            }
            cat.state = when {
                selectedKeys.contains(cat.value) -> 0  // mark as selected
                isChecked -> 2 // display partial selection
                else -> 1
            }
        }
        // Before any nodes exist this returns a new empty list and changes nothing.
        return categoryNodes ?: ArrayList()
    }

    /**
     * Only the first call builds nodes and their labels from categories and categoryCounts; later
     * calls keep the existing labels and just reapply selectedKeys.
     */
    fun getCategoryNodes(): Collection<DagNode> {
        return if (categoryNodes == null) {
            categoryNodes = buildCategoryNodes()
            categoryNodes ?: ArrayList()
        } else {
            updateSelectionStates()
        }
    }

    /**
     * Turns node states into the category filter sent with template and filter requests.
     */
    private fun getPublishCategories(): List<PublishCategory> {
        val publishCategories = ArrayList<PublishCategory>()

        val categoryNodeList = categoryNodes
        if (categoryNodeList == null) { // No category nodes yet, use the initial category
            publishCategories.add(PublishCategory().apply { this.categoryID = this@MarketingCenterCategoryViewModel.categoryId })
            return publishCategories
        }

        // True when every top-level node is unselected, in which case every category and every
        // subcategory is requested, the same as having no filter.
        val allSubNodesSelected = categoryNodeList.count { it.state == 1 } == categoryNodeList.size

        if (allSubNodesSelected) {
            for (category in categoryNodeList) {
                publishCategories.add(PublishCategory().apply { this.categoryID = category.value })
                for (subcategory in category.children.orEmpty()) {
                    publishCategories.add(PublishCategory().apply {
                        this.categoryID = category.value
                        this.subcategoryID = subcategory.value
                    })
                }
            }
        } else {
            // A selected category is sent alone without its subcategories; a partial one sends one
            // entry per selected child; unselected categories are left out.
            for (category in categoryNodeList) {
                when {
                    category.state == 0 -> publishCategories.add(PublishCategory().apply { this.categoryID = category.value })
                    category.state == 2 -> category.children.orEmpty().filter { it.state == 0 }.forEach {
                        publishCategories.add(PublishCategory().apply {
                            this.categoryID = category.value
                            this.subcategoryID = it.value
                        })
                    }
                }
            }
        }

        return  publishCategories
    }

    /**
     * Labels read "Name (count)", with the count looked up under the same keys fetchFilters
     * writes.
     */
    private fun buildCategoryNodes(overrideSelection: Boolean = false): ArrayList<DagNode> {
        val categoryList = ArrayList<DagNode>()

        categories?.forEach { category ->
            val subCategories = ArrayList<DagNode>()

            val categoryNode = DagNode(
                displayText = "${category?.name.orEmpty()} (${categoryCounts[category?.id].orZero()})",
                value = category?.id.orEmpty(),
                state = if (categoryId == category?.id && !overrideSelection) 0 else 1,
                children = subCategories
            )
    
            category?.subcategories?.forEach {
                val categoryChildNode = DagNode(
                    displayText = "${it.name.orEmpty()} (${categoryCounts[category.id + it.id].orZero()})",
                    value = it.id.orEmpty(),
                    state = categoryNode.state
                )

                subCategories.add(categoryChildNode)
            }

            categoryList.add(categoryNode)
        }

        return categoryList
    }

    /**
     * Returns the current list unchanged on an empty response, otherwise adds one item per
     * document to it in place.
     */
    private fun parseDocuments(resource: Resource<*>): MutableList<DesignDataItem>? {
        val docs = documents.value
        val size = (resource.data as GetDocumentsResponse?)?.documents?.documents?.size.orZero()
        if (size == 0) {
            return docs
        }

        (resource.data as GetDocumentsResponse?)?.documents?.documents?.forEach {
            // Rewrites the thumbnail URL so the image handle is preceded by a PNG output segment;
            // a missing URL leaves url null.
            val url = it.thumbnail?.url?.let { imageUrl ->
                imageUrl.replace(it.thumbnail?.handle.orEmpty(), "/output=format:png,density:96/${it.thumbnail?.handle}") }

            // Calculate the width of the cells displaying images
            val cellWidth = (screenWidth - 60) / 2.0

            val dimensions = it.collateralDetails?.dimensions
            val width = dimensions?.width ?: cellWidth
            val height = dimensions?.length ?: cellWidth
            val ratio = height / width
            // With the default screen width of 1060, cellWidth is (1060 - 60) / 2 = 500.
            // Dimensions of 1000 wide x 500 long give ratio 0.5 and a cellHeight of 250. Missing
            // dimensions give ratio 1 and a 500 x 500 cell.
            val cellHeight = (cellWidth * ratio).toInt()

            val model = DesignDataModel(url, cellHeight, cellWidth.toInt(), it.title,
                "${it.metadata?.createdBy?.firstName} ${it.metadata?.createdBy?.lastName}",
                it.metadata?.updatedAt,
                true,
                it.id.orEmpty()
            )

            docs?.add(DesignDataItem(model))
        }

        return docs
    }

    private fun parseTemplates(resource: Resource<*>): MutableList<DesignDataItem>? {
        val docs = documents.value
        val size = (resource.data as GetTemplatesResponse?)?.templates?.templates?.size.orZero()
        if (size == 0) {
            return docs
        }

        (resource.data as GetTemplatesResponse?)?.templates?.templates?.forEach {
            val url = it.thumbnail?.url?.let { imageUrl ->
                imageUrl.replace(it.thumbnail?.handle.orEmpty(), "/output=format:png,density:96/${it.thumbnail?.handle}")
            }

            // Calculate the width of the cells displaying images
            val cellWidth = (screenWidth - 60) / 2.0

            val dimensions = it.collateralDetails?.dimensions
            val width = dimensions?.width ?: cellWidth
            val height = dimensions?.length ?: cellWidth
            val ratio = height / width
            val cellHeight = (cellWidth * ratio).toInt()

            val model = DesignDataModel(
                url, cellHeight, cellWidth.toInt(), it.title,
                "${it.metadata?.createdBy?.firstName} ${it.metadata?.createdBy?.lastName}",
                it.metadata?.updatedAt,
                true,
                it.id.orEmpty()
            )

            docs?.add(DesignDataItem(model))
        }

        return docs
    }

    fun refresh() {
        if (showDocuments) fetchDocuments() else fetchTemplates()
    }

    /**
     * The delete does not remove the item from documents; observers of deleteStatus get the item
     * back to act on.
     */
    fun deleteDocument(data: DesignDataModel) {
        this.deleteStatus.value = Pair(false, null) // Set false before sending request

        viewModelScope.launch {
            val response = marketingCenterUseCase.deleteDocument(getCurrentUser()?.personId, data.id)
            if (response.status == Resource.Status.SUCCESS) {
                deleteStatus.value = Pair(true, data) // Set true when done processing
            } else {
                deleteStatus.value = Pair(false, data) // Set false if request failed
            }
        }
    }

    /**
     * Fires the request and does not inspect its response or touch any LiveData.
     */
    fun generateDocument(designId: String?) {
        viewModelScope.launch {
            marketingCenterUseCase.generateDocument(designId)
        }
    }

    /**
     * Assigning categoryNodes first matters because the fetches started here build their category
     * filter from these node states.
     */
    fun updateCategoryNodes(categoryNodes: List<DagNode>) {
        this.categoryNodes = categoryNodes
        page = 0 // Reset back to page 0 when category changes
        documents.value = arrayListOf()
        listGeneration++
        refresh()
        // Filter counts refresh as well, but labels already built by getCategoryNodes are not
        // rebuilt from them.
        fetchFilters()

        selectedKeys.clear()
        searchKeywords.clear()

        categoryNodes.forEach {
            if (it.state == 0) {
                // Root is checked
                selectedKeys.add(it.value)
                // Since && binds tighter than ||, a character passes if it is a letter, or an
                // allowed symbol that is not a digit, so the count digits in the label never reach
                // the keywords.
                searchKeywords.add(it.displayText.filter {it.isLetter() || it.isAllowedSymbol() && !it.isDigit() }.toString())
            }

            it.children?.forEach { child ->
                if (child.state == 0) {
                    // Leaf is checked
                    selectedKeys.add(it.value + child.value)
                    searchKeywords.add(child.displayText.filter {it.isLetter() || it.isAllowedSymbol() && !it.isDigit() }.toString())
                }
            }
        }

        SocialMediaAnalytics.INSTANCE.trackCategoryFiltered(searchKeywords)
    }

    /**
     * Only changes node states and the format; nothing is fetched and selectedKeys is kept, so the
     * cleared states stick only if these nodes are then passed to updateCategoryNodes before
     * getCategoryNodes runs again.
     */
    fun resetSelection() {
        categoryNodes?.forEach {
            it.state = 1
            val leaves = it.children ?: listOf()
            leaves.forEach {
                it.state = 1
            }
        }

        formatFilter = 0
    }

    /**
     * The request sends no category filter; only page, sort and format narrow the documents.
     */
    fun fetchDocuments() {
        loading.value = true
        // Captured before the request so the check after it can tell whether a reset happened
        // while it was in flight.
        val generation = listGeneration

        viewModelScope.launch {
            val response = marketingCenterUseCase.getDocuments(getCurrentUser()?.personId,
                page, sortOption, formatFilter)
            if (generation != listGeneration) return@launch
            // Statuses other than SUCCESS and ERROR are ignored, leaving loading true.
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    documents.value = parseDocuments(response)
                    loading.value = false // Set false when done processing
                    // totalCount is the server total across all pages, not the size of the list
                    // held here.
                    totalCount.value = (response.data as GetDocumentsResponse?)?.documents?.totalResults.orZero()
                }
                Resource.Status.ERROR -> {
                    loading.value = false
                    errorEvent.value = true
                }

                else -> {}
            }
        }
    }

    /**
     * Results are not checked against listGeneration, so a slower earlier response can overwrite
     * counts from a later one.
     */
    fun fetchFilters() {
        viewModelScope.launch {
            // Documents are counted without a category filter; templates use the current node
            // selection.
            val response = marketingCenterUseCase.getFilters(if (showDocuments) null else getPublishCategories())
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    // Counts are reset only on success, so a failed request keeps the previous
                    // labels.
                    storyCount = 0
                    postCount = 0

                    (response.data as GetFiltersResponse?)?.filters?.socialMediaFormatFilters?.forEach {
                        // Any format filter whose name does not normalize to match "Story" is
                        // counted as a post.
                        if (it.filterDisplayName?.normalize() == "Story".normalize()) {
                            storyCount += it.filterResultCount.orZero()
                        } else {
                            postCount += it.filterResultCount.orZero()
                        }
                    }

                    (response.data as GetFiltersResponse?)?.filters?.categoryFilters?.forEach {
                        // Only the first filterValue entry makes the key; with no subcategoryID
                        // the key is the bare category id, matching the category-level lookup in
                        // buildCategoryNodes. Old entries are overwritten, never cleared.
                        categoryCounts[it.filterValue?.get(0)?.categoryID.orEmpty() +
                                               it.filterValue?.get(0)?.subcategoryID.orEmpty()
                        ] = it.filterResultCount.orZero()
                    }
                }

                else -> {}
            }
        }
    }

    fun fetchTemplates() {
        loading.value = true
        val generation = listGeneration

        viewModelScope.launch {
            val response = marketingCenterUseCase.getTemplates(getCurrentUser()?.personId,
                page, getPublishCategories(), sortOption, formatFilter)
            if (generation != listGeneration) return@launch
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    documents.value = parseTemplates(response)
                    loading.value = false // Set false when done processing
                    totalCount.value = (response.data as GetTemplatesResponse?)?.templates?.totalResults.orZero()
                }
                Resource.Status.ERROR -> {
                    loading.value = false
                    errorEvent.value = true
                }

                else -> {}
            }
        }
    }
}
