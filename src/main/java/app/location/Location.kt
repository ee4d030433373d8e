package app.location

/** A location setting as the modal state store holds it: [Disabled], [Unknown] or one that is set. */
interface Location

object Disabled : Location

object Unknown : Location
