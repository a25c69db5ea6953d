package unnamed;

import java.lang.reflect.Field;

/**
 * Wraps a reflected Field. The constructor rejects null, so field is never null.
 */
public final class FieldHolder {
  public final Field field;

  public FieldHolder(Field field) {
    Checks.checkNotNull(field);
    this.field = field;
  }
}
