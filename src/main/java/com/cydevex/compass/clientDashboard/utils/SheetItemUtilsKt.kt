/*
 * Builds the option lists for the client dashboard's selection sheets, each as a function value
 * that takes the current selection and returns fresh SheetItem lists on every call. Labels come
 * from Context string resources, through SORT_ORDER.nameRes or through the mappers' stringRes and
 * label lookups, while the facet-based lists take their labels from facet fields. Each item also
 * carries a value string: the SORT_ORDER value, a numeric code or a facet id. Single-choice lists
 * set itemIsSelected by equality with one current value; multi-choice lists use set membership.
 * Nothing is cached or shared between calls, so callers must pass the current state each time to
 * get correct selection flags.
 */
package com.cydevex.compass.clientDashboard.utils

import android.content.Context
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.dashboardcommon.CollaboratorFacet
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.dashboardcommon.CollectionFacet
import apiv3.gen.search.search.SORT_ORDER
import com.cydevex.compass.R
import com.cydevex.compass.common.models.SheetItem
import unnamed.CommentSortMapper
import unnamed.FavoriteSortMapper
import unnamed.ListingFilterOptionsMapper
import unnamed.ListingFilterStatusMapper
import unnamed.nameRes

/**
 * Nine saved-search sort options in fixed display order, each valued by its SORT_ORDER value
 * converted with toString. At most one item is selected, the one equal to sortOrder. A sortOrder
 * outside these nine, such as BOARD_MOST_RECENT, yields a list with nothing selected.
 */
internal val savedSearchSortSheetItems: (Context, SORT_ORDER) -> List<SheetItem> = { context, sortOrder ->
    listOf(
        SheetItem(
            context.getString(SORT_ORDER.L1_SCORE_CONSUMER_DOWN.nameRes),
            SORT_ORDER.L1_SCORE_CONSUMER_DOWN.value.toString(),
            itemIsSelected = sortOrder == SORT_ORDER.L1_SCORE_CONSUMER_DOWN
        ),
        SheetItem(
            context.getString(SORT_ORDER.LISTING_ID_SHAS.nameRes),
            SORT_ORDER.LISTING_ID_SHAS.value.toString(),
            itemIsSelected = sortOrder == SORT_ORDER.LISTING_ID_SHAS
        ),
        SheetItem(
            context.getString(SORT_ORDER.LAST_PRICE_STATUS_CHANGE.nameRes),
            SORT_ORDER.LAST_PRICE_STATUS_CHANGE.value.toString(),
            itemIsSelected = sortOrder == SORT_ORDER.LAST_PRICE_STATUS_CHANGE
        ),
        SheetItem(
            context.getString(SORT_ORDER.LIST_DATE_DOWN.nameRes),
            SORT_ORDER.LIST_DATE_DOWN.value.toString(),
            itemIsSelected = sortOrder == SORT_ORDER.LIST_DATE_DOWN
        ),
        SheetItem(
            context.getString(SORT_ORDER.PROXIMITY.nameRes),
            SORT_ORDER.PROXIMITY.value.toString(),
            itemIsSelected = sortOrder == SORT_ORDER.PROXIMITY
        ),
        SheetItem(
            context.getString(SORT_ORDER.PRICE_UP.nameRes),
            SORT_ORDER.PRICE_UP.value.toString(),
            itemIsSelected = sortOrder == SORT_ORDER.PRICE_UP
        ),
        SheetItem(
            context.getString(SORT_ORDER.PRICE_DOWN.nameRes),
            SORT_ORDER.PRICE_DOWN.value.toString(),
            itemIsSelected = sortOrder == SORT_ORDER.PRICE_DOWN
        ),
        SheetItem(
            context.getString(SORT_ORDER.ADDRESS.nameRes),
            SORT_ORDER.ADDRESS.value.toString(),
            itemIsSelected = sortOrder == SORT_ORDER.ADDRESS
        ),
        SheetItem(
            context.getString(SORT_ORDER.OPEN_HOUSE_UP.nameRes),
            SORT_ORDER.OPEN_HOUSE_UP.value.toString(),
            itemIsSelected = sortOrder == SORT_ORDER.OPEN_HOUSE_UP
        )
    )
}

/**
 * Three filter options with codes 0, 1 and 2, each labelled through
 * ListingFilterOptionsMapper.stringRes and valued by its code as a string. The item whose code
 * equals filter is selected, so a filter of 1 marks only the middle item, and any other number
 * selects none.
 */
