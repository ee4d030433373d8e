package app.breadcrumb

/** A custom field as the dialog's field handlers (app.customfields.TextValueUpdater) refer to it: by its [id], the field's key. */
open class FieldTag(@JvmField val id: String)
