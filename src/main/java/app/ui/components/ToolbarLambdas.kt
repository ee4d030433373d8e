/*
 * Collects ready-made composable lambdas that build toolbars from fixed sample models. They cover
 * an empty slot, plain text, a titled toolbar with a Save action, and a menu toolbar with no
 * subtitle. Their click handlers either print to standard output or do nothing.
 */
package app.ui.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import ui.model.ToolbarModel
import app.ui.model.ActionableTextModel
import app.ui.model.IconModel

object ToolbarLambdas {
    /**
     * Emits nothing when invoked.
     */
    val titleLambda: @Composable () -> Unit = {}

    @Suppress("ktlint")
    val textLambda: @Composable () -> Unit = {
        Text(
            text = "toolbar content"
        )
    }

    /**
     * The close icon here has an empty handler, while Save prints a message, and the model carries
     * both a title and a subtitle.
     */
    val saveLambda: @Composable () -> Unit = {
        val backAction =
            IconModel(R.drawable.ic_close) {}
        val saveAction =
            ActionableTextModel("Save", { println("do on save click") }, true)
        val toolbarModel = ToolbarModel(title = "title", subtitle = "subtitle", toolbarNavigationIconModel = backAction, toolbarAction = saveAction)
        Toolbar(toolbarModel)
    }

    /**
     * Built the same way as saveLambda but with a null subtitle and an extra menu click handler,
     * and rendered through MenuToolbar instead of Toolbar.
     */
    val emptySaveLambda: @Composable () -> Unit = {
        val backAction =
            IconModel(R.drawable.ic_close) {
                println("do on close click")
            }
        val saveAction =
            ActionableTextModel("test", { println("no action") }, true)
        val toolbarModel =
            ToolbarModel(
                title = "Title",
                subtitle = null,
                toolbarNavigationIconModel = backAction,
                toolbarAction = saveAction
            )
        val toolbarMenuIconClick = { println("do on menu click") }
        MenuToolbar(toolbarModel, toolbarMenuIconClick)
    }
}
