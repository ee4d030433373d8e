/*
 * Two-argument callback that casts both arguments to String and passes them, in the same order, to
 * submitValues on the bound FavouriteNavigator.
 */
package app.di2

import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.FavouriteNavigator

class PairAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = (receiver as FavouriteNavigator).submitValues(p1 as String, p2 as String)
}
