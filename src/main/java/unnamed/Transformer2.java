/*
 * An EventMapper that turns one Event into another through transform.
 */
package unnamed;

public interface Transformer2 extends EventMapper {
   Event transform(Event event);
}
