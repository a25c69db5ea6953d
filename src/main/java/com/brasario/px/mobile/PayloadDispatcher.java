/*
 * Buffers analytics events in a disk-backed queue, or an in-memory queue if the file can't be
 * opened, and uploads them in JSON batches. Event calls post REQUEST_ENQUEUE messages to a
 * dedicated background HandlerThread, where DispatcherHandler calls enqueue. enqueue writes each
 * payload through crypto.encrypt into the queue and starts flushAsync once the queue reaches
 * batchSize. flush and a fixed-rate scheduler post REQUEST_FLUSH, which also leads to flushAsync;
 * it runs upload on the executor under lock, streaming payloads through crypto.decrypt and
 * PayloadReader into a PayloadWriter that builds the request body. Uploaded entries are then
 * removed from the head of the queue, and upload repeats while entries remain.
 */
package com.brasario.px.mobile;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.JsonWriter;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import com.brasario.px.mobile.internal.AdapterViewHelper;

/**
 * PayloadDispatcher implementation, since underlying data structure is a queue/buffer of events,
 * this is a sub-class of {@link EventSink}. It defines how to enqueue event, how to configure, etc.
 */
public class PayloadDispatcher extends EventSink {

    /**
     * Cap on stored entries. When the queue already holds 1000 entries, enqueue removes the head
     * entry before adding the new one, so the count stays at 1000.
     */
    private static final int MAX_PAYLOADS = 1000; // max number of allowed payloads in Queue
    /**
     * Byte budget for one batch. It is summed from the length values PayloadReader receives, so
     * the JSON envelope, the commas and any injected aptrinsicId are not counted.
     */
    private static final int MAX_SIZE = 475000; // max payload body should be less that 475KB
    /**
     * Used to decode each payload's bytes when PayloadReader adds it to a batch.
     */
    public static final Charset CHARSET = Charset.forName("UTF-8");

    /**
     * Creates the queue file in local storage, recreating it if it can't be opened.
     * @param dir storage directory
     * @param name queue name
     * @return QueueFile
     */
    public static QueueFile createQueueFile(File dir, String name) throws IOException {
        AdapterViewHelper.ensureDirectory(dir);

        // If the existing file can't be opened as a queue, it is deleted and a fresh QueueFile is
        // created, so the entries it held are lost.
        File file = new File(dir, name);
        try {
            return new QueueFile(file);
        } catch (IOException e) {
            // Clear corrupted in case we couldn't recover
            if (!file.delete()) {
                // This reaches create's catch block, which then falls back to a MemoryQueue.
                throw new IOException(
                            "Could not create queue file ("
                                    + name
                                    + ") in "
                                    + dir
                                    + ".");
            }
            // If this second attempt fails, its IOException propagates unchanged.
            return new QueueFile(file);
        }
    }

    /**
     * Creates a PayloadDispatcher backed by a disk queue, falling back to a memory queue.
     * @param context application context
     * @param apiClient client used for uploads
     * @param eventSource serializes payloads
     * @param executor used to run uploads
     * @param statsCollector statsCollector
     * @param queueFileName Queue file name
     * @param flushIntervalMs flush time interval
     * @param maxQueueSize batch size
     * @param logger logger
     * @param crypto encrypts queued payloads
     * @param appKey api key written into each batch
     * @param listener upload listener
     * @param sessionMaxAutoFlush max number of times we can do auto flush per session
     * @return PayloadDispatcher
     */
    public static synchronized PayloadDispatcher create(
            Context context,
            ApiClient apiClient,
            EventSource eventSource,
            ExecutorService executor,
            StatsCollector statsCollector,
            String queueFileName,
            long flushIntervalMs,
            int maxQueueSize,
            Logger logger,
            Crypto crypto,
            String appKey,
            Listener listener,
            int sessionMaxAutoFlush) {

        // This is assigned in both the try and the catch branch, so it is always set when the
        // constructor is called.
        PayloadQueue payloadQueue;
        // The first call returns the caller's original policy. Restoring it once the queue
        // file is opened or has failed undoes both relaxations.
        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
        // The try covers the directory and file work, so the finally block restores the caller's
        // StrictMode policy even when queue creation throws.
        try {
            StrictMode.allowThreadDiskWrites();

            // The queue file is kept in a private app directory, and queueFileName selects the
            // file inside it, so each tag gets its own queue.
            File coreDir = context.getDir("brasario-disk", Context.MODE_PRIVATE);
            QueueFile queueFile = createQueueFile(coreDir, queueFileName);

            payloadQueue = new PayloadQueue.FileQueue(queueFile);
        } catch (IOException e) {
            // Any IOException from preparing the directory or opening the file ends up here; the
            // dispatcher then still works, with an in-memory queue.
            logger.error(e, "Could not create disk queue. Falling back to memory queue.");
            payloadQueue = new PayloadQueue.MemoryQueue();
        } finally {
            StrictMode.setThreadPolicy(threadPolicy);
        }

        return new PayloadDispatcher(
                context,
                apiClient,
                eventSource,
                executor,
                payloadQueue,
                statsCollector,
                flushIntervalMs,
                maxQueueSize,
                logger,
                crypto,
                appKey,
                listener,
                sessionMaxAutoFlush
        );
    }

