/*
 * Copies a trace stream into the wrapped file, replacing its contents. Only the file output is
 * closed afterwards.
 */
package com.instabug.bganr

import java.io.File
import java.io.InputStream

internal class TraceFileWriter(private val file: File) : (InputStream) -> Unit {

    override fun invoke(traceInput: InputStream) {
        file.outputStream().use { fileOutput ->
            traceInput.copyTo(fileOutput)
        }
    }
}
