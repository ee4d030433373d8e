@file:JvmName("ViewModelScreen")

package app.screens.cardactions

import androidx.compose.runtime.Composable

/** An actions sheet's content: the list of its view model's actions. */
@Composable
fun showContent(viewModel: SectionsViewModel) {
    showList(viewModel.buildSections())
}
