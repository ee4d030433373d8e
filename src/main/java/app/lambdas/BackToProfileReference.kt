package app.lambdas

import app.navigation2.ProfileNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/** A reference to [ProfileNavigator.goBackToUserProfile] of its receiver (the communication-language screen's way back). */
class BackToProfileReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? = (receiver as ProfileNavigator).goBackToUserProfile()
}
