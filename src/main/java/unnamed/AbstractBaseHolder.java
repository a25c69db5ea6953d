/*
 * Abstract holder that combines BaseHolder with the BindableHolder interface and adds no members
 * of its own.
 */
package unnamed;

public abstract class AbstractBaseHolder extends BaseHolder implements BindableHolder {
}