internal val collectionsFilterSheetItems: (Context, Int) -> List<SheetItem> = { context, filter ->
    listOf(
        SheetItem(
            context.getString(ListingFilterOptionsMapper.stringRes(0)),
            "0",
            itemIsSelected = filter == 0
        ),
        SheetItem(
            context.getString(ListingFilterOptionsMapper.stringRes(1)),
            "1",
            itemIsSelected = filter == 1
        ),
        SheetItem(
            context.getString(ListingFilterOptionsMapper.stringRes(2)),
            "2",
            itemIsSelected = filter == 2
        )
    )
}

/**
 * A shorter sort list than savedSearchSortSheetItems, holding BOARD_MOST_RECENT and the two PRICE
 * orders, so a sortOrder such as PROXIMITY leaves every item unselected. Values are built the same
 * way, from SORT_ORDER value converted with toString.
 */
internal val collectionsSortSheetItems: (Context, SORT_ORDER) -> List<SheetItem> = { context, sortOrder ->
    listOf(
        SheetItem(
            context.getString(SORT_ORDER.BOARD_MOST_RECENT.nameRes),
            SORT_ORDER.BOARD_MOST_RECENT.value.toString(),
            itemIsSelected = sortOrder == SORT_ORDER.BOARD_MOST_RECENT
        ),
        SheetItem(
            context.getString(SORT_ORDER.PRICE_UP.nameRes),
            SORT_ORDER.PRICE_UP.value.toString(),
            itemIsSelected = sortOrder == SORT_ORDER.PRICE_UP
        ),
        SheetItem(
            context.getString(SORT_ORDER.PRICE_DOWN.nameRes),
            SORT_ORDER.PRICE_DOWN.value.toString(),
            itemIsSelected = sortOrder == SORT_ORDER.PRICE_DOWN
        )
    )
}

/**
 * Multi-select status list with two top-level codes, 0 and 1, plus one group item that holds codes
 * 2 to 5 as children, each child selected independently by set membership. The group's own value
 * is an empty string rather than a code, so it is told apart by that value and its children. For
 * example, statusFilters of {1, 2, 3, 4} selects item 1 and children 2, 3 and 4, but leaves the
 * group unselected because 5 is missing. An empty set selects nothing.
 */
internal val listingStatusSheetItems: (Context, Set<Int>) -> List<SheetItem> = { context, statusFilters ->
    listOf(
        SheetItem(
            ListingFilterStatusMapper.label(context, 0),
            "0",
            itemIsSelected = statusFilters.contains(0)
        ),
        SheetItem(
            ListingFilterStatusMapper.label(context, 1),
            "1",
            itemIsSelected = statusFilters.contains(1)
        ),
        // Groups statuses 2..5; selected only when every one of them is selected.
        SheetItem(
            context.getString(R.string.non_active),
            "",
            listOf(
                SheetItem(
                    ListingFilterStatusMapper.label(context, 2),
                    "2",
                    itemIsSelected = statusFilters.contains(2)
                ),
                SheetItem(
                    ListingFilterStatusMapper.label(context, 3),
                    "3",
                    itemIsSelected = statusFilters.contains(3)
                ),
                SheetItem(
                    ListingFilterStatusMapper.label(context, 4),
                    "4",
                    itemIsSelected = statusFilters.contains(4)
                ),
                SheetItem(
                    ListingFilterStatusMapper.label(context, 5),
                    "5",
                    itemIsSelected = statusFilters.contains(5)
                )
            ),
            statusFilters.containsAll(listOf(2,3,4,5))
        )
    )
}

/**
 * Six favorite sort options with codes 0 to 5, labelled through FavoriteSortMapper.stringRes and
 * valued by the code as a string. Only the item equal to sortField is selected. Code 6 exists in
 * the mapper but has no item here, so a sortField of 6 selects nothing.
 */
internal val favoritesSortSheetItems: (Context, Int) -> List<SheetItem> = { context, sortField ->
    listOf(
        SheetItem(
            context.getString(FavoriteSortMapper.stringRes(0)),
            "0",
            itemIsSelected = sortField == 0
        ),
        SheetItem(
            context.getString(FavoriteSortMapper.stringRes(1)),
            "1",
            itemIsSelected = sortField == 1
        ),
        SheetItem(
            context.getString(FavoriteSortMapper.stringRes(2)),
            "2",
            itemIsSelected = sortField == 2
        ),
        SheetItem(
            context.getString(FavoriteSortMapper.stringRes(3)),
            "3",
            itemIsSelected = sortField == 3
        ),
        SheetItem(
            context.getString(FavoriteSortMapper.stringRes(4)),
            "4",
            itemIsSelected = sortField == 4
        ),
        SheetItem(
            context.getString(FavoriteSortMapper.stringRes(5)),
            "5",
            itemIsSelected = sortField == 5
        )
    )
}

