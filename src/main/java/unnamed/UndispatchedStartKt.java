/*
 * Starts suspending blocks on the current thread without a dispatch. startCoroutineCancellable
 * calls the block inside the completion's thread context and passes any immediate value or
 * exception to the completion. The two startUndispatchedOrReturn variants run the block against a
 * coroutine and try to complete that coroutine with the outcome. They then return the final value,
 * throw its failure or return the suspended marker. The Timeout variant differs only in how it
 * treats a timeout raised for that same coroutine.
 */
package unnamed;

import kotlin.Result;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.TimeoutCancellationException;
import kotlinx.coroutines.internal.ThreadContextKt;

public abstract class UndispatchedStartKt {
   public static final void startCoroutineCancellable(CoroutineOperation block, Object receiver, Continuation completion) {
      // The probe may wrap completion; from here on only probeCompletion is passed to the block
      // and resumed.
      Continuation probeCompletion = CoroutineProbeKt.probeCoroutineCreated(completion);
      Object result;
      try {
         CoroutineContext context = completion.getContext();
         Object oldValue = ThreadContextKt.updateThreadContext(context, null);
         try {
            // The block gets the receiver and the probed continuation while the completion's
            // thread context is installed.
            result = ((CoroutineOperation) FunctionTypeCast.castToFunctionOfArity(block, 2)).invoke(receiver, probeCompletion);
         } finally {
            ThreadContextKt.restoreThreadContext(context, oldValue);
         }
      } catch (Throwable e) {
         Result.Companion companion = Result.Companion;
         probeCompletion.resumeWith(Result.b(ResultFailureKt.createFailure(e)));
         return;
      }
      // A suspended block resumes the completion itself later, so only an immediate value is
      // delivered here.
      if (result != CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
         probeCompletion.resumeWith(Result.b(result));
      }
   }

   public static final Object startUndispatchedOrReturn(UndispatchedCoroutine coroutine, Object receiver, CoroutineOperation block) {
      try {
         Object result;
         try {
            result = ((CoroutineOperation) FunctionTypeCast.castToFunctionOfArity(block, 2)).invoke(receiver, coroutine);
         } catch (Throwable e) {
            // An exception from the block becomes a CompletedExceptionally, so it goes through
            // makeCompletingOnce like a normal result.
            result = new CompletedExceptionally(e, false, 2, null);
         }

         Object returned;
         if (result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
            returned = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
         } else {
            // If the coroutine is waiting for children, the caller must suspend. Otherwise a
            // failed final state has its cause thrown, and any other state is unboxed into the
            // returned value.
            Object state = coroutine.makeCompletingOnce(result);
            if (state == ChildHandleMarker.COMPLETING_WAITING_CHILDREN) {
               returned = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
            } else {
               if (state instanceof CompletedExceptionally) {
                  throw ((CompletedExceptionally) state).cause;
               }
               returned = ChildHandleMarker.unboxState(state);
            }
         }
         return returned;
      } catch (Throwable undeclared$) {
         // rethrow throws the Throwable unchanged, without wrapping it.
         throw rethrow(undeclared$);
      }
   }

   public static final Object startUndispatchedOrReturnTimeout(UndispatchedCoroutine coroutine, Object receiver, CoroutineOperation block) {
      try {
         Object result;
         try {
            result = ((CoroutineOperation) FunctionTypeCast.castToFunctionOfArity(block, 2)).invoke(receiver, coroutine);
         } catch (Throwable e) {
            result = new CompletedExceptionally(e, false, 2, null);
         }

         if (result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
            result = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
         } else {
            Object state = coroutine.makeCompletingOnce(result);
            if (state == ChildHandleMarker.COMPLETING_WAITING_CHILDREN) {
               result = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
            } else if (state instanceof CompletedExceptionally) {
               Throwable cause = ((CompletedExceptionally) state).cause;
               // only this coroutine's own timeout is swallowed
               if (!(cause instanceof TimeoutCancellationException)
                       || ((TimeoutCancellationException) cause).coroutine != coroutine) {
                  throw cause;
               }
               // When the timeout belongs to this coroutine, an exception the block ended with is
               // thrown instead. If the block returned a value, that raw value is returned rather
               // than the unboxed state.
               if (result instanceof CompletedExceptionally) {
                  throw ((CompletedExceptionally) result).cause;
               }
            } else {
               result = ChildHandleMarker.unboxState(state);
            }
         }
         return result;
      } catch (Throwable undeclared$) {
         throw rethrow(undeclared$);
      }
   }

   /**
    * Declared to throw a type parameter so that any Throwable, checked or not, can be rethrown
    * without a throws clause. It always throws; the RuntimeException return type lets callers
    * write throw rethrow(e).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
      throw (T) e;
   }
}
