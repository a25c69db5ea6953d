/*
 * Contract for turning an object into text, either written to a Writer or returned as a String.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

public interface ObjectSerializer {
    void write(Object object, Writer writer) throws IOException;

    String serialize(Object object);
}
