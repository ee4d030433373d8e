@file:JvmName("ViewModelScreen")

package app.screens.cardactions

import androidx.compose.runtime.Composable
import app.ui.components.ComposeBody

/** An actions sheet's content: the list of its view model's actions. */
@Composable
fun showContent(viewModel: SectionsViewModel) {
    ComposeBody(ListFunction2(viewModel.buildSections(), 0, 0)) // the first commit's list call (ListFunction2, kind 0: showList)
}
