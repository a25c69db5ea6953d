/*
 * Serializable response that bundles a locale, the locale list, localization key-value strings,
 * map geo config, regions and a status; every field is nullable and defaults to null.
 */
package apiv3.gen.locale.localeservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class RegionDataResponse (

    var locale: LocaleResponse? = null,
    var locales: List<LocaleResponse>? = null,

    var localizationData: Map<String, String>? = null,
    var mapGeoConfig: MapGeoConfig? = null,
    var regions: List<Region>? = null,

    var status: ResponseStatus? = null

) : Model<RegionDataResponse>(RegionDataResponse.serializer()), JavaIoSerializable
