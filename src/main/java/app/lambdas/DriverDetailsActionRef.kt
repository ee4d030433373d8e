package app.lambdas

import navigation.AppNavigator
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
    () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (this.receiver as DriverDetailsViewModel).onBackPressed()
            1 -> (this.receiver as VersionController).onDismiss()
            else -> (this.receiver as AppNavigator).navigateBack()
        }
    }
}
