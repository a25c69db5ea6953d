/*
 * Holds one shared KSerializer array that has zero entries.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public abstract class SerializerConstants {
    public static final KSerializer[] serializers = new KSerializer[0];
}
