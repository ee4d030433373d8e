package toolbaritem

import app.ui.model.ActionableTextModel
import app.ui.model.IconModel

/** A toolbar's navigation icon: its drawable and what a tap on it does. */
typealias ToolbarIcon = IconModel

/** A toolbar's text action: its text, what a tap on it does and whether it is enabled. */
typealias ToolbarTextAction = ActionableTextModel
