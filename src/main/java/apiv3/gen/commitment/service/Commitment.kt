/*
 * Holds one commitment record as a serializable data model in which every property is nullable and
 * starts as null, so a missing key leaves its property null. The kotlinx-generated serializer is
 * handed to the Model base class, and a few properties get custom serial names or serializers.
 */
package apiv3.gen.commitment.service

import apiv3.Model
import apiv3.gen.commitments.BookingDetails
import apiv3.gen.commitments.CancelledDetails
import apiv3.gen.commitments.CommitmentHistory
import apiv3.gen.commitments.CommitmentState
import apiv3.gen.commitments.SubmittedDetails
import apiv3.gen.commitments.UnfulfilledDetails
import apiv3.gen.commitments.WaitingDetails

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import unnamed.AgentOwnerListSerializer

import utils.JavaIoSerializable

/**
 * The annotation generates the serializer() that the class passes to its Model superclass.
 */
@Serializable
class Commitment: Model<Commitment>(serializer()), JavaIoSerializable {
    var activelyCoordinated: Boolean? = null
    // Written with a dedicated serializer rather than a plain list serializer
    @Serializable(with = AgentOwnerListSerializer::class)
    var agentOwner: MutableList<String>? = null
    var bookingCoordinator: String? = null
    var bookingDetails: BookingDetails? = null
    /**
     * The serialized key is "bundleId", while the Kotlin name ends in "ID"; the customerID and
     * listingIDSHA properties below follow the same mapping.
     */
    @SerialName("bundleId")
    var bundleID: String? = null
    var cancelledDetails: CancelledDetails? = null
    var commitmentHistory: MutableList<CommitmentHistory>? = null
    var createdAt: Long? = null
    var createdAtReadable: String? = null
    var customerEmail: String? = null
    var customerFirstAvailable: Long? = null
    @SerialName("customerId")
    var customerID: String? = null
    var customerNotified: Boolean? = null
    var id: String? = null
    var lastUpdatedAt: Long? = null
    @SerialName("listingIdSHA")
    var listingIDSHA: String? = null
    var maxAvailTime: Long? = null
    var minAvailTime: Long? = null
    /**
     * The state is encoded through the CodeSerializer nested in CommitmentState.CodeLookup instead
     * of the default serializer for its type.
     */
    @Serializable(with = CommitmentState.CodeLookup.CodeSerializer::class)
    var state: CommitmentState? = null
    var submittedDetails: SubmittedDetails? = null
    var suggestedBy: String? = null
    var unfulfilledDetails: UnfulfilledDetails? = null
    var waitingDetails: WaitingDetails? = null
}
