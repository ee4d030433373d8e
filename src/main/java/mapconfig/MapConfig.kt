package mapconfig

import bookingstate.DisplayData

/** What the booking screen's map is set up with once it is ready (app.booking2.MapReadyCallback): what it shows first. */
class MapConfig(@JvmField val data: DisplayData?)
