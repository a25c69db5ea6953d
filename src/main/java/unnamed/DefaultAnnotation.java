/*
 * Supplies a hand-made DefaultMarker instance and a helper that adds it to an annotation array
 * when it is absent.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class DefaultAnnotation implements DefaultMarker {

    public static final DefaultMarker INSTANCE = new DefaultAnnotation();

    /**
     * If a DefaultMarker is already present, the same array comes back. Otherwise a new array
     * comes back with INSTANCE at index 0: two annotations in give three out, and an empty array
     * gives just INSTANCE.
     */
    public static Annotation[] withDefault(Annotation[] annotations) {
        if (AnnotationUtils.isAnnotationPresent(annotations, DefaultMarker.class)) {
            return annotations;
        }
        Annotation[] result = new Annotation[annotations.length + 1];
        result[0] = DefaultAnnotation.INSTANCE;
        System.arraycopy(annotations, 0, result, 1, annotations.length);
        return result;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return DefaultMarker.class;
    }

    @Override
    public boolean equals(Object another) {
        return another instanceof DefaultMarker;
    }

    /**
     * Any DefaultMarker counts as equal, so this hash is a constant.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "@" + DefaultMarker.class.getName() + "()";
    }
}
