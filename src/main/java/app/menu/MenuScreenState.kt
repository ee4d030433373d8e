/*
 * Immutable snapshot of the menu screen, replaced through copy in MenuViewModel.menuState; the
 * defaults give an empty name, no entries and all three flags false.
 */
package app.menu

import menuitem.MenuItem

data class MenuScreenState(
    val userName: String = "",
    val menuItems: List<MenuItem> = emptyList(),
    val isMenuOpen: Boolean = false,
    val isLiveLocationSharingBottomSheetVisible: Boolean = false,
    val isHelpCenterVisible: Boolean = false
)
