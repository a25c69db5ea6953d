/*
 * Predicate that decides whether to accept a File, given an extra object and a ChainLink.
 */
package unnamed;

import java.io.File;

public interface FileAcceptor {
    boolean accept(Object obj, File file, ChainLink chainLink);
}
