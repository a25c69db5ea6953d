/*
 * Tag decorator that maps a database-type tag onto a span's service name and operation name.
 */
package unnamed;

public class DbTypeDecorator extends AbstractTagDecorator {

    public DbTypeDecorator() {
        this.setMatchTag(SpanTagKeys.DB_TYPE.getKey());
        this.setReplacementTag("service.name");
    }

    @Override
    public boolean shouldSetTag(TraceSpan span, String defaultServiceName, Object rawDbType) {
        // If the base check already accepts the tag, the span is returned as is, with no renaming.
        if (super.shouldSetTag(span, defaultServiceName, rawDbType)) {
            return true;
        }

        final Object dbType = rawDbType;

        // couchbase and elasticsearch leave the span's service and operation names unchanged
        if ("couchbase".equals(dbType)) {
            return true;
        } else if ("elasticsearch".equals(dbType)) {
            return true;
        } else if ("mongo".equals(dbType)) {
            span.setServiceName("mongodb");
        } else if ("cassandra".equals(dbType)) {
            span.setServiceName("cassandra");
        } else if ("memcached".equals(dbType)) {
            span.setServiceName("memcached");
        } else {
            span.setServiceName("sql");
        }

        // Uses the raw tag text. For example, "mongo" gives service mongodb and operation
        // mongo.query, and an unlisted "postgres" gives service sql and operation postgres.query.
        span.setOperationName(dbType + ".query");

        return true;
    }
}
