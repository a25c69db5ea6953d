/*
 * Coroutine whose uncaught failures are passed to coroutine exception handling with its own
 * context, returning true so the failure counts as handled.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public class HandlerJob extends AbstractCoroutine {

  @Override
  public boolean handleJobException(Throwable exception) {
    CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
    return true;
  }

  public HandlerJob(final CoroutineContext context, final boolean cancellable) {
    super(context, true, cancellable);
  }
}