    /**
     * Notified after an upload whose response carried a response id.
     */
    public interface Listener {
        /**
         * Called from upload only after recordResponse, and only when the response carried a
         * non-empty responseId.
         */
        void onUploaded();
    }

    /**
     * Builds a dispatcher from the BrasarioPX defaults, letting the mobile settings override the
     * batch size, the interval and the per-session auto-flush limit.
     */
    public static final EventSink.Factory FACTORY =
            new Factory() {
                @Override
                public EventSink create(ValueMap settings, BrasarioPX analytics) {
                    long maxQueueAge = analytics.flushIntervalInMillis;
                    int maxQueueSize = analytics.flushQueueSize;
                    int maxSessionAutoFlush = 3;
                    if (settings != null) {
                        final ConfigData configData = new ConfigData(settings);
                        ValueMap integrationSettings = configData.getIntegrations().getMobileSettings();
                        // When batchSize is missing, the client's flushQueueSize is kept.
                        maxQueueSize = integrationSettings.getInt("batchSize", maxQueueSize);
                        // The interval is given in seconds and is applied only when the key is
                        // present; for example, an interval of 60 becomes 60000 ms.
                        if (integrationSettings.containsKey("interval")) {
                            maxQueueAge =
                                    TimeUnit.SECONDS.toMillis(integrationSettings.getInt("interval", 0));
                        }
                        // When sessionMaxAutoFlush is missing, this falls back to 3.
                        maxSessionAutoFlush = integrationSettings.getInt("sessionMaxAutoFlush", 3);
                    }
                    // analytics.tag is passed as the queue file name.
                    return PayloadDispatcher.create(
                            analytics.getApplication(),
                            analytics.apiClient,
                            analytics.eventSource,
                            analytics.networkExecutor,
                            analytics.statsCollector,
                            analytics.tag,
                            maxQueueAge,
                            maxQueueSize,
                            analytics.logger("integration"),
                            analytics.crypto,
                            analytics.apiKey,
                            analytics.uploadListener,
                            maxSessionAutoFlush);
                }

                @Override
                public String name() {
                    return "Brasario.px";
                }
            };


    /**
     * Holds payload read state, specifically how much data has been read from the input stream,
     * and how many payloads were parsed.
     */
    public static class PayloadReader implements PayloadQueue.QueueReader {
        /**
         * Receives each decoded payload as text. Its separator and aptrinsicId handling decide the
         * final body.
         */
        public final PayloadWriter writer;

        /**
         * Used to make sure that batch does not exceed maximum size, maintains number of bytes to be sent
         */
        public int byteCount;

        /**
         * Maintains number of elements
         */
        public int payloadCount;

        public final Crypto crypto;

        /**
         * Constructor of @link PayloadReader
         * @param writer for writing data on "output"
         * @param crypto crypto
         */
        public PayloadReader(PayloadWriter writer, Crypto crypto) {
            this.writer = writer;
            this.crypto = crypto;
        }

