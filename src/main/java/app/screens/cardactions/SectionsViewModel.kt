package app.screens.cardactions

import android.app.Application
import app.dialog2.BaseViewModel
import ui.model.ListItemActionModel
import kotlin.jvm.functions.Function0

/** An actions sheet's view model: the actions it lists, and what it calls when an action is done. */
abstract class SectionsViewModel(application: Application, val callback: Function0<Unit>) : BaseViewModel(application) {
    abstract fun buildSections(): List<ListItemActionModel>

    /** Called when what the sheet lists may have changed; buildSections reads it again when the sheet is drawn. */
    open fun refresh() {}
}
