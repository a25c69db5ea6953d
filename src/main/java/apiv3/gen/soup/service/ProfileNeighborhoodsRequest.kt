/*
 * Pairs an optional deal type with an optional id for a neighborhoods request, serialized through
 * the generated serializer() handed to Model.
 */
package apiv3.gen.soup.service

import apiv3.Model
import apiv3.gen.soup.models.DealType
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class ProfileNeighborhoodsRequest(
  public var dealType: DealType? = null,
  public var id: String? = null,
) : Model<ProfileNeighborhoodsRequest>(serializer()),
  JavaIoSerializable
