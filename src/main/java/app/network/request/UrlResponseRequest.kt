/*
 * Fetches a URL with a synchronous OkHttp GET and returns the raw response body in a Result,
 * without checking the status code.
 */
package app.network.request

import app.network.result.Result
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

class UrlResponseRequest(
    val url: String,
    val client: OkHttpClient
) : NetworkRequest<ResponseBody>() {

    @Throws(IOException::class)
    override fun execute(): Result<ResponseBody> {
        val response = client.newCall(buildRequest()).execute()
        // The body stays open for the caller to read and close.
        return Result.create(response.body())
    }

    fun buildRequest(): Request {
        return Request.Builder()
            .url(url)
            .build()
    }
}
