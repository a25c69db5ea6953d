/*
 * Single-method factory contract: create builds a ComponentViewModel from ComponentParams.
 */
package unnamed;

public interface ComponentFactory {
    public abstract ComponentViewModel create(ComponentParams params);
}
