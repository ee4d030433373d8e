package app.callbacks

/** The module that the screens' view models' factories (AccountFactory, ...) are declared on; it holds nothing. */
class ScreenViewModelModule
