/*
 * Fetches one campaign from the ad server: buildRequest makes a GET URL through the params
 * builder, and execute runs it synchronously, parses the body with Gson and wraps a Campaign,
 * InvalidCampaignResult or RequestError in a Result.
 */
package app.network.request

import app.campaign.model.PermissionHelper.Campaign
import app.network.error.InvalidCampaignResult
import app.network.error.RequestError
import app.network.error.RequestInfo
import app.network.params.RequestAdParametersBuilder
import app.network.result.Result
import okhttp3.OkHttpClient
import okhttp3.Request

internal class CampaignRequest(
    val paramsBuilder: RequestAdParametersBuilder,
    val client: OkHttpClient
) : NetworkRequest<Campaign>() {

    override fun execute(): Result<Campaign> {
        val request = buildRequest()
        // Network failures thrown here lie outside the try and reach the caller.
        val response = client.newCall(request).execute()
        // Kept as text so error results can carry the raw payload.
        val rawCampaign = response.body()?.string()
        return try {
            // A null or empty body makes fromJson return null, so reading url throws and ends as
            // RequestError.
            val campaign = gson().fromJson(rawCampaign, Campaign::class.java)
            // A campaign with a url but no expiration date is reported as invalid
            if (campaign.url != null && campaign.expirationDate == null) {
               return Result.create(InvalidCampaignResult(RequestInfo.create(request.url().toString(), rawCampaign)))
            }
            Result.create(campaign)
        } catch (e: Exception) {
            Result.create(RequestError(RequestInfo.create(request.url().toString(), rawCampaign), e))
        }
    }

    fun buildRequest(): Request {
        return Request.Builder()
            .url(paramsBuilder.buildUrl("https://splash-screen.adserver.example/api/campaign/request-campaign"))
            .build()
    }
}
