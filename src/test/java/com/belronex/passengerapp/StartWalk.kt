/*
 * Drives the app from its launcher under Robolectric and prints, for up to three activities, the
 * activity's class, every text its window shows and the activity it starts next. walk starts the
 * two servers first so the launcher's requests are answered, then loops: it idles the main looper,
 * collects texts by walking the view tree (texts) and, inside Compose hosts, the semantics tree
 * (semantics), and builds the next activity from the intent that was started. The walk ends early
 * when nothing was started or the target class cannot be loaded.
 */
package com.belronex.passengerapp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start command's walk (ShowScreen): from the launcher, follow the activities the app opens. */
@RunWith(RobolectricTestRunner::class)
class StartWalk {
    @Test
    fun walk() {
        standin.server.ApiServer.startForApp() // the API server's stand-in, which the app's base URL points at
        standin.signin.SignInServer.startForApp() // the sign-in service's stand-in (passenger.auth.url)
        var activity: Activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // At most three activities are printed; a start made by the third is reported as "opens"
        // but never built.
        repeat(3) {
            // Idling first lets the activity's posted work and first composition run, so its texts
            // exist and any start it makes has been recorded.
            shadowOf(Looper.getMainLooper()).idle()
            println("activity: ${activity.javaClass.name}")
            texts(activity.window.decorView).forEach { println("  text: $it") }
            // A null here means the activity opened nothing, and the walk returns.
            val next: Intent = shadowOf(ApplicationProvider.getApplicationContext<PassengerAppApplication>())
                .nextStartedActivity ?: return
            val target = next.component!!.className
            println("opens: $target")
            // A class name that cannot be loaded is printed and ends the walk instead of throwing.
            val type = runCatching { Class.forName(target) }.getOrNull() ?: return println("  (not built yet)")
            // Building with the started intent gives the new activity that intent's extras.
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(type as Class<Activity>, next).setup().get()
        }
    }

    /**
     * Depth-first: a ComposeView's first child is read as its Compose root and its semantics texts
     * are used in place of its views, a TextView gives its text, and other leaves give nothing; a
     * missing root or semantics owner yields an empty list.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ComposeView -> (view.getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode?.let { semantics(it) }.orEmpty()
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order: a node's own text, its parts joined with spaces, comes before its children's, and
     * nodes without a Text property add nothing.
     */
    private fun semantics(node: SemanticsNode): List<String> =
        listOfNotNull(node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }) +
            node.children.flatMap { semantics(it) }
}