/**
 * Reuses FavoriteSortMapper codes but swaps code 0 for 6 and keeps 1 to 5, so a sortField of 0
 * selects nothing here, just as 6 selects nothing in favoritesSortSheetItems. Each item's value is
 * its code as a string, listed in display order.
 */
internal val notInterestedSortSheetItems: (Context, Int) -> List<SheetItem> = { context, sortField ->
    listOf(
        SheetItem(
            context.getString(FavoriteSortMapper.stringRes(6)),
            "6",
            itemIsSelected = sortField == 6
        ),
        SheetItem(
            context.getString(FavoriteSortMapper.stringRes(1)),
            "1",
            itemIsSelected = sortField == 1
        ),
        SheetItem(
            context.getString(FavoriteSortMapper.stringRes(2)),
            "2",
            itemIsSelected = sortField == 2
        ),
        SheetItem(
            context.getString(FavoriteSortMapper.stringRes(3)),
            "3",
            itemIsSelected = sortField == 3
        ),
        SheetItem(
            context.getString(FavoriteSortMapper.stringRes(4)),
            "4",
            itemIsSelected = sortField == 4
        ),
        SheetItem(
            context.getString(FavoriteSortMapper.stringRes(5)),
            "5",
            itemIsSelected = sortField == 5
        )
    )
}

/**
 * Turns a map of collaborator ids to facets into one item per entry, following the map's own
 * iteration order, with the map key as the value. The label is displayName, or, when that is null,
 * firstName and lastName joined by one space. Selection is membership of the id in
 * selectedCollaboratorIds. A null map gives an empty list rather than null.
 */
internal val collaboratorsSheetItems: (Map<String, CollaboratorFacet>?, Set<String>) -> List<SheetItem> =
    { collaborator, selectedCollaboratorIds ->
        collaborator?.entries?.map { (id, collaboratorFacet) ->
            SheetItem(
                collaboratorFacet.displayName ?: "${collaboratorFacet.firstName} ${collaboratorFacet.lastName}",
                id,
                itemIsSelected = selectedCollaboratorIds.contains(id)
            )
        } ?: listOf()
    }

/**
 * Same shape as collaboratorsSheetItems, but keyed by collection id and labelled with
 * collectionName. A null name becomes an empty label and the item is still kept in the list. A
 * null map gives an empty list, and ids in selectedCollectionIds that are not in the map simply
 * match no item.
 */
internal val collectionsSheetItems: (Map<String, CollectionFacet>?, Set<String>) -> List<SheetItem>
= { collectionsFacet,selectedCollectionIds ->
    collectionsFacet?.entries?.map { (id, collectionFacetCollection) ->
        SheetItem(
            collectionFacetCollection.collectionName ?: "",
            id,
            itemIsSelected = selectedCollectionIds.contains(id)
        )
    } ?: listOf()
}

/**
 * Five comment sort options with codes 0 to 4, labelled through CommentSortMapper.stringRes and
 * valued by the code as a string. The item equal to sortField is selected, so a sortField of 3
 * marks the fourth item, and a value outside 0 to 4 selects none.
 */
internal val commentsSortSheetItems: (Context, Int) -> List<SheetItem> = { context, sortField ->
    listOf(
        SheetItem(
            context.getString(CommentSortMapper.stringRes(0)),
            "0",
            itemIsSelected = sortField == 0
        ),
        SheetItem(
            context.getString(CommentSortMapper.stringRes(1)),
            "1",
            itemIsSelected = sortField == 1
        ),
        SheetItem(
            context.getString(CommentSortMapper.stringRes(2)),
            "2",
            itemIsSelected = sortField == 2
        ),
        SheetItem(
            context.getString(CommentSortMapper.stringRes(3)),
            "3",
            itemIsSelected = sortField == 3
        ),
        SheetItem(
            context.getString(CommentSortMapper.stringRes(4)),
            "4",
            itemIsSelected = sortField == 4
        )
    )
}
