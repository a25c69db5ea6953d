/*
 * Wraps one reflection Field; Guava's checkNotNull rejects null in the constructor, so field is
 * never null.
 */
package unnamed;

import com.google.common.base.Preconditions;
import java.lang.reflect.Field;

public final class FieldHolder {
  public final Field field;

  public FieldHolder(Field field) {
    Preconditions.checkNotNull(field);
    this.field = field;
  }
}
