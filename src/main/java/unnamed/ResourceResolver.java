/*
 * Resolves a component name through the subclass's findEntry and falls back to
 * ResolvedEntry.of(component) when that returns null; empty() gives a resolver whose lookups
 * always take that fallback.
 */
package unnamed;

public abstract class ResourceResolver {

  public abstract ResolvedEntry findEntry(String component);

  public final ResolvedEntry resolve(String component) {
    ResolvedEntry resolvedGroup = findEntry(component);

    if (resolvedGroup == null) {
      resolvedGroup = ResolvedEntry.of(component);
    }
    return resolvedGroup;
  }

  public static ResourceResolver empty() {
    return new ResourceResolver() {
      @Override
      public ResolvedEntry findEntry(String component) {
        return null;
      }
    };
  }

}
