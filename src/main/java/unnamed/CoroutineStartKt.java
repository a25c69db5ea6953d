/*
 * Starts a suspending block at once. It creates an unintercepted coroutine for the block with the
 * given receiver and completion, wraps it with the interceptor from the completion's context, and
 * resumes it with Unit, so the block's outcome reaches completion.
 */
package unnamed;

import kotlin.Result;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;

public abstract class CoroutineStartKt {
   public static final void startCoroutine(CoroutineOperation block, Object receiver, Continuation completion) {
      Intrinsics.checkNotNullParameter(block, "<this>");
      Intrinsics.checkNotNullParameter(completion, "completion");
      Continuation continuation = IntrinsicsKt__IntrinsicsJvmKt.intercepted(
              IntrinsicsKt__IntrinsicsJvmKt.createCoroutineUnintercepted(block, receiver, completion));
      Result.Companion companion = Result.Companion;
      continuation.resumeWith(Result.b(Unit.INSTANCE));
   }
}
