/*
 * Declares an abstract base that extends AbstractContextElement and also implements h.
 */
package unnamed

import kotlinx.coroutines.h

abstract class CoroutineBase : AbstractContextElement(), h
