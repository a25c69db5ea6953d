/*
 * Holds visibility flags and two references as nullable mutable properties. Each defaults to null,
 * so any argument left out of the constructor stays unset. The class hands its own serializer to
 * the Model base.
 */
package apiv3.gen.bi.dashboard.data.visibility

import apiv3.Model
import apiv3.gen.bi.dashboard.data.drilldownableseriesref.DrilldownableSeriesRef
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The serialization plugin generates the serializer() used in the superclass call, built from
 * these constructor properties.
 */
@Serializable
class VisibilitySettings(
  var displayOnEmptyDashboard: Boolean? = null,

  var hideControlReference: DrilldownableSeriesRef? = null,

  var hideOnEmptyData: Boolean? = null,

  var hideOnMobileApp: Boolean? = null,

  var hideOnWebApp: Boolean? = null,

  var hideOnWebAppMobileState: Boolean? = null,

  var versionBasedVisibility: VersionVisibility? = null,
) : Model<VisibilitySettings>(serializer()), JavaIoSerializable
