/*
 * Holds a flow navigator, offer holder, data source holder and custom tab launcher, each as a
 * constructor property.
 */
package app.di4

import app.booking.offerholder.BookingOfferHolder
import app.booking.source.DataSourceHolder
import navigation.CustomTabUrlLauncher
import navigation.FlowNavigator

/**
 * Both properties are vals, so navigator always refers to the same FlowNavigator instance as
 * settings.
 */
class AppDependencies(
    val settings: FlowNavigator,
    val analytics: BookingOfferHolder,
    val network: DataSourceHolder,
    val logger: CustomTabUrlLauncher
) {
    /** The flows' navigator under the name app.booking2.DeferredCheck reads: [settings]. */
    @JvmField val navigator: FlowNavigator = settings
}
