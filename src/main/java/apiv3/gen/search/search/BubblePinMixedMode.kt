/*
 * Holds optional settings for mixing bubbles and pins, each null until set, and hands its
 * generated serializer to the apiv3.Model base.
 */
package apiv3.gen.search.search

import kotlinx.serialization.Serializable

@Serializable
public data class BubblePinMixedMode(
  public var enabled: Boolean? = null,
  public var minListingCountForBubble: Int? = null,
  public var minNumberOfBubbles: Int? = null,
  public var minNumberOfPins: Int? = null,
) : apiv3.Model<BubblePinMixedMode>(BubblePinMixedMode.serializer()), utils.JavaIoSerializable {
  public companion object BubblePinMixedModeCompanion {}
}
