package unnamed

import java.io.File
import java.io.IOException

object FileUtils {
    /** Deletes the file, or the directory with everything in it; a missing file counts as deleted. */
    fun delete(file: File) {
        if (file.exists() && !file.deleteRecursively()) throw IOException("Could not delete $file")
    }
}
