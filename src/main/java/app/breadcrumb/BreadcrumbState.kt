package app.breadcrumb

/** The custom fields of the dialog as [tags]: a [BreadcrumbTag] for each field picked from a list, a [FieldTag] for the others. */
class BreadcrumbState(@JvmField val tags: List<FieldTag>)
