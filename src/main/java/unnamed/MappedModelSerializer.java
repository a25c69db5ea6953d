/*
 * Serializes a model in two steps: the event mapper converts it first, and the wrapped serializer
 * then encodes the mapped result.
 */
package unnamed;

public final class MappedModelSerializer implements Serializer {

    public final EventMapper eventMapper;

    public final Serializer serializer;

    public MappedModelSerializer(EventMapper eventMapper, Serializer serializer) {
        Intrinsics.checkNotNullParameter(eventMapper, "eventMapper");
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        this.eventMapper = eventMapper;
        this.serializer = serializer;
    }

    @Override // unnamed.Serializer
    public String serialize(Object model) {
        Intrinsics.checkNotNullParameter(model, "model");
        Object mappedModel = this.eventMapper.map(model);
        // When the mapping gives null, serialization is skipped and the caller gets null, so the
        // mapper can drop models.
        if (mappedModel == null) {
            return null;
        }
        return this.serializer.serialize(mappedModel);
    }
}
