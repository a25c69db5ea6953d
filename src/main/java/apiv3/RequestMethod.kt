/*
 * The four verbs IClient.request takes as its method argument.
 */
package apiv3

enum class RequestMethod { GET, POST, PUT, DELETE }