        /**
         * Decrypts one payload and writes it to the batch.
         * @param in Input stream
         * @param length payload length
         * @return false once the batch would exceed MAX_SIZE bytes
         * @throws IOException if reading or writing fails
         */
        @Override
        public boolean read(InputStream in, int length) throws IOException {
            in = crypto.decrypt(in);

            // Stop once the batch would grow beyond MAX_SIZE bytes.
            int newByteCount = byteCount + length;
            // The check happens before reading. For example, with byteCount 474000, a payload of
            // length 2000 gives 476000, which is over 475000, so the method returns false,
            // byteCount is left unchanged and the payload is not written.
            if (newByteCount > MAX_SIZE) {
                return false;
            }
            byteCount = newByteCount;

            byte[] buffer = new byte[length];
            // read those many bytes from reader buffer into buffer
            in.read(buffer, 0, length);
            writer.writePayload(new String(buffer, CHARSET));
            // payloadCount is the number of entries that upload later removes from the queue head,
            // so it must count only the payloads actually written.
            payloadCount += 1;
            return true;
        }
    }

    /**
     * Writes queued payloads as a JSON batch
     */
    public static class PayloadWriter implements Closeable {

        /**
         * Set only by withLogger. writePayload checks for null before logging.
         */
        public Logger logger;
        /**
         * When non-null, writePayload adds this value to the payloads it writes.
         */
        public String aptrinsicId;

        public final BufferedWriter writer;
        /**
         * writePayload writes raw payload text and commas straight into writer, bypassing
         * jsonWriter. The text lands between the brackets that jsonWriter emits, and ordering
         * holds because both write through the same BufferedWriter.
         */
        public final JsonWriter jsonWriter;
        /**
         * Tracks whether a comma is needed before the next payload. endBatch uses it to reject an
         * empty batch.
         */
        public boolean hasEntries = false;

        public PayloadWriter(OutputStream stream) {
            writer = new BufferedWriter(new OutputStreamWriter(stream));
            jsonWriter = new JsonWriter(writer);
        }

        public PayloadWriter withLogger(Logger logger) {
            this.logger = logger.subLog(PayloadWriter.class.getSimpleName());
            return this;
        }

        /**
         * upload calls this after endBatch, so apiKey follows the messages array. A null or empty
         * key writes nothing.
         */
        public PayloadWriter writeApiKey(String apiKey) throws IOException {
            // If writing batch API, we need to write the API Key data.
            if (!TextUtils.isEmpty(apiKey)) {
                jsonWriter.name("apiKey").value(apiKey);
            }
            return this;
        }

        public PayloadWriter beginObject() throws IOException {
            jsonWriter.beginObject();
            return this;
        }

        /**
         * Opens the messages array and resets hasEntries, so the first payload in the array gets
         * no leading comma.
         */
        public PayloadWriter beginBatch() throws IOException {
            jsonWriter.name("messages").beginArray();
            hasEntries = false;
            return this;
        }

        public PayloadWriter writePayload(String payload) throws IOException {
            if (hasEntries) {
                // Separate this entry from the previous one in the messages array.
                writer.write(',');
            } else {
                hasEntries = true;
            }

            // If the payload already carries the same aptrinsicId, the field is set to null, so
            // later payloads in this batch are left as they are. Otherwise the id is put into the
            // object, replacing any different value. If the payload is not valid JSON, it is
            // written unchanged.
            if (aptrinsicId != null) {
                try {
                    JSONObject obj = new JSONObject(payload);
                    if(obj.has("aptrinsicId") && aptrinsicId.equals(obj.optString("aptrinsicId"))) {
                        aptrinsicId = null;
                    } else {
                        obj.put("aptrinsicId", aptrinsicId);
                    }

                    // The object is re-serialized even when nothing was added.
                    payload = obj.toString();

                    if(logger != null) {
                        logger.verbose("EngagementLog - writing payload for batch: %s", payload);
                    }
                } catch (JSONException err) {

                }
            }

            // This will inject the payload into the batch
            writer.write(payload);
            return this;
        }

        public PayloadWriter endBatch() throws IOException {
            // For example, if the first payload in the queue is over MAX_SIZE, the reader writes
            // nothing. upload then hits this IOException, logs it and removes nothing.
            if (!hasEntries) throw new IOException("At least one payload must be provided.");

            // Close the messages array
            jsonWriter.endArray();
            return this;
        }

