/*
 * Paging and sort options for a deal listing, serialized through kotlinx.serialization.
 */
package apiv3.gen.deals.dealsservice

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Each field is nullable and defaults to null, so callers set only what they need.
 */
@Serializable
class DealsPagination(
    var limit: Int? = null,
    var orderBy: DealSortableFields? = null,
    var orderByForeignFields: DealAttachmentsSortableFields? = null,
    var orderDesc: Boolean? = null,
    var skip: Int? = null,
) : Model<DealsPagination>(serializer()), JavaIoSerializable
