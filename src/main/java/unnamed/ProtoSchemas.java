package unnamed;

/**
 * Collection of protocol buffers schemas for the full and lite runtimes.
 */
public abstract class ProtoSchemas {

  /**
   * Resolved once at class load. When the full runtime is absent it stays null for the whole
   * process, so getFullSchema callers must handle null.
   */
  public static final InstanceSchema FULL_SCHEMA = loadFullSchema();
  public static final InstanceSchema LITE_SCHEMA = new LiteInstanceSchema();

  public static InstanceSchema loadFullSchema() {
    try {
      // The full runtime is optional; null when it is not on the classpath.
      return (InstanceSchema) Class
              .forName("com.google.crypto.tink.shaded.protobuf.NewInstanceSchemaFull")
              .getDeclaredConstructor()
              .newInstance();
    } catch (Exception ignored) {
      // Any failure, not only a missing class, yields null.
      return null;
    }
  }

  /** Returns the schema for the full protocol buffer runtime if it is available. */
  public static InstanceSchema getFullSchema() {
    return FULL_SCHEMA;
  }

  /** Returns the schema to use for the lite protocol buffers. */
  public static InstanceSchema getLiteSchema() {
    return LITE_SCHEMA;
  }
}
