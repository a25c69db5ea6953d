/*
 * Abstract BufferedSource that passes timeout, read and close straight to a delegate that is fixed
 * at construction.
 */
package unnamed;

import java.io.IOException;

public abstract class ForwardingSource implements BufferedSource {
   public final BufferedSource delegate;

   public ForwardingSource(BufferedSource delegate) {
      // Rejects a null delegate at construction, so later calls never need to check it.
      Intrinsics.checkNotNullParameter(delegate, "delegate");
      this.delegate = delegate;
   }

   public final BufferedSource getDelegate() {
      return this.delegate;
   }

   @Override
   public Timeout timeout() {
      return this.delegate.timeout();
   }

   @Override
   public long read(Buffer sink, long byteCount) {
      Intrinsics.checkNotNullParameter(sink, "sink");
      return this.delegate.read(sink, byteCount);
   }

   @Override
   public void close() throws IOException {
      this.delegate.close();
   }

   @Override
   public String toString() {
      // Prints the runtime class's simple name followed by the delegate in parentheses.
      return this.getClass().getSimpleName() + '(' + this.delegate + ')';
   }
}
