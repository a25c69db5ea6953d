/*
 * Describes a card's inner grid: column and row counts as responsive integer sets, and column and
 * row gaps as responsive string sets.
 */
package apiv3.gen.bi.dashboard.data.grid

import apiv3.Model
import apiv3.gen.bi.dashboard.data.responsive.ResponsiveStateIntegerValueSet
import apiv3.gen.bi.dashboard.data.responsive.ResponsiveStateStringValueSet

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

/**
 * Each field defaults to null, so an instance built with no arguments leaves all four grid
 * settings unset.
 */
@Serializable
class CardGridLayout(
    var gridColumnGap: ResponsiveStateStringValueSet? = null,
    var gridRowGap: ResponsiveStateStringValueSet? = null,
    var numColumn: ResponsiveStateIntegerValueSet? = null,
    var numRow: ResponsiveStateIntegerValueSet? = null): Model<CardGridLayout>(serializer()), JavaIoSerializable
