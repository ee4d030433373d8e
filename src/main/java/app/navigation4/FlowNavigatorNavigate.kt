package app.navigation4

import android.os.Bundle
import navigation.Flow
import navigation.FlowNavigator

/** Starts the flow [destinationId] with [args] as its intent's extras (FlowNavigator.navigate, under the names NavigationLauncher passes). */
fun FlowNavigator.navigate(destinationId: Flow, args: Bundle?) = navigate(destinationId, args)
