/*
 * Zero-argument bound function reference whose kind selects the action. Kinds 0, 1 and any value
 * above 3 call C, K and z on their receivers. Kind 2 tracks a notes event and launches a job. Kind
 * 3 tracks an offer event and then calls K.
 */
package app.callbacks

import Gj.h_2
import Nj.b_2
import analytics.ImmediateOfferEvent
import analytics.NotesNextClickedEvent
import analytics.ScheduledOfferEvent
import androidx.lifecycle.s0_2
import app.booking.prebooking.EditPrebookingViewModel
import app.booking.view.BookingPricingView
import app.dialog2.trackAnalyticsEventAsync
import lanrenex.NotesNextClickJob
import lanrenex.NotesViewModel
import app.offerscreen.OfferViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

class NullaryActionFunction(
    i2: Int,
    rectangle: Any,
    klass: Class<*>,
    str: String,
    str2: String,
    i3: Int,
    private val kind: Int
) : FunctionReferenceImpl(i2, rectangle, klass, str, str2, i3), Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            // The receiver is cast to the type each kind expects, so a kind paired with the wrong
            // receiver throws ClassCastException.
            0 -> (receiver as BookingPricingView).C()
            1 -> (receiver as OfferViewModel).K()
            2 -> {
                val thisViewModel = receiver as NotesViewModel
                // The click is tracked before the job is launched.
                thisViewModel.trackAnalyticsEventAsync(thisViewModel.analyticsTracker, NotesNextClickedEvent)
                // Launches the next-click job in the view model's scope
                h_2.b(
                    s0_2.a(thisViewModel), b_2.f, null,
                    NotesNextClickJob(thisViewModel, null), 2
                )
                // Returns Unit without waiting for the launched job.
                Unit
            }
            3 -> {
                val thisViewModel = receiver as OfferViewModel
                // With no selected date the immediate event is sent, and otherwise the scheduled
                // event.
                val enterHb_env = if (thisViewModel.selectedDateTime == null) {
                    ImmediateOfferEvent
                } else {
                    ScheduledOfferEvent
                }
                thisViewModel.trackAnalyticsEventAsync(thisViewModel.analyticsTracker, enterHb_env)
                // Kind 3 ends with the same K call as kind 1 and differs only in tracking first.
                thisViewModel.K()
            }
            else -> (receiver as EditPrebookingViewModel).z()
        }
    }

}
