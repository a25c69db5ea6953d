package unnamed

import android.graphics.Bitmap
import java.io.File
import java.io.IOException

/** Writes bitmaps to files. */
object BitmapSaver {
    /** Saves [bitmap] as a PNG named [fileName] in [directory]; null when it can't be written. */
    fun saveBitmap(bitmap: Bitmap, directory: File, fileName: String): File? {
        val file = File(directory, fileName)
        return try {
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file
        } catch (e: IOException) {
            null
        }
    }
}
