package app.booking.prebooking

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference to an action of the edit prebooking view model.
internal class ViewModelActionRef(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity,
    receiver,
    ownerClass,
    name,
    signature,
    flags
), () -> Any? {
    override fun invoke() {
        (receiver as EditPrebookingViewModel).performAction()
    }
}