        public PayloadWriter endWithTimestamp() throws IOException {
            // sentAt is written last because endObject closes the envelope. Nothing can be added
            // after this call.
            jsonWriter
                    .name("sentAt")
                    .value(AdapterViewHelper.formatTimestamp(new Date()))
                    // Close the envelope object.
                    .endObject();
            return this;
        }

        public void setAptrinsicId(String aptrinsicId) {
            this.aptrinsicId = aptrinsicId;
        }

        @Override
        public void close() throws IOException {
            // Closing jsonWriter also closes the BufferedWriter and the request output stream
            // beneath it. That completes the body before upload closes the request.
            jsonWriter.close();
        }
    }

    public final Context context;

    public final ApiClient apiClient;
    public final EventSource eventSource;
    public final ExecutorService executor;
    /**
     * Shared between the handler thread, where enqueue adds and trims, and executor threads, where
     * upload reads and removes. Trimming and uploading both hold lock.
     */
    public final PayloadQueue queue;
    public final StatsCollector statsCollector;
    public final Logger logger;
    public final Crypto crypto;
    public final String apiKey;
    public final Handler handler;
    public final HandlerThread handlerThread;

    /**
     * Serializes uploads and trimming of the queue.
     */
    public final Object lock = new Object();

    public int batchSize = -1;
    /**
     * Starting at -1 means the constructor's first scheduleFlush call never matches this value, so
     * a scheduler is always created.
     */
    public long flushIntervalMs = -1L;
    public ScheduledExecutorService flushScheduler;

    /**
     * Copied into each new PayloadWriter by upload. reset clears it for later batches.
     */
    public String aptrinsicId = null;

    /**
     * Counts the flushes requested from user in the current session. onSessionReset sets it back
     * to 0.
     */
    public int sessionFlushCount = 0;
    public int sessionMaxAutoFlush;

    public Listener listener;

    public PayloadDispatcher(
            Context context,
            ApiClient apiClient,
            EventSource eventSource,
            ExecutorService executor,
            PayloadQueue queue,
            StatsCollector statsCollector,
            long flushIntervalMs,
            int batchSize,
            Logger logger,
            Crypto crypto,
            String apiKey,
            Listener listener,
            int sessionMaxAutoFlush) {

        this.context = context;
        this.apiClient = apiClient;
        this.executor = executor;
        this.queue = queue;
        this.statsCollector = statsCollector;
        this.logger = logger;
        this.eventSource = eventSource;
        this.crypto = crypto;
        this.apiKey = apiKey;
        this.listener = listener;
        this.sessionMaxAutoFlush = sessionMaxAutoFlush;

        // Every enqueue and flush request runs on this one thread, in the order it was posted.
        handlerThread = new HandlerThread("Brasario-BrasarioDispatcher", Process.THREAD_PRIORITY_BACKGROUND);

        handlerThread.start();
        handler = new DispatcherHandler(handlerThread.getLooper(), this);

        // This must come after the handler exists: with a delay of 0, the scheduled task calls
        // flush at once, and flush uses handler.
        scheduleFlush(flushIntervalMs, batchSize);
    }

    @Override
    public void track(TrackEvent message) {
        postMessage(message);
    }

    @Override
    public void page(PageEvent message) {
        logger.verbose("EngagementLog - engagement enqueue for reporting: %s", message);
        postMessage(message);
    }

    @Override
    public void user(UserEvent message) {
        postMessage(message);
        if(sessionFlushCount < sessionMaxAutoFlush) {
            flush();
            sessionFlushCount++;
        }
    }

    @Override
    public void screen(ScreenEvent message) {
        postMessage(message);
    }

    @Override
    public void error(ErrorEvent message) {
        postMessage(message);
    }

    /**
     * batchSize falls back to the current value. An interval that is missing or 0 keeps the
     * current interval, and scheduleFlush rebuilds the scheduler only when the interval actually
     * changes.
     */
    @Override
    public void configure(ValueMap settings) {
        super.configure(settings);
        if(settings != null) {
            final ConfigData configData = new ConfigData(settings);
            ValueMap mobileSettings = configData.getIntegrations().getMobileSettings();
            int batchSize = mobileSettings.getInt("batchSize", this.batchSize);
            long interval = mobileSettings.getLong("interval", 0);
            scheduleFlush((0 == interval ? flushIntervalMs: TimeUnit.SECONDS.toMillis(interval)), batchSize);
            sessionMaxAutoFlush = mobileSettings.getInt("sessionMaxAutoFlush", sessionMaxAutoFlush);
        }
    }

