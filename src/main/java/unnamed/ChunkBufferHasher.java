/*
 * Base class for streaming hashes that consume input in fixed-size chunks. Chars, ints, longs and
 * small byte runs are staged little-endian in an internal buffer, and once fewer than 8 bytes of
 * room remain, drainBuffer feeds every whole chunk to processChunk. Bulk input larger than the
 * free space sends its whole chunks to processChunk directly. g drains, passes any partial tail to
 * processRemaining and returns makeHash; subclasses supply these three.
 */
package unnamed;

import com.google.common.hash.HashCode;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class ChunkBufferHasher extends b2
{
    public final ByteBuffer buffer;
    public final int bufferSize;
    public final int chunkSize;
    
    public ChunkBufferHasher(final int size) {
        this(size, size);
    }
    
    public ChunkBufferHasher(final int chunkSize, final int bufferSize) {
        boolean divisible = true;
        if (bufferSize % chunkSize != 0) {
            divisible = false;
        }
        // bufferSize must be a multiple of chunkSize, for example 64 and 8; the result of this
        // check goes to n65.d.
        n65.d(divisible);
        // Seven spare bytes let a long or char be written before the buffer is drained
        this.buffer = ByteBuffer.allocate(bufferSize + 7).order(ByteOrder.LITTLE_ENDIAN);
        this.bufferSize = bufferSize;
        this.chunkSize = chunkSize;
    }
    
    public final qy2 putBuffer(final ByteBuffer byteBuffer) {
        if (byteBuffer.remaining() <= this.buffer.remaining()) {
            this.buffer.put(byteBuffer);
            this.flushIfFull();
            return this;
        }
        // Fills the staging buffer to exactly bufferSize bytes; since that is a multiple of
        // chunkSize, the drain that follows leaves no bytes behind before chunks are read straight
        // from the input.
        for (int i = this.bufferSize - this.buffer.position(), j = 0; j < i; ++j) {
            this.buffer.put(byteBuffer.get());
        }
        this.drainBuffer();
        while (byteBuffer.remaining() >= this.chunkSize) {
            this.processChunk(byteBuffer);
        }
        // Fewer than chunkSize bytes are left here and the staging buffer is empty, so this tail
        // always fits.
        this.buffer.put(byteBuffer);
        return this;
    }
    
    public final void drainBuffer() {
        ((Buffer)this.buffer).flip();
        // Compacting afterwards moves any leftover partial chunk, fewer than chunkSize bytes, to
        // the front for the next write.
        while (this.buffer.remaining() >= this.chunkSize) {
            this.processChunk(this.buffer);
        }
        this.buffer.compact();
    }
    
    public final void flushIfFull() {
        // 8 bytes is the widest single put (a long), so draining below that keeps the next put
        // from overflowing the buffer.
        if (this.buffer.remaining() < 8) {
            this.drainBuffer();
        }
    }
    
    @Override
    public final HashCode g() {
        this.drainBuffer();
        ((Buffer)this.buffer).flip();
        // After the drain, fewer than chunkSize bytes remain; the flip exposes them to
        // processRemaining, and moving position to limit marks them consumed.
        if (this.buffer.remaining() > 0) {
            this.processRemaining(this.buffer);
            final ByteBuffer buffer = this.buffer;
            ((Buffer)buffer).position(buffer.limit());
        }
        return this.makeHash();
    }
    
    @Override
    public final qy2 i(final byte[] bytes, final int offset, final int length) {
        return this.putBuffer(ByteBuffer.wrap(bytes, offset, length).order(ByteOrder.LITTLE_ENDIAN));
    }
    
    @Override
    public final qy2 j(final char c) {
        this.buffer.putChar(c);
        this.flushIfFull();
        return this;
    }
    
    @Override
    public final qy2 c(final int value) {
        this.buffer.putInt(value);
        this.flushIfFull();
        return this;
    }
    
    @Override
    public final qy2 f(final long value) {
        this.buffer.putLong(value);
        this.flushIfFull();
        return this;
    }
    
    public abstract HashCode makeHash();
    
    public abstract void processChunk(final ByteBuffer chunk);
    
    public abstract void processRemaining(final ByteBuffer remaining);
}
