/*
 * Holds one value, fixed at construction, for subclasses of WrapperBase.
 */
package unnamed;

public abstract class AbstractValueWrapper extends WrapperBase {
    public final Object value;

    public AbstractValueWrapper(Object value) {
        this.value = value;
    }
}
