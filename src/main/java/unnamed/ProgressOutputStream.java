/*
 * Wraps an output stream and counts the bytes that pass through it. Each write is charged both to
 * the current request's progress entry and to a stream-wide total. setCurrentRequest picks that
 * entry from progressMap, so it must be called before that request's bytes are written.
 * addProgress calls reportProgress once the total has grown by progressThreshold since the last
 * report, or has reached maxProgress. close reports every entry and then the total one last time.
 */
package unnamed;

import com.facebook.GraphRequest;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ProgressOutputStream extends FilterOutputStream implements ProgressListener {

  public final RequestBatch requests;

  public final long progressThreshold;

  /**
   * Total at the last report; reportProgress does nothing until bytesWritten passes it.
   */
  public long lastReportedBytes;

  public RequestProgress requestProgress;

  public final long maxProgress;

  public long bytesWritten;

  public final Map progressMap;

  public ProgressOutputStream(OutputStream out, RequestBatch requests, Map progressMap, long maxProgress) {
    Intrinsics.checkNotNullParameter(out, "out");
    Intrinsics.checkNotNullParameter(requests, "requests");
    Intrinsics.checkNotNullParameter(progressMap, "progressMap");
    super(out);
    this.requests = requests;
    this.progressMap = progressMap;
    this.maxProgress = maxProgress;
    this.progressThreshold = com.facebook.a.t();
  }

  @Override
  public void setCurrentRequest(GraphRequest request) {
    RequestProgress progress = null;
    if (request != null) {
        // A null request, or one missing from progressMap, leaves no current entry. Later bytes
        // then count only toward the total.
        progress = (RequestProgress)progressMap.get(request);
    }
    this.requestProgress = progress;
  }

  @Override
  public void close() throws IOException {
    // The underlying stream is flushed and closed before any report, so the final reports see
    // every byte written.
    super.close();
    for (RequestProgress progress : (Collection<RequestProgress>) progressMap.values()) {
        progress.reportProgress();
    }
    reportProgress();
  }

  public final void reportProgress() {
    if (this.bytesWritten > this.lastReportedBytes) {
        // callbacks are iterated but none is notified
        for (RequestBatch.Callback callback : (List<RequestBatch.Callback>) this.requests.getCallbacks()) {
        }
        // Raising this to the current total keeps the next threshold check relative to this
        // report.
        this.lastReportedBytes = this.bytesWritten;
    }
  }

  @Override
  public void write(byte[] buffer) throws IOException {
    Intrinsics.checkNotNullParameter(buffer, "buffer");
    // Writes straight to the wrapped stream rather than through FilterOutputStream's per-byte
    // path, so the buffer is counted once, at its full length.
    this.out.write(buffer);
    addProgress((long)buffer.length);
  }

  @Override
  public void write(byte[] buffer, int offset, int length) throws IOException {
    Intrinsics.checkNotNullParameter(buffer, "buffer");
    this.out.write(buffer, offset, length);
    addProgress((long)length);
  }

  public final void addProgress(long progress) {
    RequestProgress requestProgress = this.requestProgress;
    if (requestProgress != null) {
        requestProgress.addProgress(progress);
    }
    long total = this.bytesWritten + progress;
    this.bytesWritten = total;
    // Example: with a threshold of 100 and a last report at 0, writes of 60 and then 50 reach a
    // total of 110, which is at least 100, so a report fires and the next one comes at 210, unless
    // maxProgress is reached first.
    if (total >= this.lastReportedBytes + this.progressThreshold || total >= this.maxProgress) {
        reportProgress();
    }
  }

  @Override
  public void write(int oneByte) throws IOException {
    this.out.write(oneByte);
    addProgress(1L);
  }
}
