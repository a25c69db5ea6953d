/*
 * Holds a listing's physical measurements as mutable, nullable fields that all default to null:
 * room and bathroom counts, square footage, stories, lot size and built and lot dimension lists.
 * The class passes its generated serializer to the Model base.
 */
package apiv3.gen.listingtranslation.processedlisting

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property has a null default, so a payload that lacks a key leaves that property null. The
 * empty companion object gives Model the serializer() entry point.
 */
@Serializable
class PhysicalSize(
    var bathrooms: Double? = null,
    var bedrooms: Double? = null,
    var builtSizeDimensions: List<Float>? = null,
    /**
     * Size of the lot, formatted.
     */
    var formattedLotSize: String? = null,
    var fullBathrooms: Int? = null,
    var halfBathrooms: Int? = null,
    var legalRoomCount: Int? = null,
    var lotSizeDimensions: List<Float>? = null,
    /**
     * Size of the lot, in square feet (sf).
     */
    var lotSizeInSquareFeet: Int? = null,
    var squareFeet: Double? = null,
    var stories: Double? = null,
    var totalBathrooms: Double? = null,
    var totalRooms: Double? = null
) : Model<PhysicalSize>(PhysicalSize.Companion.serializer()), JavaIoSerializable{ companion object }
