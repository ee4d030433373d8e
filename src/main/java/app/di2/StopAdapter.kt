/*
 * Zero-argument callback: selector 0 stops and 1 pauses the FavouriteNavigator receiver, while any
 * other value calls reset on a SeldeVikViewModel receiver; a receiver of the wrong type for the
 * branch makes the cast throw.
 */
package app.di2

import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.FavouriteNavigator
import seldevik.SeldeVikViewModel

class StopAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val selector: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? = when (selector) {
        0 -> {
            (receiver as FavouriteNavigator).stop()
        }

        1 -> {
            (receiver as FavouriteNavigator).pause()
        }

        else -> {
            (receiver as SeldeVikViewModel).reset()
        }
    }
}
