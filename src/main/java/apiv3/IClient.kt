package apiv3

import snail.Observable

/** Sends a model to a backend path and emits the decoded answer into a model of [response]'s type. */
interface IClient {
    fun <T : Model<*>> request(
        path: String,
        method: RequestMethod,
        request: Model<*>,
        response: T,
        headers: Map<*, *>?
    ): Observable<ClientResponse<T>>
}
