/*
 * Provides one shared l71 whose I() always returns the empty coroutine context, so it carries no
 * job, dispatcher or other elements.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyScope implements l71 {
   public static final EmptyScope instance = new EmptyScope();

   @Override
   public CoroutineContext I() {
      return EmptyCoroutineContext.INSTANCE;
   }
}
