/*
 * Wraps a nullable list of DealDocument entries under the property data.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
class DealDocuments(
  var data: List<DealDocument>? = null,
) : Model<DealDocuments>(serializer()), JavaIoSerializable
