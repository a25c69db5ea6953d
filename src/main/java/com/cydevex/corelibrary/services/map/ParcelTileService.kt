/*
 * Builds parcel-boundary and flood-zone tile URLs from templates held in a session returned by the
 * parcel tile image API. Construction requests a session for the default scale, and only
 * network-sourced responses are stored with their start time. Each URL call first checks expiry
 * and requests a new session if stale, then builds from whatever session is held at that moment.
 * Until a session exists, the URL methods return null, tileSize gives 256 and scale gives
 * defaultScale.
 */
package com.cydevex.corelibrary.services.map

import android.net.Uri
import apiv3.ClientResponse
import apiv3.gen.parceltileimage.service.InitSessionRequest
import apiv3.gen.parceltileimage.service.InitSessionResponse
import java.net.MalformedURLException
import java.net.URL
import unnamed.ErrorReporterProvider
import unnamed.MapTileService
import unnamed.ParcelTileImageApi

class ParcelTileService constructor(
    private val defaultScale: Double,
    private val parcelTileImageService: ParcelTileImageApi
) : MapTileService {
    private var session: InitSessionResponse? = null
    /**
     * Stays 0 until a session arrives; with no session the max age counts as 0, so every URL call
     * requests a session again.
     */
    private var sessionStartedAt: Long = 0

    init {
        initSession(defaultScale)
    }

    @Throws(MalformedURLException::class)
    override fun parcelTileUrl(x: Int, y: Int, zoom: Int, color: String): URL? {
        if (isSessionExpired()) {
            ErrorReporterProvider.reporter
                ?.logInfo("refreshing MapTileService session for parcel")
            initSession(defaultScale)
        }

        val template = session?.getParcelBoundaryTileUrlTemplate()

        // Takes the template's own color value and replaces every occurrence of that text with the
        // caller's color; for example "color=ff0000" with "00ff00" becomes "color=00ff00". Without
        // a color parameter the template is used unchanged.
        val colorParam = template?.let { Uri.parse(it).getQueryParameter("color") }
        return template?.let {
            // For x=3, y=5, zoom=12, "<<x>>/<<y>>/<<zoom>>" becomes "3/5/12"; a malformed result
            // throws MalformedURLException.
            URL(
                (colorParam?.let { colorParam -> it.replace(colorParam, color) } ?: it)
                    .let { url -> url.replace("<<x>>", x.toString()) }
                    .let { url -> url.replace("<<y>>", y.toString()) }
                    .let { url -> url.replace("<<zoom>>", zoom.toString()) }
            )
        }
    }

    @Throws(MalformedURLException::class)
    override fun floodsTileUrl(x: Int, y: Int, zoom: Int): URL? {
        if (isSessionExpired()) {
            ErrorReporterProvider.reporter
                ?.logInfo("refreshing MapTileService session for floodsLayer")
            initSession(defaultScale)
        }

        return session?.getFloodZoneTileUrlTemplate()?.let {
            URL(
                it.let { it.replace("<<x>>", x.toString()) }
                    .let { it.replace("<<y>>", y.toString()) }
                    .let { it.replace("<<zoom>>", zoom.toString()) }
            )
        }
    }

    override fun tileSize(): Long {
        return session?.getTileSize() ?: 256
    }

    override fun scale(): Double {
        return session?.getTileSizeMultiplier() ?: defaultScale
    }

    private fun initSession(scale: Double) {
        val request = InitSessionRequest()
        request.setDisplayScaleFactor(scale)
        // Responses from any other source are ignored and do not reset the start time.
        parcelTileImageService.initSession(request, null).subscribe(onNext = { it: ClientResponse<InitSessionResponse> ->
            if (it.source == ClientResponse.Source.NETWORK) {
                // Stored in milliseconds and divided by 1000 in isSessionExpired; for example, a
                // max age of 600 with 700 s elapsed gives 600 < 700, so the next URL call
                // refreshes.
                sessionStartedAt = System.currentTimeMillis()
                session = it.result
            }
        })
    }

    // The session length is given in seconds.
    private fun isSessionExpired(): Boolean = (session?.getMaxAge() ?: 0L) <
                (System.currentTimeMillis() - sessionStartedAt) / 1000

    companion object
}
