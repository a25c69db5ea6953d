package com.cydevex.uilibrary.extensions

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult

/** Downloads and decodes the image at [url] with the app's image loader; null when it fails. */
suspend fun Context.loadBitmap(url: String): Bitmap? {
    val request = ImageRequest.Builder(this).data(url).allowHardware(false).build()
    return (Coil.imageLoader(this).execute(request) as? SuccessResult)?.drawable?.toBitmap()
}
