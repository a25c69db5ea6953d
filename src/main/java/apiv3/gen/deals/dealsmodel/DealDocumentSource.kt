/*
 * Serializable holder of four optional deal documents (pitch, showsheet, toursheet and valuation),
 * each mutable and defaulting to null.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import apiv3.gen.pitch.pitch.Pitch
import apiv3.gen.showsheet.showsheet.Showsheet
import apiv3.gen.toursheet.toursheet.Toursheet
import apiv3.gen.valuation.valuation.Valuation

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

/**
 * Every constructor parameter has a null default, so any subset may be set, and Model receives
 * this class's generated serializer.
 */
@Serializable
class DealDocumentSource(
  var pitch: Pitch? = null,
  var showsheet: Showsheet? = null,
  var toursheet: Toursheet? = null,
  var valuation: Valuation? = null
) : Model<DealDocumentSource>(serializer()), JavaIoSerializable
