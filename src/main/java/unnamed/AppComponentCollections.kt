/*
 * AppComponent shortcuts that fetch viewModelFactory() and call the same-named factory extension
 * with their arguments in declared order.
 */
package unnamed

import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.notification.delivery.DeliverableType
import apiv3.gen.notification.notifications.DeliveryChannel
import com.cydevex.compass.factories.addToCollectionViewModel
import com.cydevex.compass.factories.collectionViewModel
import com.cydevex.compass.factories.collectionListingReviewViewModel
import com.cydevex.compass.factories.editCollectionNotificationsSettingsViewModel

/**
 * The listings are passed as given, and an empty list is not rejected here.
 */
fun AppComponent.addToCollectionViewModel(listings: List<ProcessedListing>) =
    viewModelFactory().addToCollectionViewModel(listings)

/**
 * collectionId is required, boardDescription may be null, and both lists go through unchanged.
 */
fun AppComponent.editCollectionNotificationsSettingsViewModel(
    collectionId: String,
    boardDescription: String?,
    deliveryChannels: List<DeliveryChannel>,
    types: List<DeliverableType>
) = viewModelFactory().editCollectionNotificationsSettingsViewModel(
    collectionId, boardDescription, deliveryChannels, types
)

/**
 * All four arguments are non-null Strings, so a mix-up in order would still compile; keep boardId,
 * boardName, ownerId, invitationId.
 */
fun AppComponent.collectionViewModel(boardId: String, boardName: String, ownerId: String, invitationId: String) =
    viewModelFactory().collectionViewModel(boardId, boardName, ownerId, invitationId)

fun AppComponent.collectionListingReviewViewModel(boardId: String) =
    viewModelFactory().collectionListingReviewViewModel(boardId)
