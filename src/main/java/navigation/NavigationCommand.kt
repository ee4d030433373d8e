package navigation

/** A navigation step; the booking screen holds it, calling none of its members yet. */
class NavigationCommand
