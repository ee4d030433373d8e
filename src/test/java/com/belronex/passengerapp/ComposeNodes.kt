package com.belronex.passengerapp

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The semantics nodes of the first Compose view in the activity's window, as the tests read the screen. */
fun composeNodes(activity: Activity): List<SemanticsNode> {
    fun find(view: View): ComposeView? = when (view) {
        is ComposeView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    val root = (find(activity.window.decorView)?.getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode
        ?: return emptyList()
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
    return all(root)
}

/** A node's text and editable text, as the user sees them. */
fun nodeText(node: SemanticsNode): String = listOfNotNull(
    node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text },
    node.config.getOrNull(SemanticsProperties.EditableText)?.text,
).joinToString(" ")
