/*
 * Drives the web view screen under Robolectric and checks three things. The first test reaches it
 * from the Me tab's settings and feeds its WebViewClient made-up load errors. The second builds it
 * directly from extras to check which links it takes over. The third checks that
 * TestControlActivity shows whatever view its static factory builds. The request and offline
 * helpers are hand-made WebResourceRequest and WebResourceError objects that go straight to the
 * client the web view's shadow records, so no real page load happens.
 */
package com.cydevex.compass.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import android.widget.TextView
import com.cydevex.compass.R
import com.cydevex.compass.testing.AppDriver
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.textView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Web pages: the Me tab's terms open in the web view screen, which retries, hands mailto links on and captures a redirect. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    /**
     * Seeds the driver's server with a single person who holds the Verified role.
     */
    @get:Rule
    val driver = AppDriver(
        """{"people":[{"personId":"a1","firstName":"Ann","lastName":"Agent","roles":["Verified"]}]}"""
    )

    /**
     * Only isForMainFrame varies, and that is what lets the error test tell a failed image or
     * script from a failed page.
     */
    private fun request(forMainFrame: Boolean) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.EMPTY
        override fun isForMainFrame() = forMainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * A host-lookup failure, handed straight to onReceivedError as if the device had no
     * connection.
     */
    private val offline = object : WebResourceError() {
        override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
        override fun getDescription() = "offline"
    }

    @Test
    fun termsFromSettingsOpenInTheWebPageWhichRetriesAFailedLoad() {
        val activity = driver.openMe(R.id.settings)
        driver.tap(activity, R.id.terms_item)

        // The Terms item starts an activity that Robolectric only records, so the test takes that
        // intent and builds WebViewActivity from it, with setup() running it through resume.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val page = web.binding.webView
        assertEquals("Terms of use", web.supportActionBar!!.title)
        assertEquals("https://www.homes.example/legal/mobile-terms", shadowOf(page).lastLoadedUrl)

        // a failed image leaves the page shown; a failed page shows the retry footer; retrying hides it and loads the page again
        shadowOf(page).webViewClient.onReceivedError(page, request(forMainFrame = false), offline)
        assertEquals(View.GONE, web.binding.footerLayout.visibility)
        shadowOf(page).webViewClient.onReceivedError(page, request(forMainFrame = true), offline)
        assertEquals(View.VISIBLE, web.binding.footerLayout.visibility)
        assertEquals(View.GONE, page.visibility)
        // Loading a blank page first moves lastLoadedUrl away, so the check below proves the retry
        // button loaded the terms page again and is not reading a stale value.
        page.loadUrl("about:blank")
        web.binding.button.performClick()
        assertEquals(View.GONE, web.binding.footerLayout.visibility)
        assertEquals("https://www.homes.example/legal/mobile-terms", shadowOf(page).lastLoadedUrl)
        assertEquals(false, web.isError)
    }

    @Test
    fun mailtoLinksGoToAnotherAppAndTheRedirectParameterIsReturned() {
        // Built directly with a title, a start URL and the name of the query parameter to capture.
        val intent = Intent(driver.app, WebViewActivity::class.java)
            .putExtra("webview_title", "Connect").putExtra("webview_url", "https://auth.example/start")
            .putExtra("redirect_param_capture", "code")
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val page = web.binding.webView
        val client = shadowOf(page).webViewClient

        // A true return means the client handled the link itself, here by starting a VIEW intent
        // for the mailto URI instead of loading it.
        assertTrue(client.shouldOverrideUrlLoading(page, "mailto:help@example.com"))
        val mail = shadowOf(web).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, mail.action)
        assertEquals("mailto:help@example.com", mail.dataString)

        // a page without the parameter loads in place; one that carries it ends the screen with its value
        assertEquals(false, client.shouldOverrideUrlLoading(page, "https://auth.example/next?state=1"))
        // When the URL carries the captured parameter, the client returns true, sets RESULT_OK
        // with the parameter's value under the same extra key, and finishes the screen.
        assertTrue(client.shouldOverrideUrlLoading(page, "https://auth.example/done?code=abc"))
        assertEquals(Activity.RESULT_OK, shadowOf(web).resultCode)
        assertEquals("abc", shadowOf(web).resultIntent.getStringExtra("redirect_param_capture"))
        assertTrue(web.isFinishing)
    }

    @Test
    fun testControlShowsTheViewItsFactoryBuilds() {
        TestControlActivity.contentFactory = object : AnkoComponent<Context> {
            override fun createView(ui: AnkoContext<Context>) = ui.textView("under test")
        }
        val screen = Robolectric.buildActivity(TestControlActivity::class.java).setup().get()
        val shown = screen.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as TextView
        assertEquals("under test", shown.text)
        // contentFactory is static, so it is reset here to keep it from carrying over into other
        // tests in the same JVM.
        TestControlActivity.contentFactory = null
    }
}
