/*
 * Supplies the retained, activity, fragment and view-model components that Hilt's internal
 * managers ask for, each backed by the app's composition root, AppComponent.
 * RetainedComponent.Builder makes a RetainedComponent from the AppComponent. Its activity builder
 * makes an ActivityComponentImpl, and that component's fragment builder makes a
 * FragmentComponentImpl that keeps a reference back to the activity component. Every inject method
 * on the activity and fragment components forwards the screen to a method on AppComponent, so the
 * root alone holds the bindings. Activities and fragments receive the same view-model factory from
 * the root, which hiltViewModelFactories at the end of the file builds.
 */
package app.di

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltEntryPoints
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/*
 * The component tree that Hilt's managers walk (application -> retained -> activity -> fragment),
 * written by hand where Hilt would generate it. The Hilt-style base classes reach their component
 * through dagger.hilt.android.internal.managers.*, cast it to their *Injector interface and inject
 * themselves; each component implements those interfaces from the app's composition root.
 */

/** The part of the composition root that outlives an activity's configuration changes. */
class RetainedComponent(val app: AppComponent) : HiltEntryPoints.Retained(), ActivityRetainedComponent, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint {
    /**
     * Each RetainedComponent gets its own lifecycle object, so listeners registered through it
     * belong to this component instance alone and are not shared with any other retained component
     * that the Builder makes.
     */
    private val lifecycle = RetainedLifecycleImpl()

    /**
     * Returns the same instance on every call, so code that registers a listener and code that
     * later reaches the lifecycle through this entry point both see one object.
     */
    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

    /**
     * A new builder object is returned on each call, and each build makes a fresh
     * ActivityComponentImpl; nothing here caches it, so any reuse across calls depends on the
     * caller holding on to the result.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
        // lateinit means the activity must be passed in before build: calling build first throws
        // UninitializedPropertyAccessException instead of building a component with no activity.
        private lateinit var activity: Activity
        // apply returns the builder itself, which lets the caller chain activity(...) and build()
        // as the builder interface expects.
        override fun activity(activity: Activity) = apply { this.activity = activity }
        // The activity component is handed the AppComponent, not this retained component, so an
        // activity's injections come from the root and nothing scoped to the retained component
        // reaches it.
        override fun build(): ActivityComponent = ActivityComponentImpl(app, activity)
    }

    /**
     * Holds only the AppComponent; each build returns a new RetainedComponent over that same root,
     * so the root is shared while the lifecycle differs per build.
     */
    class Builder(private val app: AppComponent) : ActivityRetainedComponentBuilder {
        // Its extras name the activity that made it, which a turn ends: the hand-written activity bases don't clear it in onDestroy
        // as Hilt's own do (the first commit's BookingBaseActivity), and no component here reads its saved state.
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = apply { holder.clear() }
        /**
         * The holder passed to savedStateHandleHolder is not kept, so the component built here
         * carries nothing from it.
         */
        override fun build(): ActivityRetainedComponent = RetainedComponent(app)
    }
}

/** An activity's component: it injects the activity and builds its fragments' components. */
class ActivityComponentImpl(val app: AppComponent, val activity: Activity) : ActivityComponent, GeneratedComponent,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    DefaultViewModelFactories.ActivityEntryPoint, app.booking2.BookingInjector {

    /**
     * The activity reaches this through BookingInjector and is injected by the matching
     * AppComponent overload; the activity stored in this component plays no part in the injection.
     */
    override fun inject(bookingActivity: com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity) =
        app.inject(bookingActivity)

    /**
     * Returns the root's factory object, the same one FragmentComponentImpl returns, so an
     * activity and its fragments look up view models through one shared map.
     */
    override fun getHiltInternalFactoryFactory() = app.hiltViewModelFactories

