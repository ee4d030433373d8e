package forms

/** One field's entry in a payment form: FormValidator finds the form valid when every entry is complete. */
class FormFieldEntry(@JvmField val isComplete: Boolean)
