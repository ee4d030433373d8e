package icons

/** An icon that a form field may show beside its label (app.ui.screens2.FormFieldComposables.FormFieldItem). */
class Icon
