/*
 * Serializable model holding a single nullable id string, defaulting to null.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
class DealFileStorage(
  var id: String? = null
) : Model<DealFileStorage>(serializer()), JavaIoSerializable
