/*
 * Base DataStream wrapper whose close and flush simply forward to the wrapped delegate; subclasses
 * implement the rest of DataStream.
 */
package unnamed;

import java.io.IOException;

public abstract class ForwardingStream implements DataStream
{
    public final DataStream delegate;
    
    public ForwardingStream(final DataStream delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public void close() throws IOException {
        this.delegate.close();
    }
    
    @Override
    public void flush() {
        this.delegate.flush();
    }
}
