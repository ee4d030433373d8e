package app.dropdown

/** The texts of a dropdown's options. */
class DropdownOptions(@JvmField val items: List<String>)
