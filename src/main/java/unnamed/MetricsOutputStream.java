/*
 * Wraps an output stream so that each write, flush and close goes to the delegate, while a
 * NetworkMetrics record tracks payload size and timing from the given timer. A successful write
 * adds its byte count and updates the payload size. Any IOException stamps the response completion
 * time, logs the metrics as an error and is rethrown. close stamps the request completion time
 * before closing the delegate.
 */
package unnamed;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;
import java.io.OutputStream;

public final class MetricsOutputStream extends OutputStream {

    public final OutputStream delegate;
    /**
     * -1 means no write has succeeded yet, and Math.max treats it as 0, so a first write of 5
     * bytes yields 5, not 4. close skips the payload while the count is still -1, but writing an
     * empty array leaves it at 0.
     */
    public long bytesWritten = -1;
    public NetworkMetrics networkMetrics;
    public final Timer timer;

    public MetricsOutputStream(OutputStream outputStream, NetworkMetrics networkMetrics, Timer timer) {
        delegate = outputStream;
        this.networkMetrics = networkMetrics;
        this.timer = timer;
    }

    @Override
    public void close() throws IOException {
        // The request completion time is stamped even if closing the delegate then fails. In that
        // case the response completion time is stamped as well.
        long count = bytesWritten;
        if (count != -1) {
            networkMetrics.setPayloadBytes(count);
        }
        networkMetrics.setRequestCompletedTime(timer.getDurationMicros());
        try {
            delegate.close();
        } catch (IOException e) {
            networkMetrics.setResponseCompletedTime(timer.getDurationMicros());
            NetworkMetricsUtil.logError(networkMetrics);
            throw e;
        }
    }

    @Override
    public void flush() throws IOException {
        try {
            delegate.flush();
        } catch (IOException e) {
            networkMetrics.setResponseCompletedTime(timer.getDurationMicros());
            NetworkMetricsUtil.logError(networkMetrics);
            throw e;
        }
    }

    @Override
    public void write(int oneByte) throws IOException {
        try {
            delegate.write(oneByte);
            long count = Math.max(bytesWritten, 0) + 1;
            bytesWritten = count;
            networkMetrics.setPayloadBytes(count);
        } catch (IOException e) {
            networkMetrics.setResponseCompletedTime(timer.getDurationMicros());
            NetworkMetricsUtil.logError(networkMetrics);
            throw e;
        }
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        try {
            delegate.write(buffer);
            long length = Math.max(bytesWritten, 0) + buffer.length;
            bytesWritten = length;
            networkMetrics.setPayloadBytes(length);
        } catch (IOException e) {
            networkMetrics.setResponseCompletedTime(timer.getDurationMicros());
            NetworkMetricsUtil.logError(networkMetrics);
            throw e;
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        try {
            delegate.write(buffer, offset, length);
            long count = Math.max(bytesWritten, 0) + length;
            bytesWritten = count;
            networkMetrics.setPayloadBytes(count);
        } catch (IOException e) {
            networkMetrics.setResponseCompletedTime(timer.getDurationMicros());
            NetworkMetricsUtil.logError(networkMetrics);
            throw e;
        }
    }
}
