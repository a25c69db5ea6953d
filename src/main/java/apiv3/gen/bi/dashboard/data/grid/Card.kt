/*
 * Holds one dashboard grid card's settings as a serializable model. Spans, gaps, padding, border
 * and layout type vary by responsive state, while items lists the card's contents and
 * cardGridLayout describes its inner grid.
 */
package apiv3.gen.bi.dashboard.data.grid

import apiv3.Model
import apiv3.gen.bi.dashboard.data.responsive.ResponsiveStateIntegerValueSet
import apiv3.gen.bi.dashboard.data.responsive.ResponsiveStateStringValueSet

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

/**
 * Every property is nullable and defaults to null, so a field missing from serialized input stays
 * null; the generated serializer() is passed to the Model base.
 */
@Serializable
class Card(
    var border: ResponsiveStateBorder? = null,
    var cardGridLayout: CardGridLayout? = null,
    var columnSpan: ResponsiveStateIntegerValueSet? = null,
    var isEmpty: Boolean? = null,
    var itemGap: ResponsiveStateStringValueSet? = null,
    var items: List<CardItem>? = null,
    var layoutType: ResponsiveStateCardLayoutTypeSet? = null,
    var padding: ResponsiveStatePadding? = null,
    var rowSpan: ResponsiveStateIntegerValueSet? = null,
    var title: String? = null): Model<Card>(serializer()), JavaIoSerializable
