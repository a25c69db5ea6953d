/*
 * Serializable model holding tile-layer settings: URL templates for flood-zone and parcel-boundary
 * tiles, a max age, zoom bounds, a tile size and multiplier, and a status. Every field is private
 * and has no setter, so values arrive through the Model serializer, and read accessors expose five
 * of them.
 */
package apiv3.gen.parceltileimage.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class InitSessionResponse : Model<InitSessionResponse>(serializer()), JavaIoSerializable {
  companion object

  /**
   * The serialized key is getFloodZoneTileUrlTemplate, not the field name, so incoming JSON must
   * use that exact key to fill this field.
   */
  @SerialName("getFloodZoneTileUrlTemplate")
  private var floodZoneTileUrlTemplate: String? = null

  /**
   * The same renaming applies here: the serialized key carries the get prefix.
   */
  @SerialName("getParcelBoundaryTileUrlTemplate")
  private var parcelBoundaryTileUrlTemplate: String? = null

  private var maxAge: Long? = null

  private var maxZoom: Long? = null

  private var minZoom: Long? = null

  private var status: ResponseStatus? = null

  private var tileSize: Long? = null

  private var tileSizeMultiplier: Double? = null

  fun getFloodZoneTileUrlTemplate(): String? {
    return this.floodZoneTileUrlTemplate
  }

  fun getParcelBoundaryTileUrlTemplate(): String? {
    return this.parcelBoundaryTileUrlTemplate
  }

  fun getMaxAge(): Long? {
    return this.maxAge
  }

  fun getTileSize(): Long? {
    return this.tileSize
  }

  fun getTileSizeMultiplier(): Double? {
    return this.tileSizeMultiplier
  }
}
