package com.cydevex.compass

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.tabTitles
import com.cydevex.router.Tab
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The start command (see README): starts the app under Robolectric (CompassApplication, then the
 * launcher MainActivity) against the backend stand-in fed the data file `-Dstart.data` (default
 * start/data.json), signed in as `-Dstart.person` when given and on the tab `-Dstart.tab` when given;
 * prints the texts on the screen and writes it as a PNG (`-Dstart.png`, default target/start/screen.png).
 * Drawing needs Robolectric's native graphics (-Drobolectric.graphicsMode=NATIVE, which start/run.sh
 * passes where Robolectric ships the native library); `mvn test` leaves this class out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class StartApp {
    @Test
    fun start() {
        val data = File(System.getProperty("start.data") ?: "start/data.json")
        val driver = AppDriver(data.readText())
        try {
            val person = System.getProperty("start.person")?.takeIf { it.isNotEmpty() }
            person?.let { driver.signIn(it) }
            val activity = driver.launch()
            System.getProperty("start.tab")?.takeIf { it.isNotEmpty() }?.let { activity.openTab(Tab.valueOf(it.uppercase())) }
            val root = activity.window.decorView
            // the screen has settled once its texts stay the same for half a second (its data loaded)
            var last = emptyList<String>()
            var same = 0
            driver.waitUntil { texts(root).let { same = if (it == last) same + 1 else 0; last = it }; same >= 25 }
            println("Compass started against the backend stand-in at ${driver.server.baseUrl} (data: $data, signed in: ${person ?: "nobody"})")
            println("tabs: " + activity.tabTitles().joinToString(" | ") + " (showing: ${activity.currentTab})")
            println("texts on the screen:")
            texts(root).forEach { println("  $it") }

            if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
                val png = File(System.getProperty("start.png") ?: "target/start/screen.png").absoluteFile
                png.parentFile.mkdirs()
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("PNG: $png")
            } else {
                println("PNG: not drawn (Robolectric's native graphics has no library for ${System.getProperty("os.name")} ${System.getProperty("os.arch")})")
            }
            assertTrue(activity.tabTitles().isNotEmpty())
        } finally {
            driver.stop()
        }
    }

    /** The text of each shown TextView (buttons too), in drawing order. */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
