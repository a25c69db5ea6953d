/*
 * Serializes an event model by returning its toString text. convert casts its argument to the
 * model type, so other types throw ClassCastException, and null fails the non-null check.
 */
package unnamed;

/**
 * Converts a model to its {@code toString()} form.
 */
public final class ModelToStringConverter implements Serializer {
    @Override
    public String convert(Object o) {
        return serialize((RumEventModel) o);
    }

    public String serialize(RumEventModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        String modelString = model.toString();
        Intrinsics.checkNotNullExpressionValue(modelString, "model.toString()");
        return modelString;
    }
}
