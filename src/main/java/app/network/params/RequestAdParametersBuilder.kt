/*
 * Appends a fixed set of query parameters to a base URL.
 */
package app.network.params

import okhttp3.HttpUrl

class RequestAdParametersBuilder(val parameters: Map<String, String>) {

    /**
     * HttpUrl.get throws on a malformed base URL; each pair is encoded and added in map iteration
     * order.
     */
    fun buildUrl(baseUrl: String): HttpUrl = HttpUrl.get(baseUrl).newBuilder().apply {
        parameters.forEach { (name, value) -> addQueryParameter(name, value) }
    }.build()
}
