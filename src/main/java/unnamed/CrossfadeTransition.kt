/*
 * Builds a crossfade between the target's current drawable and a loaded result's drawable. The
 * nested Factory decides per result whether to crossfade: errors and memory-cache hits are passed
 * to the default factory. The Factory compares by its two settings, so equal configurations count
 * as interchangeable.
 */
package unnamed

import coil.decode.DataSource

/**
 * A [Transition] that alpha transitions from the exiting drawable to the entering drawable.
 *
 * @see CrossfadeDrawable
 */
class CrossfadeTransition(
    private val target: TransitionTarget,
    private val result: ImageResult,
    private val durationMillis: Int,
    private val preferExactIntrinsicSize: Boolean
) : Transition {

    init {
        // A zero or negative duration is rejected when the object is built, before any drawable
        // exists.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        val drawable = CrossfadeDrawable(
            start = target.drawable,
            end = result.drawable,
            scale = result.request.scale,
            durationMillis = durationMillis,
            fadeStart = result !is SuccessResult || !result.isPlaceholderCached,
            preferExactIntrinsicSize = preferExactIntrinsicSize
        )
        when (result) {
            is SuccessResult -> target.onSuccess(drawable)
            is ErrorResult -> target.onError(drawable)
        }
    }

    class Factory(
        private val durationMillis: Int = 100,
        private val preferExactIntrinsicSize: Boolean = false
    ) : Transition.TransitionFactory {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: TransitionTarget, result: ImageResult): Transition {
            return when {
                // Only successful loads that did not come from the memory cache reach the
                // crossfade branch.
                result !is SuccessResult -> Transition.TransitionFactory.DefaultFactory.create(target, result)
                else -> when (result.dataSource) {
                    DataSource.MEMORY_CACHE -> Transition.TransitionFactory.DefaultFactory.create(target, result)
                    else -> CrossfadeTransition(target, result, durationMillis, preferExactIntrinsicSize)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Factory &&
                    durationMillis == other.durationMillis &&
                    preferExactIntrinsicSize == other.preferExactIntrinsicSize
        }

        /**
         * Example: Factory(100, false) hashes to 100 * 31 + 1237 = 4337, since a Boolean false
         * hashes to 1237.
         */
        override fun hashCode(): Int {
            return durationMillis * 31 + preferExactIntrinsicSize.hashCode()
        }
    }
}
