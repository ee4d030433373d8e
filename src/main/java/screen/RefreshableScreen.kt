package screen

/** A screen that shows its content again on request. */
interface RefreshableScreen {
    fun refreshScreen()
}
