/*
 * Single-method contract that reads an object from a character Reader.
 */
package unnamed;

import java.io.Reader;

public interface ObjectParser {
  Object parse(Reader reader);
}
