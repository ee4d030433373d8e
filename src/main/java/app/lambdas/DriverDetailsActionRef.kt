/*
 * Runs one of three no-argument actions through a single function-reference class, picking the
 * call by kind on each invoke. Kind 0 needs a DriverDetailsViewModel receiver, kind 1 a
 * VersionController, and any other kind an AppNavigator; any other receiver type fails the cast.
 */
package app.lambdas

import app.navigation.AppNavigator
import app.driverdetails.DriverDetailsViewModel
import app.versioning.VersionController
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference without arguments; [kind] selects which target method is invoked.
 */
class DriverDetailsActionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    () -> Any? {
    override fun invoke() {
        when (kind) {
            0 -> (this.receiver as DriverDetailsViewModel).onBackPressed()
            1 -> (this.receiver as VersionController).onDismiss()
            else -> (this.receiver as AppNavigator).navigateBack()
        }
    }
}
