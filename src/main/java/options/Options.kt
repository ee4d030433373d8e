package options

/** The options of a selectable field (SelectableFieldLayout.show). */
class Options
