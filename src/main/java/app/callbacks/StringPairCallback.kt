/*
 * Selects by mode between two two-argument targets. Mode 0 passes the first argument as a String
 * to search on an address navigator and returns its result, ignoring the second argument. Any
 * other mode forwards a profile field and its new String value to onFieldChanged and returns Unit.
 */
package app.callbacks

import navigation.AddressNavigator
import app.userprofile.form.ProfileFieldHandler
import app.userprofile.model.ProfileField
import kotlin.jvm.internal.FunctionReferenceImpl

class StringPairCallback(i: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, @JvmField val mode: Int) : FunctionReferenceImpl(i, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.mode) {
            0 -> {
                return (receiver as AddressNavigator).search(p1 as String)
            }
            else -> {
                (receiver as ProfileFieldHandler).onFieldChanged(p1 as ProfileField, p2 as String)
                return Unit
            }
        }
    }
}
