package app.ui.screens2

/** The state a lazy screen remembers across recompositions. */
class LazyState

/** The state a form starts with. */
class DefaultFormState
