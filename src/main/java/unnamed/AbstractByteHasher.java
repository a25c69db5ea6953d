/*
 * Builds the HashSink convenience methods on two primitives that subclasses supply, putBytesRange
 * and putCharValue. Whole arrays, encoded strings and funnelled objects all come down to byte
 * ranges or per-char calls, and each method returns this for chaining.
 */
package unnamed;

import com.google.common.hash.Funnel;

import java.nio.charset.Charset;

public abstract class AbstractByteHasher implements HashSink
{
    @Override
    public HashSink putBytes(final byte[] array) {
        return this.putBytesRange(array, 0, array.length);
    }
    
    @Override
    public HashSink putChars(final CharSequence charSequence) {
        // Each char goes in as it is, with no charset encoding; putString encodes with the given
        // charset first.
        final int length = charSequence.length();
        for (int i = 0; i < length; ++i) {
            this.putCharValue(charSequence.charAt(i));
        }
        return this;
    }
    
    @Override
    public HashSink putObject(final Object o, final Funnel funnel) {
        // The funnel writes the object's parts back into this sink through its put methods.
        funnel.funnel(o, this);
        return this;
    }
    
    @Override
    public HashSink putString(final CharSequence charSequence, final Charset charset) {
        return this.putBytes(charSequence.toString().getBytes(charset));
    }
    
    public abstract HashSink putBytesRange(final byte[] bytes, final int offset, final int length);
    
    public abstract HashSink putCharValue(final char value);
}