    @Override
    public void onSessionReset(String sessionId) {
        sessionFlushCount = 0;
    }

    /**
     * Posted through the handler rather than calling flushAsync directly, so it runs after any
     * enqueue requests already pending.
     */
    @Override
    public void flush() {
        Message message =
                handler.obtainMessage(DispatcherHandler.REQUEST_FLUSH);
        handler.sendMessage(message);
    }

    @Override
    public void reset() {
        this.aptrinsicId = null;
    }

    @Override
    public void setAptrinsicId(String aptrinsicId) {
        this.aptrinsicId =  aptrinsicId;
    }

    /**
     * batchSize is always updated. The scheduler is replaced only for a new interval; for example,
     * a queue holding 20 entries with batchSize 20 gets a first flush immediately rather than
     * after one interval.
     */
    public final void scheduleFlush(long flushIntervalMs, int batchSize) {
        // Update the max queue size used by the enqueue handler.
        this.batchSize = batchSize;

        if (flushIntervalMs == this.flushIntervalMs) {
            // No need to update the flush schedule.
            return;
        }

        this.flushIntervalMs = flushIntervalMs;

        long delay;
        if (queue.size() >= batchSize) {
            // Fire at fixed rate without delay if queue is already past max size.
            delay = 0;
        } else {
            // Queue is not currently full, delay the first fixed rate by current interval.
            delay = this.flushIntervalMs;
        }

        // The old scheduler is stopped before a new one is made, so at most one fixed-rate flush
        // task runs.
        if (flushScheduler != null && !flushScheduler.isShutdown()) {
            flushScheduler.shutdownNow();
        }

        flushScheduler = Executors.newScheduledThreadPool(1, new AdapterViewHelper.NamedThreadFactory());

        flushScheduler.scheduleAtFixedRate(
                new Tasks.ObservedTask(logger) {
                    @Override
                    public String taskName() {
                        return "BrasarioIntegration - scheduled flush";
                    }

                    @Override
                    public void execute() {
                        logger.subLog("scheduled").info("Running flush");
                        flush();
                    }
                },
                delay,
                this.flushIntervalMs,
                TimeUnit.MILLISECONDS);
    }

    public void enqueue(BasePayload payload) {
        // The payload is copied into a ValueMap before being serialized.
        ValueMap payloadMap = new ValueMap();
        payloadMap.putAll(payload);

        // The size is checked outside the lock and again inside it. If removing the head entry
        // fails, the new payload is dropped rather than added.
        if (queue.size() >= MAX_PAYLOADS) {
            synchronized (lock) {
                if (queue.size() >= MAX_PAYLOADS) { // double check now that we're within the lock
                    logger.info("Queue is at max capacity (%s), removing oldest payload.", queue.size());
                    try {
                        queue.remove(1);
                    } catch (IOException e) {
                        logger.error(e, "Unable to remove oldest payload from queue.");
                        return;
                    }
                }
            }
        }
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            OutputStream crypt = crypto.encrypt(baos);

            OutputStreamWriter repr = new OutputStreamWriter(crypt);
            eventSource.write(payloadMap, repr);
            byte[] bytes = baos.toByteArray();
            // A result that is empty or over 32000 bytes is logged and not added, so the queue is
            // unchanged.
            if (bytes == null || bytes.length == 0 || bytes.length > 32000) {
                throw new IOException("Could not serialize payload " + payloadMap);
            }

            queue.add(bytes);
        } catch (IOException e) {
            logger.error(e, "Could not add payload %s to queue: %s.", payloadMap, queue);
            return;
        }

