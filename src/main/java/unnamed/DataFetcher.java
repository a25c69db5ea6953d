package unnamed;

/**
 * Returns Object next to a continuation argument, in suspend-function style.
 */
public interface DataFetcher {

    Object fetch(String input, SuspendContinuation continuation);
}
