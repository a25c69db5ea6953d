/*
 * Buffers method-trace log lines in memory and uploads them in batches. saveLog queues an entry in
 * the shared companion queue, and once more than 20 are queued, a batch of up to 20 is written
 * through logDao.d. After foreGround is called, a loop on the IO dispatcher runs sendAndDeleteLogs
 * every 3 seconds until onBackground clears the flag. Each pass sends the stored batches to the
 * aop logger, to the backend, or to both, and then deletes them. All companion state is shared by
 * every instance, and the session subscription in init refreshes config and loggingEnabled.
 */
package com.cydevex.compass.customLogger.usecases

import apiv3.gen.mobilebackendcrm.service.CustomLoggerRequest
import apiv3.gen.mobilebackendcrm.service.LogEntry
import com.cydevex.compass.database.CompassRoomDatabase
import com.cydevex.corelibrary.customLogger.logger.BeforeAfter
import com.instabug.library.bw1
import com.instabug.library.cs2
import com.instabug.library.ec5
import com.instabug.library.g74
import kotlinx.coroutines.Dispatchers
import com.instabug.library.qa5
import com.instabug.library.y74
import com.instabug.library.yg9
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CustomLoggerUseCase(
    private val sessionManager: y74,
    compassDb: CompassRoomDatabase,
    private val repo: bw1
) {
    companion object {
        /**
         * Entries stay only in this queue until more than 20 have built up.
         */
        private val logQueue = LinkedBlockingQueue<qa5>()
        private var inForeground = false
        private var loggingEnabled = false
        private var config = yg9()
        private var uploaderJob: Job? = null

        fun foreGround(customLoggerUseCase: CustomLoggerUseCase) {
            inForeground = true
            // The early return stops repeated calls from starting a second uploader, and
            // inForeground has already been set so a running loop keeps going.
            if (uploaderJob?.isActive == true) return
            uploaderJob = CoroutineScope(Dispatchers.IO).launch {
                startLogUploader(customLoggerUseCase)
            }
        }

        fun onBackground() {
            inForeground = false
        }

        suspend fun startLogUploader(customLoggerUseCase: CustomLoggerUseCase) {
            // The flag is checked only between passes, so after onBackground the loop still
            // finishes its current upload and delay.
            while (inForeground) {
                customLoggerUseCase.sendAndDeleteLogs()
                delay(3_000)
            }
        }
    }

    private val logDao = compassDb.customLoggerDao()

    init {
        sessionManager.g().subscribe(
            Dispatchers.Main,
            onNext = { user ->
                if (user != null) {
                    config = cs2.g()
                    // Logging is on only when cs2.q() and both config flags are true, and a null
                    // user turns it off.
                    loggingEnabled = cs2.q() && config.b() && config.e()
                } else loggingEnabled = false
            }
        )
    }

    suspend fun deleteLogs(logs: List<qa5>) {
        val ids = logs.map { it.b() }
        logDao.c(ids)
    }
    fun isAopLoggingEnabled(): Boolean {
        return config.a()
    }

    fun isEsLoggingEnabled(): Boolean {
        return config.c()
    }

    // Tracked methods are keyed by the part before the first '.' and then by the remainder
    fun isMethodTracked(className: String, methodName: String): Boolean {
        // className must contain a '.', since otherwise indexOf gives -1 and substring throws; for
        // example "com.app.Foo" gives the key "com" and the short name "app.Foo".
        val packageEndIdx = className.indexOf('.')
        val packageKey = className.substring(0, packageEndIdx)
        val shortClassName = className.substring(packageEndIdx + 1)
        // A missing entry at either map level gives false.
        return config.d()[packageKey]?.get(shortClassName)?.contains(methodName) == true
    }

    fun saveLog(declaringType: String, method: String, point: BeforeAfter) {
        // first check if logging is enabled or not
        if (!loggingEnabled || !isMethodTracked(declaringType, method)) return
        CoroutineScope(Dispatchers.IO)
            .launch {
                logQueue.add(
                    qa5(
                        userId = sessionManager.d()
                            ?.userId,
                        message = "$declaringType.$method, $point"
                    )
                )
                // With 21 queued, 20 are drained and written and 1 stays; concurrent launches may
                // each drain a batch.
                if (logQueue.size > 20) {
                    logDao.d(drainBatch())
                }
            }
    }

    suspend fun sendAndDeleteLogs() {
        // The loop runs while a() reports a positive count, reading a batch with b() on each pass,
        // so it ends only when the stored count reaches zero.
        var count = logDao.a()
        while (count > 0) {
            val logBatch = logDao.b()
            dispatchLogs(logBatch)
            // The batch is deleted right after dispatch, because sendToEs launches its own
            // coroutine and the deletion does not wait for the upload.
            deleteLogs(logBatch)
            count = logDao.a()
        }
    }

    fun dispatchLogs(logBatch: List<qa5>) {
        if (isAopLoggingEnabled()) logToAop(logBatch)
        if (isEsLoggingEnabled()) sendToEs(logBatch)
    }

    fun logToAop(logBatch: List<qa5>) {
        logBatch.forEach { entry ->
            ec5.a.b()
                ?.let {
                    g74.b(
                        it,
                        entry.toString(),
                        component = "aop"
                    )
                }
        }
    }

    fun sendToEs(logBatch: List<qa5>) {
        val entries =
            logBatch.map {
                val entry = LogEntry()
                entry.setUserID(it.d())
                entry.setMessage(it.c())
                entry.setCreatedAt(it.a())
                entry
            }
        CoroutineScope(Dispatchers.IO).launch {
            // The Resource returned here is discarded.
            repo.sendToBff(CustomLoggerRequest().apply { setLogs(entries) })
        }
    }

    private fun drainBatch(): List<qa5> {
        val list = mutableListOf<qa5>()
        // drainTo removes at most 20 entries, in queue order.
        logQueue.drainTo(list, 20) // batch size = 20
        return list
    }
}
