package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.model.CellModel
import app.ui.model.SelectableCellModel
import ui.model.ToolbarModel

/** A screen's top bar: the back icon and the title. */
@Composable
fun TopBar(model: ToolbarModel) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        model.toolbarNavigationIconModel?.let { icon ->
            IconButton(onClick = { icon.onClick?.invoke() }) { Icon(painterResource(icon.resourceId), icon.contentDescription) }
        }
        Text(model.title.orEmpty(), style = MaterialTheme.typography.titleLarge)
    }
}

/** Shown while a screen's content loads: the first commit's loading indicator ([ComposeLayouts.ContentBox]). */
@Composable
fun HeaderSection() {
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { ComposeLayouts.ContentBox() }
}

/** A clickable row: its title and, at its end, the trailing content. */
@Composable
fun CellTitleSubtitle(
    modifier: Modifier,
    titleContent: @Composable (Modifier) -> Unit,
    trailingContent: @Composable (Modifier) -> Unit,
    onClick: () -> Unit,
) {
    Row(modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        titleContent(Modifier.weight(1f))
        trailingContent(Modifier)
    }
}

/** A cell's title (and subtitle): the first commit's [CellTitleSubtitle] of the cell model. */
@Composable
fun TableCell(modifier: Modifier, cellModel: CellModel) {
    CellTitleSubtitle(modifier = modifier, cellModel = cellModel)
}

/** The selected mark of a single-choice list's cell: the first commit's selection icon ([StatusIcon.SelectionIcon]). */
@Composable
fun SelectableIcon(modifier: Modifier, cellModel: SelectableCellModel<*>) {
    StatusIcon.SelectionIcon(modifier, cellModel)
}
