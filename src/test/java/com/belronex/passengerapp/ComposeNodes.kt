package com.belronex.passengerapp

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The semantics nodes of the first Compose view in the activity's window, as the tests read the screen. */
fun composeNodes(activity: Activity): List<SemanticsNode> = composeNodes(activity.window.decorView)

/** The booking window laid out, as a device does after each change (the sheet fits its content then), and frames for the sheet's moves. */
fun laidOut(activity: com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity) =
    repeat(10) { composeNodes(activity); activity.binding.bottomSheet.postOnAnimation {}; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

/**
 * The semantics nodes of the first Compose view in [view] (itself or below it), merged as the user reads them, or unmerged.
 * Laid out first: Robolectric's windows aren't marked visible, so they never draw, and Compose measures what changed inside a
 * fixed-size node (a lazy list's rows that arrive later) only when it draws or when some view asks for a layout.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun composeNodes(view: View, merged: Boolean = true): List<SemanticsNode> {
    val root = composeView(view)?.getChildAt(0) as? ViewRootForTest ?: return emptyList()
    root.measureAndLayoutForTest()
    val owner = root.semanticsOwner
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
    return all(if (merged) owner.rootSemanticsNode else owner.unmergedRootSemanticsNode)
}

/** The first Compose view in [view]: itself or below it. */
fun composeView(view: View): ComposeView? = when (view) {
    is ComposeView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeView(view.getChildAt(it)) }
    else -> null
}

/** The booking sheet's current screen (its fragment's Compose view), as the user reads it. */
fun bookingSheetNodes(activity: FragmentActivity): List<SemanticsNode> {
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    return host.childFragmentManager.primaryNavigationFragment?.view?.let { composeNodes(it) }.orEmpty()
}

/** The texts of [nodes] once the screen has settled (the server's answers come in): the same twice, with more than [atLeast]. */
fun settledTexts(atLeast: Int = 3, nodes: () -> List<SemanticsNode>): List<String> {
    var last = emptyList<String>()
    repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val now = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { t -> t.text } }
        if (now == last && now.size > atLeast) return now
        last = now
        Thread.sleep(50)
    }
    return last
}

/** A node's text and editable text, as the user sees them. */
fun nodeText(node: SemanticsNode): String = listOfNotNull(
    node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text },
    node.config.getOrNull(SemanticsProperties.EditableText)?.text,
).joinToString(" ")

/**
 * Taps the last node in [view] that [found] picks, as a user can: scrolled into its list's view first (the nearest scrolling
 * ancestor's ScrollBy), then only if it lies wholly on the screen (rows past the end of a list that doesn't scroll get no height).
 */
fun tapScrolledTo(view: View, found: (SemanticsNode) -> Boolean) {
    composeNodes(view.rootView) // the window's own Compose view laid out first: a sheet in it (an AndroidView) gets its size only then
    composeNodes(view).last(found).let { node -> generateSequence(node.parent) { it.parent }.firstOrNull { androidx.compose.ui.semantics.SemanticsActions.ScrollBy in it.config }
        ?.let { it.config[androidx.compose.ui.semantics.SemanticsActions.ScrollBy].action!!(0f, maxOf(0f, node.positionInRoot.y + node.size.height - it.boundsInRoot.bottom)) } }
    shadowOf(Looper.getMainLooper()).idle()
    val node = composeNodes(view).last(found)
    val bounds = node.boundsInRoot
    org.junit.Assert.assertTrue("${nodeText(node)} lies past the screen's end", bounds.height > 0 && bounds.height >= node.size.height - 0.5f &&
        bounds.bottom <= generateSequence(node) { it.parent }.last().size.height + 0.5f)
    generateSequence(node) { it.parent }.firstNotNullOf { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) }.action!!()
}

/** An Android 15 device's bars on the edge-to-edge window (Robolectric dispatches none): a status bar, and a navigation bar 48 dp high, returned. */
fun dispatchSystemBars(activity: Activity): Int = (48 * activity.resources.displayMetrics.density).toInt().also { bar ->
    androidx.core.view.ViewCompat.dispatchApplyWindowInsets(activity.window.decorView, androidx.core.view.WindowInsetsCompat.Builder()
        .setInsets(androidx.core.view.WindowInsetsCompat.Type.statusBars(), androidx.core.graphics.Insets.of(0, bar / 2, 0, 0))
        .setInsets(androidx.core.view.WindowInsetsCompat.Type.navigationBars(), androidx.core.graphics.Insets.of(0, 0, 0, bar)).build())
}

/** The control [name]d is laid out and ends above the navigation bar, [bar] px high (as [dispatchSystemBars] returns it). */
fun assertAboveTheNavigationBar(activity: Activity, bar: Int, name: String, control: SemanticsNode) {
    val end = control.positionInWindow.y + control.size.height
    org.junit.Assert.assertTrue("$name ends at $end", control.size.height > 0 && end <= activity.window.decorView.height - bar)
}
