/*
 * Static reflection helpers that run a field lookup or a field read through a tagged Logger's
 * execute and return its result.
 */
package unnamed;

import java.lang.reflect.Field;

public abstract class ReflectionHelper {
    public static final Logger logger = new Logger().withTag("ReflectionUtils");

    public static Object getFieldValue(Field field, Object instance) {
        return logger.execute(new FieldGetter(field, instance));
    }

    public static Field findField(Class clazz, String name) {
        return (Field) logger.execute(new FieldFinder(clazz, name));
    }
}
