package settip

import tiplist.TipTypeItem

/** What the default tip menu does with its entry for another amount: opens it for the item tapped. */
typealias ProfileItemClickAdapter = (TipTypeItem) -> Unit

/** How the default tip menu is left. */
typealias StartAdapter = () -> Unit
