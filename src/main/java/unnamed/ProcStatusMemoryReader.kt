package unnamed

import com.datadog.android.core.internal.persistence.file.a
import com.datadog.android.core.internal.persistence.file.d
import com.datadog.android.core.internal.persistence.file.l
import java.io.File

/**
 * A utility class to read the current memory usage of the process.
 *
 * @property statusFile The path to the system file.
 */
class ProcStatusMemoryReader(
    val statusFile: File = PROC_STATUS_FILE
) : MemoryReader {

    /**
     * @return The current memory usage of the process.
     */
    override fun getRssBytes(): Double? {
        return if (statusFile.d() && statusFile.a()) {
            statusFile.l()
                ?.asSequence()
                ?.mapNotNull { VM_RSS_REGEX.matchEntire(it)?.groupValues?.getOrNull(1) }
                ?.map { it.toDoubleOrNull() }
                ?.firstOrNull()?.times(1000)
        } else {
            null
        }
    }

    companion object {
        private val VM_RSS_REGEX = "VmRSS:\\s+(\\d+) kB".toRegex()
        private val PROC_STATUS_FILE = File("/proc/self/status")
    }
}
