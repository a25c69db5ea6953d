/*
 * Holds a nested-scroll dispatcher and connection. Construction passes the given scope to the
 * dispatcher's j, and afterwards d0 and h return those same two objects unchanged.
 */
package androidx.compose.ui.input.nestedscroll

import com.instabug.library.cs1
import com.instabug.library.e36
import com.instabug.library.i36

class NestedScrollModifierLocal(
    capturedDispatcher: NestedScrollDispatcher,
    capturedConnection: e36,
    capturedScope: cs1
) : i36 {
    val dispatcher: NestedScrollDispatcher
    val connection: e36

    /**
     * This runs once per instance, so each newly built holder calls j again.
     */
    init {
        // hand the composition scope to the dispatcher
        capturedDispatcher.j(capturedScope)
        dispatcher = capturedDispatcher
        connection = capturedConnection
    }

    override fun d0(): NestedScrollDispatcher = dispatcher

    override fun h(): e36 = connection
}