    /**
     * Follows the same pattern as the activity builder: a new builder per call, the fragment set
     * before build, and a new FragmentComponentImpl each time.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        // Calling build before fragment(...) throws UninitializedPropertyAccessException here too.
        private lateinit var fragment: Fragment
        override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }
        // The fragment component keeps a reference to this activity component, and that reference
        // is how it reaches the AppComponent through its app getter.
        override fun build(): FragmentComponent = FragmentComponentImpl(this@ActivityComponentImpl, fragment)
    }
}

/** A fragment's component: it injects the fragment. */
class FragmentComponentImpl(val activityComponent: ActivityComponentImpl, val fragment: Fragment) : FragmentComponent, GeneratedComponent,
    app.booking.callback.PickupAddressAttacher,
    app.booking.paymentmethodlist.UserPaymentMethodListInjector,
    app.booking.paymentmethodlist.OfferPaymentMethodListInjector,
    app.screens.cardactions.OfferCardActionsInjector,
    app.screens.cardactions.DeliveryCardActionsInjector,
    app.screens.cardactions.PairingCardActionsInjector,
    app.assigning.driver.AssigningDriverInjector,
    app.lambdas.DriverDetailsInjector,
    app.booking.cancellationreasons.DriverDetailsCancellationReasonInjector,
    app.booking.cancellationreasons.waitingconfirmation.WaitingConfirmationCancellationReasonInjector,
    ridecall.CallBottomSheetInjector,
    app.cancellation.injection.ListBottomSheetInjector,
    app.cancellation.injection.CustomReasonBottomSheetInjector,
    app.injection.FeesTooltipInjector,
    app.prebooking.PrebookingConfirmationInjector,
    app.booking.prebooking.EditDateFragmentInjector,
    app.prebooking.datetime.OfferDateInjector,
    addresssearch.AddressForOfferFragmentInjector,
    addresssearch.AddressNoCoverageOnOfferErrorFragmentInjector,
    pairing.finalization.PairingFinalizationInjector,
    app.onboarding.name.OnboardingNameInjector,
    app.onboarding.OnboardingPermissionsInjector,
    app.onboarding.terms.TermsInjector,
    onboarding.paymentmethod.OnboardingPaymentMethodInjector,
    app.favourites.ui.FavouritesListFragmentInjector,
    app.prebooking2.PrebookingDetailsInjector,
    app.favourites.injection.ManageAddressInjector,
    app.favourites.injection.ManageConfirmInjector,
    app.favourites.injection.AddFavouriteAddressInjector,
    app.favourites.injection.AddFavouriteConfirmInjector,
    web.WebFragmentInjector,
    app.rating2.BookingRatingInjector,
    app.ui.paymentauthorization.BookingPaymentInjector,
    app.ui.paymentauthorization.DeliveryPaymentInjector,
    app.booking.prebooking.PaymentAuthorizationFragmentInjector,
    app.pairing3.FragmentInjector,
    dallelor.IxneVikInjector,
    app.rating2.ElnoViaRatingInjector,
    app.delivery.order.DeliveryOrderFragmentInjector,
    app.delivery.order.DeliveryDateFragmentInjector,
    addresssearch.SearchDeliveryPickupAddressFragmentInjector,
    addresssearch.SearchDeliveryDestinationAddressFragmentInjector,
    addresssearch.SearchPrebookingConfirmationDestinationAddressFragmentInjector,
    addresssearch.SearchPrebookingConfirmationPickupAddressFragmentInjector,
    addresssearch.SearchHistoryEditPrebookingDestinationAddressFragmentInjector,
    addresssearch.SearchHistoryEditPrebookingPickupAddressFragmentInjector,
    app.presentation.hilt.PairingDestinationInjector,
    app.di6.FragmentInjector,
    cancellationreason.CancellationReasonSheetInjector,
    app.booking.prebooking.EditConfirmationFragmentInjector,
    app.prebooking2.PrebookingFragmentInjector,
    app.prebooking2.PrebookingDateInjector,
    app.sydatix.ListBottomSheetInjector,
    app.sydatix.CustomBottomSheetInjector,
    app.offerscreen.OfferFragmentInjector,
    lanrenex.NotesDialogInjector,
    app.coupons.OfferCouponListInjector,
    app.caltarix.ui.CaltaRixInjector,
    com.belronex.passengerapp.presentation.screens.booking.elnovia.drivernotfound.DriverNotFoundInjector,
    app.rating2.BookingPlayStoreRatingInjector,
    app.booking.prebooking.VehicleListFragmentInjector,
    app.offer.vehicle.OfferVehicleListComponent,
    app.booking.prebooking.CaltaRixFragmentInjector,
    app.prebooking2.CaltaRixFragmentInjector,
    app.customfields.CustomFieldInjector,
    addresssearch.SearchPrebookingConfirmationViaAddressFragmentInjector,
    addresssearch.SearchHistoryEditPrebookingViaAddressFragmentInjector,
    app.ui.tipsheet.TipBottomSheetInjector,
    app.account.FragmentInjector,
    DefaultViewModelFactories.FragmentEntryPoint,
    app.favourites.injection.FavouriteActionsInjector {
    // One of two overrides that forward to a differently named AppComponent method
    // (injectFavouriteActions); most of the others forward to an overload of app.inject.
    override fun inject(favouriteActionsBottomSheetFragment: com.belronex.passengerapp.presentation.screens.favourites.FavouriteActionsBottomSheetFragment) =
        app.injectFavouriteActions(favouriteActionsBottomSheetFragment)
    // Many interfaces here declare an inject method, and these overrides differ only by parameter
    // type, so Kotlin picks the override from the argument's static type and each one calls the
    // app.inject overload for that same type.
    override fun inject(historyEditPrebookingCaltaRixFragment: com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryEditPrebookingCaltaRixFragment) =
        app.inject(historyEditPrebookingCaltaRixFragment)
    override fun inject(pairingCodeValidationFragment: com.belronex.passengerapp.presentation.screens.pairing.codevalidation.PairingCodeValidationFragment) =
        app.inject(pairingCodeValidationFragment)
    // The interface method name differs from the AppComponent method it calls; only the parameter
    // type links the two, so renaming the fragment class means updating both signatures.
    override fun injectCaltaRixFragment(editPrebookingConfirmationCaltaRixFragment: com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationCaltaRixFragment) =
        app.inject(editPrebookingConfirmationCaltaRixFragment)
    // The waiting-confirmation list and custom-reason sheets each have their own overload, so each
    // sheet class is injected by its own AppComponent method.
    override fun inject(fragment: com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.waitingconfirmation.WaitingConfirmationCancellationReasonListBottomSheetFragment) = app.inject(fragment)
    override fun inject(fragment: com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.waitingconfirmation.WaitingConfirmationCustomCancellationReasonBottomSheetFragment) = app.inject(fragment)
    override fun inject(fragment: com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationViaAddressFragment) =
        app.inject(fragment)
    override fun inject(fragment: com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingViaAddressFragment) =
        app.inject(fragment)
    // Forwards to injectTipBottomSheet on the root, the second of the two overrides that call a
    // method not named inject.
    override fun injectTipBottomSheet(fragment: com.belronex.passengerapp.presentation.screens.booking.elnovia.tipbotomsheet.TipBottomSheetFragment) =
        app.injectTipBottomSheet(fragment)
    override fun inject(customFieldDialogFragment: com.belronex.passengerapp.presentation.screens.booking.customfields.CustomFieldDialogFragment) =
        app.inject(customFieldDialogFragment)
    override fun inject(fragment: com.belronex.passengerapp.presentation.screens.promocodes.OfferCouponListFragment) =
        app.inject(fragment)
    // The parameter type is OfferCaltaRixFragment; other CaltaRix fragments reach the root through
    // their own overrides below with their own types.
    override fun inject(fragment: com.belronex.passengerapp.presentation.screens.booking.caltarix.OfferCaltaRixFragment) =
        app.inject(fragment)
    override fun inject(fragment: com.belronex.passengerapp.presentation.screens.booking.lanrenex.NotesDialogFragment) =
        app.inject(fragment)
    override fun inject(fragment: com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingDestinationAddressFragment) =
        app.inject(fragment)
    override fun inject(fragment: com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingPickupAddressFragment) =
        app.inject(fragment)
    override fun inject(fragment: com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationPickupAddressFragment) =
        app.inject(fragment)
    override fun inject(fragment: com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationDestinationAddressFragment) =
        app.inject(fragment)
    override fun inject(fragment: com.belronex.passengerapp.presentation.screens.booking.elnovia.drivernotfound.DriverNotFoundFragment) =
        app.inject(fragment)
    // The interface method has a descriptive name, but the call goes to the plain app.inject
    // overload chosen by the dialog fragment's type.
    override fun injectBookingPlayStoreRatingDialogFragment(fragment: com.belronex.passengerapp.presentation.screens.rating.BookingPlayStoreRatingDialogFragment) =
        app.inject(fragment)
    // injectFragment is declared by several injector interfaces; this override, like those at 277,
    // 298 and 307, is told apart from the others only by its parameter type.
    override fun injectFragment(offerVehicleListFragment: com.belronex.passengerapp.presentation.screens.booking.vehiclelist.OfferVehicleListFragment) =
        app.inject(offerVehicleListFragment)
    override fun injectVehicleListFragment(editPrebookingConfirmationVehicleListFragment: com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationVehicleListFragment) =
        app.inject(editPrebookingConfirmationVehicleListFragment)
    override fun injectPairingDestination(pairingDestinationFragment: com.belronex.passengerapp.presentation.screens.pairing.finalization.destination.PairingDestinationFragment) =
        app.inject(pairingDestinationFragment)
    override fun inject(fragment: com.belronex.passengerapp.presentation.screens.addresssearch.SearchDeliveryPickupAddressFragment) =
        app.inject(fragment)
    override fun inject(fragment: com.belronex.passengerapp.presentation.screens.addresssearch.SearchDeliveryDestinationAddressFragment) =
        app.inject(fragment)
    override fun inject(historyEditPrebookingDateFragment: com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryEditPrebookingDateFragment) =
        app.inject(historyEditPrebookingDateFragment)
    override fun injectPaymentAuthorizationFragment(prebookingPaymentAuthorizationFragment: com.belronex.passengerapp.presentation.screens.booking.prebooking.PrebookingPaymentAuthorizationFragment) =
        app.inject(prebookingPaymentAuthorizationFragment)
    // The parameter name is kept as it stands; its type, DriverDetailsFragment, is what picks the
    // AppComponent overload.
    override fun inject(uncheckedCastedFragment: com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsFragment) =
        app.inject(uncheckedCastedFragment)
    override fun inject(fragment: com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.DriverDetailsCancellationReasonListBottomSheetFragment) = app.inject(fragment)
    override fun inject(fragment: com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.DriverDetailsCustomCancellationReasonBottomSheetFragment) = app.inject(fragment)
    override fun inject(offerFragment: com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferFragment) =
        app.inject(offerFragment)
    override fun inject(historyEditPrebookingFragment: com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryEditPrebookingFragment) =
        app.inject(historyEditPrebookingFragment)
    override fun inject(fragment: com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.cancellationreason.HistoryConfirmationCancellationReasonListBottomSheetFragment) =
        app.inject(fragment)
    override fun inject(fragment: com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.cancellationreason.HistoryConfirmationCustomCancellationReasonBottomSheetFragment) =
        app.inject(fragment)
    // The star projection accepts a BaseListBottomSheetFragment of any type argument, so every
    // such sheet that a caller passes with this static type lands on one AppComponent overload.
    override fun inject(fragment: cancellationreason.BaseListBottomSheetFragment<*>) = app.inject(fragment)
    // Same as the list sheet above: a BaseCustomBottomSheetFragment of any type argument goes to a
    // single root overload.
    override fun inject(fragment: cancellationreason.BaseCustomBottomSheetFragment<*>) = app.inject(fragment)
    override fun injectConfirmationFragment(editPrebookingConfirmationFragment: com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationFragment) =
        app.inject(editPrebookingConfirmationFragment)
    override fun injectListBottomSheet(fragment: com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.assigningdriver.AssigningDriverCancellationReasonListBottomSheetFragment) =
        app.inject(fragment)
    override fun injectCustomReasonBottomSheet(fragment: com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.assigningdriver.AssigningDriverCustomCancellationReasonBottomSheetFragment) =
        app.inject(fragment)
    // The delivery payment-method sheet shares the name inject with many overloads; its declared
    // type alone routes it to the delivery overload on the root.
    override fun inject(fragment: com.belronex.passengerapp.presentation.screens.delieryorder.payment.DeliveryPaymentMethodListBottomSheetFragment) =
        app.inject(fragment)
    override fun injectDeliveryDateFragment(deliveryDateBottomSheetFragment: com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryDateBottomSheetFragment) =
        app.inject(deliveryDateBottomSheetFragment)
    override fun inject(addFavouriteFlowAddFavouriteAddressFragment: com.belronex.passengerapp.presentation.screens.favourites.AddFavouriteFlowAddFavouriteAddressFragment) =
        app.inject(addFavouriteFlowAddFavouriteAddressFragment)
    override fun inject(addFavouriteFlowRendaTixFragment: com.belronex.passengerapp.presentation.screens.favourites.AddFavouriteFlowRendaTixFragment) =
        app.inject(addFavouriteFlowRendaTixFragment)
    override fun inject(manageFavouritesFlowAddFavouriteAddressFragment: com.belronex.passengerapp.presentation.screens.favourites.ManageFavouritesFlowAddFavouriteAddressFragment) =
        app.inject(manageFavouritesFlowAddFavouriteAddressFragment)
    override fun inject(manageFavouritesFlowRendaTixFragment: com.belronex.passengerapp.presentation.screens.favourites.ManageFavouritesFlowRendaTixFragment) =
        app.inject(manageFavouritesFlowRendaTixFragment)
    override fun inject(historyPrebookingDetailsFragment: com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryPrebookingDetailsFragment) =
        app.inject(historyPrebookingDetailsFragment)
    override fun inject(offerCreditCardActionsBottomSheetFragment: com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.OfferCreditCardActionsBottomSheetFragment) =
        app.inject(offerCreditCardActionsBottomSheetFragment)
    override fun inject(deliveryCreditCardActionsBottomSheetFragment: com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.DeliveryCreditCardActionsBottomSheetFragment) =
        app.inject(deliveryCreditCardActionsBottomSheetFragment)
    override fun inject(pairingCreditCardActionsBottomSheetFragment: com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.PairingCreditCardActionsBottomSheetFragment) =
        app.inject(pairingCreditCardActionsBottomSheetFragment)
    // Offer payment-method list sheet, injected through injectOfferFragment from
    // OfferPaymentMethodListInjector.
    override fun injectOfferFragment(fragment: com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.OfferPaymentMethodListBottomSheetFragment) =
        app.inject(fragment)
    // Pairing payment authorization, entered through the pairing3 FragmentInjector's
    // injectFragment, which shares its name with other interfaces' injectFragment.
    override fun injectFragment(fragment: com.belronex.passengerapp.presentation.screens.pairing.paymentauthorization.PairingPaymentAuthorizationFragment) =
        app.inject(fragment)
    override fun injectDeliveryFragment(deliveryPaymentAuthorizationFragment: com.belronex.passengerapp.presentation.screens.paymentauthorization.DeliveryPaymentAuthorizationFragment) =
        app.inject(deliveryPaymentAuthorizationFragment)
    override fun injectElnoViaRatingFragment(fragment: com.belronex.passengerapp.presentation.screens.rating.ElnoViaRatingFragment) =
        app.inject(fragment)
    override fun inject(ixneVikFragment: com.belronex.passengerapp.presentation.screens.ixneVik.IxneVikFragment) =
        app.inject(ixneVikFragment)
    override fun injectDeliveryOrderFragment(deliveryOrderFragment: com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryOrderFragment) =
        app.inject(deliveryOrderFragment)
    // The interface calls its method onInjectFragment, but it injects just as the others do, by
    // forwarding the finalization fragment to the root.
    override fun onInjectFragment(pairingFinalizationFragment: com.belronex.passengerapp.presentation.screens.pairing.finalization.PairingFinalizationFragment) =
        app.inject(pairingFinalizationFragment)

    // The fees tooltip sheet sits under the history package, but it is injected through the same
    // root as the booking screens.
    override fun injectFeesTooltip(feesTooltipBottomSheetFragment: com.belronex.passengerapp.presentation.history.presentation.components.FeesTooltipBottomSheetFragment) =
        app.inject(feesTooltipBottomSheetFragment)
    override fun injectOnboardingName(fragment: com.belronex.passengerapp.presentation.screens.onboarding.names.OnboardingNameFragment) =
        app.inject(fragment)
    override fun inject(fragment: com.belronex.passengerapp.presentation.screens.onboarding.permissions.OnboardingPermissionsFragment) =
        app.inject(fragment)
    override fun inject(fragment: com.belronex.passengerapp.presentation.screens.onboarding.tc.OnboardingTermsAndConditionsFragment) =
        app.inject(fragment)
    // Onboarding payment-method fragment, a further injectFragment overload that its parameter
    // type tells apart.
    override fun injectFragment(fragment: com.belronex.passengerapp.presentation.screens.onboarding.paymentmethod.OnboardingPaymentMethodFragment) =
        app.inject(fragment)
    override fun injectFavouritesListFragment(fragment: com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListFragment) =
        app.inject(fragment)
    // The web fragment is forwarded directly; WebFragmentInjector is the interface through which
    // the fragment reaches this method.
    override fun inject(webFragment: com.belronex.passengerapp.presentation.screens.web.WebFragment) = app.inject(webFragment)
    override fun injectBookingRatingFragment(fragment: com.belronex.passengerapp.presentation.screens.rating.BookingRatingFragment) =
        app.inject(fragment)
    override fun injectBookingFragment(bookingPaymentAuthorizationFragment: com.belronex.passengerapp.presentation.screens.paymentauthorization.BookingPaymentAuthorizationFragment) =
        app.inject(bookingPaymentAuthorizationFragment)
    // User payment-method list, the last injectFragment overload; adding another fragment with the
    // same method name needs a parameter type distinct from all of these.
    override fun injectFragment(fragment: com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.UserPaymentMethodListFragment) =
        app.inject(fragment)

    override fun inject(assigningDriverFragment: com.belronex.passengerapp.presentation.screens.booking.elnovia.assigningdriver.AssigningDriverFragment) =
        app.inject(assigningDriverFragment)
    // CallBottomSheetFragmentBase with any type argument goes to one root overload, so call sheets
    // built on that base share a single injection path.
    override fun inject(fragment: ridecall.CallBottomSheetFragmentBase<*>) = app.inject(fragment)
    override fun inject(fragment: com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingconfirmation.PrebookingConfirmationFragment) =
        app.inject(fragment)
    override fun injectOfferDateBottomSheet(offerDateBottomSheetFragment: com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingdatetimeselect.OfferDateBottomSheetFragment) =
        app.inject(offerDateBottomSheetFragment)
    override fun injectDateFragment(editPrebookingConfirmationDateFragment: com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationDateFragment) =
        app.inject(editPrebookingConfirmationDateFragment)
    // PickupAddressAttacher names its method attachPickupAddress, but the body injects the
    // fragment through app.inject like the rest.
    override fun attachPickupAddress(fragment: com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment) =
        app.inject(fragment)
    // Address search for an offer; the no-coverage error fragment below has its own overload and
    // injector interface.
    override fun inject(fragment: com.belronex.passengerapp.presentation.screens.addresssearch.AddressForOfferFragment) =
        app.inject(fragment)
    override fun inject(fragment: com.belronex.passengerapp.presentation.screens.addresssearch.AddressNoCoverageOnOfferErrorFragment) =
        app.inject(fragment)
    // A getter rather than a stored property, so it reads activityComponent.app on each use; that
    // is why the overrides above can use app even though this declaration comes after them.
    val app get() = activityComponent.app

    // Same factory object as the activity component returns, so a fragment's view models come from
    // the one map held by the root.
    override fun getHiltInternalFactoryFactory() = app.hiltViewModelFactories
}

/**
 * The app's view models are created by the factories that the composition root hands each screen,
 * and Hilt's own view-model map holds only [viewModels], those that a screen obtains without a factory.
 */
internal fun hiltViewModelFactories(viewModels: Map<Class<*>, Provider<ViewModel>>): DefaultViewModelFactories.InternalFactoryFactory =
    DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModels.mapValues { true }, object : ViewModelComponentBuilder {
        // Ignores the handle and returns the builder unchanged, so the built component never
        // receives a SavedStateHandle.
        override fun savedStateHandle(handle: SavedStateHandle) = this
        // The lifecycle is ignored the same way; the view-model component built below registers
        // nothing on it.
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
        // Each build returns a new anonymous component, but every one of them hands back the same
        // viewModels map. The map passed to newInstance above is viewModels' key set with each
        // value true, the same classes this component can provide.
        override fun build(): ViewModelComponent = object : ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
            // Returns the map given to hiltViewModelFactories as it is, so the providers in it
            // create the view models, and a class missing from it has no entry here.
            override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = viewModels
            // No assisted entries are supplied; the only view models this component offers come
            // from the plain providers in viewModels.
            override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
        }
    })
