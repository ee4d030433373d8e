@file:JvmName("ViewModelScreen")

package app.screens.cardactions

import androidx.compose.runtime.Composable

/** An actions sheet's content: the list of the actions its view model builds. */
@Composable
fun showContent(viewModel: SectionsViewModel) {
    showList(viewModel.buildSections())
}
