package targets

/** A named target; TargetNameComparator sorts the entries whose name matches the target's first. */
class Target(@JvmField val name: String?)
