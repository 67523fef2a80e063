/*
 * Describes a failed request by its URL and raw response body, with an optional exception;
 * InvalidCampaignResult is the subtype that never carries one.
 */
package app.network.error

open class RequestError(val requestInfo: RequestInfo, val exception: Exception? = null)

class InvalidCampaignResult(requestInfo: RequestInfo) : RequestError(requestInfo)

class RequestInfo(val url: String, val rawBody: String?) {

    companion object {
        fun create(url: String, rawBody: String?) = RequestInfo(url, rawBody)
    }
}
