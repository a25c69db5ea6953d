/*
 * Coroutine builders. launchDeferred and launchJob merge the scope's context with an extra
 * context, create a lazy or eager coroutine according to the start mode, start it with the block,
 * and return it as a Deferred or a Job. The $default variants substitute an empty context and
 * CoroutineStart.DEFAULT for masked arguments and route through CoroutineBuilders.
 * withContextSuspend runs a block in a combined context for a suspending caller and picks one of
 * three start paths by how much the context changed; it returns either the block's result or the
 * suspended marker.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DispatchedCoroutine;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.ThreadContextKt;

public abstract class CoroutineBuildersKt {
   public static final Deferred launchDeferred(CoroutineScope scope, CoroutineContext context, CoroutineStart start, CoroutineOperation block) {
      // newCoroutineContext combines the scope's context with the one passed in.
      CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(scope, context);
      DeferredCoroutine coroutine;
      // A lazy start mode builds a coroutine that receives the block at construction. Any other
      // mode builds a DeferredCoroutine that only gets the block through start.
      if (start.isLazy()) {
         coroutine = new LazyDeferredCoroutine(newContext, block);
      } else {
         coroutine = new DeferredCoroutine(newContext, true);
      }

      // The coroutine is passed as both the receiver and the completion of the block.
      coroutine.start(start, coroutine, block);
      return coroutine;
   }

   public static Deferred launchDeferred$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, CoroutineOperation block, int mask, Object marker) {
      // Mask bit 1 replaces the context with EmptyCoroutineContext and bit 2 replaces start with
      // CoroutineStart.DEFAULT; mask 3 ignores both passed values.
      return CoroutineBuilders.launchDeferred(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
              (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
   }

   public static final Job launchJob(CoroutineScope scope, CoroutineContext context, CoroutineStart start, CoroutineOperation block) {
      CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(scope, context);
      AbstractCoroutine coroutine;
      // Uses the same lazy/eager split as launchDeferred, but the eager case builds a HandlerJob.
      if (start.isLazy()) {
         coroutine = new LazyJobCoroutine(newContext, block);
      } else {
         coroutine = new HandlerJob(newContext, true);
      }

      coroutine.start(start, coroutine, block);
      return coroutine;
   }

   public static Job launchJob$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, CoroutineOperation block, int mask, Object marker) {
      // Uses the same mask bits as launchDeferred$default: bit 1 gives an empty context and bit 2
      // gives the default start.
      return CoroutineBuilders.launchJob(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
              (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
   }

   public static final Object withContextSuspend(CoroutineContext context, CoroutineOperation block, Continuation continuation) {
      CoroutineContext oldContext = continuation.getContext();
      // Combines the caller's current context with the requested one. ensureContextActive is then
      // called on the result before any path runs the block.
      CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(oldContext, context);
      CoroutineBridgeKt.ensureContextActive(newContext);
      Object result;
      // If the combined context is the very same object as the caller's, nothing changed. The
      // block then starts directly on this thread and may return a value without suspending.
      if (newContext == oldContext) {
         UndispatchedCoroutine coroutine = new UndispatchedCoroutine(newContext, continuation);
         result = UndispatchedStartKt.startUndispatchedOrReturn(coroutine, coroutine, block);
      } else {
         ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
         if (Intrinsics.areEqual(newContext.get(key), oldContext.get(key))) {
            // same dispatcher: run undispatched with the new thread context
            ScopedCoroutine coroutine = new ScopedCoroutine(newContext, continuation);
            CoroutineContext coroutineContext = coroutine.getContext();
            // updateThreadContext installs the new context's thread-local elements and returns the
            // previous values. The finally block passes those values to restoreThreadContext, so
            // the caller's thread state comes back even if the block throws.
            Object oldValue = ThreadContextKt.updateThreadContext(coroutineContext, null);

            try {
               result = UndispatchedStartKt.startUndispatchedOrReturn(coroutine, coroutine, block);
            } finally {
               ThreadContextKt.restoreThreadContext(coroutineContext, oldValue);
            }
         } else {
            // A different interceptor means the block cannot run in place. It is started
            // cancellably through that interceptor, and the value from j1 becomes the result.
            DispatchedCoroutine coroutine = new DispatchedCoroutine(newContext, continuation);
            CancellableStartKt.startCoroutineCancellable$default(block, coroutine, coroutine, null, 4, null);
            result = coroutine.j1();
         }
      }

      // The probe is told about suspension only when the suspended marker comes back. The marker
      // itself is returned so the caller suspends as well.
      if (result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
         CoroutineProbeKt.probeCoroutineSuspended(continuation);
      }
      return result;
   }
}
