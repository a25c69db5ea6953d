/*
 * Hands out the single ControlSessionSettings instance as the shared SessionConfig.
 */
package unnamed;

public final class ConfigHolder {

    static {
        new ConfigHolder();
    }

    public static final SessionConfig getConfig() {
        return ControlSessionSettings.INSTANCE;
    }

}
