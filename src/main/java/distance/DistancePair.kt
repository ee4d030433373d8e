package distance

/** Two distances, each known in metres or unknown. */
class DistancePair(@JvmField val first: LocationDistance, @JvmField val second: LocationDistance)

/** A distance: its [DistanceValue.value] in metres when it is known. */
sealed class LocationDistance {
    class DistanceValue(@JvmField val value: Int) : LocationDistance()
}
