/*
 * Makes a delegating collection behave as a Set: equality and hash code come from the delegate
 * set, and bulk removal goes through Sets.removeAllImpl after a null check on the argument.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Set;

public abstract class AbstractSetView<E> extends DelegatingCollection<E> implements Set<E> {
  public boolean removeAllIn(Collection<?> needToRemove) {
    return Sets.removeAllImpl(this, ArgumentChecks.checkNotNull(needToRemove));
  }

  @Override
  public boolean equals(Object object) {
    return object == this || delegate().equals(object);
  }

  @Override
  public int hashCode() {
    return delegate().hashCode();
  }

  @Override
  public abstract Set<E> delegate();
}
