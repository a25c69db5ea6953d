/*
 * Turns any object into bytes through one shared BinaryEncoder, built once when the class loads
 * using EncodingConfig.CONFIG.
 */
package unnamed;

public abstract class ByteSerializer {

  public static final BinaryEncoder serializer;

  public static byte[] serialize(Object value) {
    return serializer.encode(value);
  }

  static {
    serializer = BinaryEncoder.builder().configureWith(EncodingConfig.CONFIG).build();
  }
}
