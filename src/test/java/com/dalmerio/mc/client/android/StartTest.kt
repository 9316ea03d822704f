/*
 * Robolectric tests that launch the app on a fixed phone-sized screen and check which first screen
 * it reaches: the account screen when no account is stored, the login screen when one is. Each
 * test waits until the destination is current and its fragment has a view. It then calls
 * showScreen, which prints the destination's resource name and every visible text, and draws the
 * window into target/start-screen.png.
 */
package com.dalmerio.mc.client.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalmerio.maxunits.maximus_scs.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The README's start command runs this: it launches the app and shows its first screen (texts, and target/start-screen.png). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest : AppTest() {
    @Test
    fun startShowsAccountScreen() {
        launch()
        waitUntil("account screen") { currentDestination == R.id.accountScreenFragment && currentFragment?.view != null }
        showScreen()
    }

    @Test
    fun storedAccountGoesOnToLogin() {
        // commit writes synchronously, so the stored account is in place before launch starts the
        // app.
        prefs.edit().putString("user.account", "demo").commit()
        launch()
        waitUntil("login screen") { currentDestination == R.id.loginScreenFragment && currentFragment?.view != null }
        // The stored account is shown in the account_name field of the login screen.
        assertEquals("demo", text(R.id.account_name))
        showScreen()
    }

    private fun showScreen() {
        val root = activity.window.decorView
        println("Screen: " + activity.resources.getResourceEntryName(currentDestination!!))
        texts(root).forEach { println("  $it") }
        // The decor view must already be laid out, because a width or height of zero makes
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun texts(view: View): List<String> = when {
        // An invisible or gone view hides its whole subtree, so nothing below it is collected.
        view.visibility != View.VISIBLE -> emptyList()
        // A TextView gives its text if that is not blank, otherwise its hint in brackets,
        // otherwise nothing. For example, an empty field with the hint Account gives [Account].
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.let { "[$it]" })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
