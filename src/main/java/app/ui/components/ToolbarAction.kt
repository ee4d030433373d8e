package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui.model.ActionableTextModel

/** The toolbar's action at its end (ToolbarKt's ToolbarSurface): the first commit's TopAppBarContent, the action as a button when it has one. */
@Composable
fun RowScope.ToolbarAction(action: ActionableTextModel?) = TopAppBarContent(action)
