package app.navigation2

import androidx.navigation.NavController

/** What shows the booking screens: its navigation controller, if it is shown. */
interface NavigationHost {
    fun findNavigationController(): NavController?
}
