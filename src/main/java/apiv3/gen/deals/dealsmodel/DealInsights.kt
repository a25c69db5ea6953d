/*
 * Groups data visualizations with dataframes keyed by string ids, in one serializable model.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import apiv3.gen.bi.dashboard.data.dataframe.Dataframe
import apiv3.gen.bi.dashboard.data.visualization.DataVisualization

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

/**
 * Both properties default to null, and the map is mutable, so entries can be added in place.
 */
@Serializable
class DealInsights(
  var dataVisualizations: List<DataVisualization>? = null,
  var dfIdsToDataframes: MutableMap<String, Dataframe>? = null,
) : Model<DealInsights>(serializer()), JavaIoSerializable
