package unnamed;

import java.nio.file.Path;

import kotlin.io.path.CopyActionResult;

/**
 * Copies a single path to a target and reports how copying should proceed.
 */
public interface PathCopier {

    /**
     * The returned result decides whether copying continues, skips this subtree or stops.
     */
    CopyActionResult copyPath(Path source, Path target, boolean overwrite);
}
