package unnamed;

import java.util.Iterator;

import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;

public abstract class SequenceBuildersKt {

    /**
     * Returns an iterator whose values are produced by running the given suspending block.
     */
    public static final Iterator iterator(SuspendBlock block) {
        // The iterator acts as both the block's receiver and its completion. The coroutine is
        // created but not started, so the block runs only as values are requested.
        Intrinsics.h(block, "block");
        SequenceIterator iterator = new SequenceIterator();
        iterator.setNextStep(IntrinsicsKt__IntrinsicsJvmKt.createCoroutineUnintercepted(block, iterator, iterator));
        return iterator;
    }

    /**
     * Wraps the given suspend function `block` into an iterable object that can be iterated many times,
     * each time starting the `block` anew.
     */
    public static final SequenceIterable asIterable(SuspendBlock block) {
        Intrinsics.h(block, "block");
        return new SequenceIterable() {

            @Override
            public Iterator iterator() {
                return SequenceBuildersKt.iterator(block);
            }
        };
    }
}
