package app.breadcrumb

/** A custom field picked from a list: its [id] (the field's key) and the [options] offered. */
class BreadcrumbTag(id: String, @JvmField val options: List<String>) : FieldTag(id)
