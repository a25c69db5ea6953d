package unnamed

import java.net.URL

/** Map tile URLs for the parcel and flood layers, and the tile size and scale they are drawn at. */
interface MapTileService {
    fun parcelTileUrl(x: Int, y: Int, zoom: Int, color: String): URL?
    fun floodsTileUrl(x: Int, y: Int, zoom: Int): URL?
    fun tileSize(): Long
    fun scale(): Double
}