        logger.debug("Enqueued %s payload. %s elements in the queue.", payload, queue.size());
        // This runs on the handler thread. For example, with batchSize 20, adding the 20th entry
        // starts an upload without waiting for the schedule.
        if (queue.size() >= batchSize) {
            flushAsync();
        }
    }

    public final void postMessage(BasePayload message) {
        handler.sendMessage(handler.obtainMessage(DispatcherHandler.REQUEST_ENQUEUE, message));
    }

    public void upload() {
        if (!canUpload()) {
            // Nothing to upload, or no connectivity.
            return;
        }

        logger.subLog("network").verbose("Uploading payloads in queue to BrasarioPX.");

        // Stays 0 until the whole batch is written, so an error before then leads to nothing being
        // removed.
        int payloadCount = 0;
        PayloadReader reader;
        ApiClient.Request request = null;

        try {
            request = apiClient.request("/rte/v1/mobile/track", ApiClient.Request.Endpoint.UPLOAD_EVENTS);

            // At this point the body starts with an object and an open messages array.
            PayloadWriter writer =
                    new PayloadWriter(request.outputStream).withLogger(logger).beginObject().beginBatch();
            if(aptrinsicId != null) {
                writer.setAptrinsicId(aptrinsicId);
            }

            reader = new PayloadReader(writer, crypto);
            queue.readPayloads(reader);

            // The finished body has the form: messages array, then apiKey if present, then sentAt.
            writer.endBatch();
            writer.writeApiKey(apiKey)
                    .endWithTimestamp()
                    .close();
            // Read before request.close, so an ApiException raised later removes exactly the
            // entries in this batch.
            payloadCount = reader.payloadCount;

            request.close();

            // responseId is checked only after the request is closed.
            if (!TextUtils.isEmpty(request.responseId)) {
                apiClient.recordResponse(request);
                if (this.listener != null) {
                    this.listener.onUploaded();
                }
            }
        } catch (ApiClient.ApiException err) {
            // Client errors other than 429 drop the written entries, so they are not sent again;
            // 429 and all other errors keep them for a later flush. For example, a 400 after 15
            // payloads were written removes 15 entries.
            if(err.isClientError() && err.statusCode != 429) {
                logger.error(err, "Payloads were rejected by server. Marked for removal.");
                try {
                    queue.remove(payloadCount);
                } catch (IOException e) {
                    logger.error(err, "Unable to remove " + payloadCount + " payload(s) from queue.");
                }
                return;
            } else {
                logger.error(err, "Error while uploading payloads");
                return;
            }
        } catch (IOException e) {
            logger.error(e, "Error while uploading payloads");
            return;
        } finally {
            // Runs on success as well, after request.close has already been called.
            AdapterViewHelper.closeQuietly(request);
        }
        try {
            // Only the entries actually written are removed, counted from the head, which is where
            // readPayloads started.
            queue.remove(payloadCount);
        } catch (IOException e) {
            logger.error(e, "Unable to remove " + payloadCount + " payload(s) from queue.");
            return;
        }

        logger.verbose("Uploaded %s payloads. %s remain in the queue.", payloadCount, queue.size());

        statsCollector.postIntEvent(payloadCount);

        // Each recursive call sends the next batch. It runs inside the lock taken by flushAsync,
        // and it stops once canUpload fails, for example when the network is unavailable.
        if (queue.size() > 0) {
            upload();
        }
    }

    /**
     * When the queue is empty or there is no network, nothing is submitted. The lock keeps
     * concurrent uploads apart from one another and from trimming in enqueue.
     */
    public void flushAsync() {
        if (!canUpload()) {
            return;
        }

        executor.submit(
                new Tasks.ObservedTask(logger) {
                    @Override
                    public String taskName() {
                        return "BrasarioIntegration - flush operation";
                    }

                    @Override
                    public void execute() {
                        synchronized (lock) {
                            upload();
                        }
                    }
                });
    }

    public final boolean canUpload() {
        return queue.size() > 0 && AdapterViewHelper.isNetworkAvailable(context);
    }

    public static class DispatcherHandler extends Handler {
        private static final int REQUEST_ENQUEUE = 0;
        private static final int REQUEST_FLUSH = 1;
        public final PayloadDispatcher dispatcher;

        public DispatcherHandler(Looper looper, PayloadDispatcher dispatcher) {
            super(looper);
            this.dispatcher = dispatcher;
        }

        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case REQUEST_FLUSH:
                    dispatcher.flushAsync();
                    break;
                case REQUEST_ENQUEUE:
                    dispatcher.enqueue((BasePayload) msg.obj);
                    break;
                default:
                    // An unknown message code throws on the handler thread.
                    throw new AssertionError("Unknown dispatcher message: " + msg.what);
            }
        }
    }
}
