/*
 * Runs CampaignRequest and UrlResponseRequest against a MockWebServer and checks the parsed
 * campaign, the request path, how bad bodies become errors with URL and raw body kept, and plain
 * response passthrough.
 */
package app.network.request

import app.network.error.InvalidCampaignResult
import app.network.params.RequestAdParametersBuilder
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.*
import org.junit.*
import org.junit.Assert.*

class NetworkRequestTest {

    // @get:Rule puts the rule on the getter, so JUnit starts the server before each test and shuts
    // it down after.
    @get:Rule
    val server = MockWebServer()

    // Stands in for the ad server.
    private val client = OkHttpClient.Builder().addInterceptor {
        // Keeps path and query but swaps scheme, host and port, so every request reaches the local
        // server whatever base URL the code uses.
        val url = it.request().url().newBuilder().scheme("http").host(server.hostName).port(server.port)
        it.proceed(it.request().newBuilder().url(url.build()).build())
    }.build()

    // Queues one response and then runs one campaign request with zone=splash, so each call uses
    // up exactly one queued body.
    private fun campaign(body: String) = server.enqueue(MockResponse().setBody(body)).let {
        CampaignRequest(RequestAdParametersBuilder(mapOf("zone" to "splash")), client).execute()
    }

    @Test
    fun campaignComesBack() {
        val campaign = campaign("""{"url": "u", "expirationDate": 5}""").value!!
        assertEquals("u" to 5L, campaign.url to campaign.expirationDate)
        assertEquals("/api/campaign/request-campaign?zone=splash", server.takeRequest().path)
    }

    @Test
    fun unusableCampaignsComeBackAsErrors() {
        // A body without expirationDate still parses but comes back as InvalidCampaignResult,
        // holding the full request URL and the untouched body.
        val invalid = campaign("""{"url": "u"}""").error as InvalidCampaignResult
        assertTrue(invalid.requestInfo.url.endsWith("/request-campaign?zone=splash"))
        assertEquals("""{"url": "u"}""", invalid.requestInfo.rawBody)
        // Text that is not JSON gives a plain RequestError that holds the parse exception and the
        // raw body.
        val error = campaign("not json").error!!
        assertNotNull(error.exception)
        assertEquals("not json", error.requestInfo.rawBody)
    }

    @Test
    fun urlResponseComesBack() {
        server.enqueue(MockResponse().setBody("text"))
        assertEquals("text", UrlResponseRequest(server.url("/").toString(), client).execute().value!!.string())
    }
}
