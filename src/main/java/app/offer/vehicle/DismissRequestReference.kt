/*
 * A no-argument function object: invoking it casts its receiver to VehicleListViewModel and calls
 * requestDismiss, and the toolbar icon in OfferVehicleListContent uses it.
 */
package app.offer.vehicle

import kotlin.jvm.internal.FunctionReferenceImpl

class DismissRequestReference(_arity: Int, _receiver: Any?, _owner: Class<*>, _name: String, _signature: String, _flags: Int) : FunctionReferenceImpl(_arity, _receiver, _owner, _name, _signature, _flags), () -> Any? {
    override fun invoke() {
        (receiver as VehicleListViewModel).requestDismiss()
    }
}
