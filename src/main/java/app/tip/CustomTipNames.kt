package app.tip

import items.TipTypeItem
import ui.model.PrimaryButtonModel

/** The names SetCustomTipScreen reads the custom tip's button and tip types under. */
val PrimaryButtonModel.enabled: Boolean get() = isEnabled
val TipTypeItem.enabled: Boolean get() = isEnabled
val TipTypeItem.tipSelected: Boolean get() = isSelected
val TipTypeItem.tip: String get() = itemTitle
val TipTypeItem.onClick: () -> Unit get() = action
