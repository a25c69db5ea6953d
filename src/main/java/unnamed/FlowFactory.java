/*
 * Static helpers that build a Flow from a coroutine block, from a suspending function or from a
 * single value.
 */
package unnamed;

import kotlinx.coroutines.flow.CallbackFlowBuilder;

public abstract class FlowFactory {

    public static final Flow callbackFlow(CoroutineOperation block) {
        return new CallbackFlowBuilder(block, null, 0, null, 14, null);
    }

    public static final Flow flowOf(CoroutineOperation fn) {
        return new SuspendFlow(fn);
    }

    // Flow that emits the given value once and completes
    public static final Flow singleValueFlow(Object value) {
        return new Flow() {
            @Override
            public Object collect(FlowCollector collector, Continuation continuation) {
                // If emit suspends, COROUTINE_SUSPENDED is passed back so the caller resumes this
                // collection later; otherwise collection ends at once with Unit.
                Object result = collector.emit(value, continuation);
                if (result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        };
    }
}
