package flags

/** The app's feature flags; the booking screen holds it, calling none of its members yet. */
class FeatureFlags
