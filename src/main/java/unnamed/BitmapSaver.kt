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
            val saved = file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            if (saved) file else null
        } catch (e: IOException) {
            null
        }
    }
}
