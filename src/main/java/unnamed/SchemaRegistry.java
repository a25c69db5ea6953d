/*
 * A process-wide cache of protobuf message schemas keyed by message class. Each schema is created
 * on first request by DefaultSchemaCreator and reused after that.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.d0;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    public final SchemaCreator schemaFactory = new DefaultSchemaCreator();
    public final ConcurrentMap schemaCache = new ConcurrentHashMap();

    public d0 cacheSchema(Class messageType, d0 schema) {
        com.google.crypto.tink.shaded.protobuf.q.b(messageType, "messageType");
        com.google.crypto.tink.shaded.protobuf.q.b(schema, "schema");
        // Returns the schema already cached for the class, or null when this call stored the given
        // one.
        return (d0) this.schemaCache.putIfAbsent(messageType, schema);
    }

    public static SchemaRegistry getInstance() {
        return INSTANCE;
    }

    public d0 getSchema(Class messageType) {
        com.google.crypto.tink.shaded.protobuf.q.b(messageType, "messageType");
        d0 schema = (d0) this.schemaCache.get(messageType);
        if (schema != null) {
            return schema;
        }
        d0 newSchema = this.schemaFactory.createSchema(messageType);
        // If another thread cached a schema between the lookup and this put, that thread's
        // instance wins and the new one is dropped. This way all callers share one schema per
        // class.
        d0 existingSchema = cacheSchema(messageType, newSchema);
        return existingSchema == null ? newSchema : existingSchema;
    }

    public d0 getSchemaFor(Object message) {
        // Keys by runtime class, so an instance of a subclass gets its own entry.
        return getSchema(message.getClass());
    }
}
