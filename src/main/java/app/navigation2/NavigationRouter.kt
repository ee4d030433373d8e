package app.navigation2

/** Routes a screen's refresh and start (the function references of app.callbacks call it). */
interface NavigationRouter {
    fun refresh()
    fun start()
}
