package fleetengine

/** The operator's Google Fleet Engine project (journey sharing), as the remote settings name it. */
data class FleetEngineProject(val projectId: String?)
