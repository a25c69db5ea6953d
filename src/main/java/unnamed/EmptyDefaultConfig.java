/*
 * Shared singleton instance whose SingletonBase is constructed with a null argument.
 */
package unnamed;

public final class EmptyDefaultConfig extends SingletonBase {

    public static final EmptyDefaultConfig INSTANCE = new EmptyDefaultConfig();

    public EmptyDefaultConfig() {
        super(null);
    }

}
