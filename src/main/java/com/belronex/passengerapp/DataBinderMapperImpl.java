/*
 * Maps the app's inflated layouts to their generated data binding classes for the Android data
 * binding library. A static block fills a SparseIntArray that turns R.layout ids, alias names
 * included, into local indices 1 to 27. getDataBinder looks up that index, checks the root view's
 * tag against the expected "layout/<name>_0" string and builds the matching binding, throwing when
 * the tag is missing or different. getLayoutId goes the other way, from tag to R.layout id,
 * through LayoutTagLookup, and convertBrIdToString names BR ids through BrIdLookup. All tables are
 * filled in static initializers, so they are ready before any method runs.
 */
package com.belronex.passengerapp;

import app.databinding.ComposeConstraintBinding;
import app.databinding.ComposeViewBinding;
import app.databinding.ConstraintSlotBinding;
import app.databinding.FragmentAssigningDriverBinding;
import app.databinding.FragmentRendaTixBinding;
import app.databinding.FragmentDriverDetailsBinding;
import app.databinding.FragmentDriverNotFoundBinding;
import app.databinding.FragmentOfferBinding;
import app.databinding.FragmentPaymentAuthorizationConfirmationBinding;
import app.databinding.FragmentPendingElnoViaBinding;
import app.databinding.FragmentPickupAddressBinding;
import app.databinding.FragmentPrebookingAuthorizationBinding;
import app.databinding.FragmentSlotBinding;
import app.databinding.FragmentIxneVikBinding;
import app.databinding.FragmentViewBinding;
import app.databinding.FrameFragmentBinding;
import app.databinding.FrameFragmentSlotBinding;
import app.databinding.FrameSlotBinding;
import app.databinding.FrameViewBinding;
import app.databinding.ImageSpaceBinding;
import app.databinding.ImageSpaceTextBinding;
import app.databinding.ImageTextBinding;
import app.databinding.LinearFragmentBinding;
import app.databinding.LinearFragmentSlotBinding;
import app.databinding.LinearSlotBinding;
import app.databinding.MapScreenBinding;
import app.databinding.SingleFrameBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.color.SrgbLinearizer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every method here works only from the static tables and holds no per-instance state, so any
 * instance gives the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not one of this module's layouts"; a new layout needs the next free
   * number, a case in getDataBinder and entries in both lookup tables.
   */
  private static final int LAYOUT_ACTIVITYADDCARDFLOW = 1;

  private static final int LAYOUT_ACTIVITYADDFAVOURITEFLOW = 2;

  private static final int LAYOUT_ACTIVITYBOOKING = 3;

  private static final int LAYOUT_ACTIVITYHISTORY = 4;

  private static final int LAYOUT_ACTIVITYMANAGECOUPONSFLOW = 5;

  private static final int LAYOUT_ACTIVITYMANAGEFAVOURITESFLOW = 6;

  private static final int LAYOUT_ACTIVITYMANAGEPAYMENTMETHODSFLOW = 7;

  private static final int LAYOUT_ACTIVITYONBOARDING = 8;

  private static final int LAYOUT_ACTIVITYPROFILE = 9;

  private static final int LAYOUT_ACTIVITYQUESTIONSFLOW = 10;

  private static final int LAYOUT_ACTIVITYSETTINGS = 11;

  private static final int LAYOUT_ACTIVITYTIPS = 12;

  private static final int LAYOUT_FRAGMENTADDRESS = 13;

  private static final int LAYOUT_FRAGMENTASSIGNINGDRIVER = 14;

  private static final int LAYOUT_FRAGMENTCONFIRMFAVOURITE = 15;

  private static final int LAYOUT_FRAGMENTDRIVERDETAILS = 16;

  private static final int LAYOUT_FRAGMENTDRIVERNOTFOUND = 17;

  private static final int LAYOUT_FRAGMENTOFFER = 18;

  private static final int LAYOUT_FRAGMENTPAYMENTAUTHORIZATIONCONFIRMATION = 19;

  private static final int LAYOUT_FRAGMENTPENDINGRIDETRACKING = 20;

  private static final int LAYOUT_FRAGMENTPICKUPADDRESS = 21;

  private static final int LAYOUT_FRAGMENTPREBOOKINGAUTHORIZATION = 22;

  private static final int LAYOUT_FRAGMENTTIPPOSTTRIP = 23;

  private static final int LAYOUT_FRAGMENTWAITINGCONFIRMATION = 24;

  private static final int LAYOUT_GENERICERROR = 25;

  private static final int LAYOUT_LAYOUTADDRESSLISTEMPTY = 26;

  private static final int LAYOUT_LAYOUTEMPTY = 27;

  /**
   * Keys are R.layout resource ids and values are the local indices above; several resource ids
   * may share one index, and the array grows past its initial capacity of 27 as the alias entries
   * are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Each primary layout name maps to its own index, one for one, in the same order as the
    // constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_card_flow, LAYOUT_ACTIVITYADDCARDFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_favourite_flow, LAYOUT_ACTIVITYADDFAVOURITEFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_booking, LAYOUT_ACTIVITYBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_coupons_flow, LAYOUT_ACTIVITYMANAGECOUPONSFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_favourites_flow, LAYOUT_ACTIVITYMANAGEFAVOURITESFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_payment_methods_flow, LAYOUT_ACTIVITYMANAGEPAYMENTMETHODSFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_questions_flow, LAYOUT_ACTIVITYQUESTIONSFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tips, LAYOUT_ACTIVITYTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address, LAYOUT_FRAGMENTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assigning_driver, LAYOUT_FRAGMENTASSIGNINGDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_favourite, LAYOUT_FRAGMENTCONFIRMFAVOURITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_details, LAYOUT_FRAGMENTDRIVERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_not_found, LAYOUT_FRAGMENTDRIVERNOTFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer, LAYOUT_FRAGMENTOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_authorization_confirmation, LAYOUT_FRAGMENTPAYMENTAUTHORIZATIONCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pending_ride_tracking, LAYOUT_FRAGMENTPENDINGRIDETRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pickup_address, LAYOUT_FRAGMENTPICKUPADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prebooking_authorization, LAYOUT_FRAGMENTPREBOOKINGAUTHORIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tip_post_trip, LAYOUT_FRAGMENTTIPPOSTTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_waiting_confirmation, LAYOUT_FRAGMENTWAITINGCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.generic_error, LAYOUT_GENERICERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_address_list_empty, LAYOUT_LAYOUTADDRESSLISTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty, LAYOUT_LAYOUTEMPTY);
    // The other names that res/values/layouts.xml gives these layouts (the names the code inflates them by) bind the same way.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assigning_driver, LAYOUT_FRAGMENTASSIGNINGDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_compose_view, LAYOUT_FRAGMENTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_constraint_slot, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_frame_slot, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_single_frame, LAYOUT_ACTIVITYMANAGECOUPONSFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.driver_details, LAYOUT_FRAGMENTDRIVERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base, LAYOUT_ACTIVITYMANAGEFAVOURITESFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frame_container, LAYOUT_ACTIVITYADDFAVOURITEFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_fragment, LAYOUT_FRAGMENTOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_authorization_confirmation, LAYOUT_FRAGMENTPAYMENTAUTHORIZATIONCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prebooking_payment_authorization, LAYOUT_FRAGMENTPREBOOKINGAUTHORIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tip_post_trip, LAYOUT_FRAGMENTTIPPOSTTRIP);
  }

  /**
   * The library also asks these mappers, so layouts and BR ids that belong to the base adapters
   * and the core module resolve even though this class has no entries for them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added; the list is new on each call, so callers can
    // change it without touching later results.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belronex.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Answers with a BR field name for an id, used when the library reports or resolves bindable
   * properties by name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for ids other than 0, 1 and 2, so an unknown id yields null
    // rather than an exception.
    return BrIdLookup.brNamesById.get(localId);
  }

  /**
   * Builds the binding for one root view: internalId is an R.layout id, mapped to a local index
   * whose case checks the tag and picks the binding class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int internalId) {
    // Example: R.layout.activity_booking gives 3, which reaches the LAYOUT_ACTIVITYBOOKING case,
    // expects "layout/activity_booking_0" and returns a MapScreenBinding; an id from another
    // module gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, so a view without one fails the same way whatever
      // layout it claims to be.
      final Object tag = view.getTag();
      if(tag == null) {
        // A tagless root cannot be matched to any layout variant, so this is treated as an error
        // rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 27 has a case, so a known id either returns a binding or throws;
      // only unknown ids reach the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDCARDFLOW: {
          // equals is called on the literal, so a tag that is not a String simply fails to match
          // and the case throws instead of crashing on a cast.
          if ("layout/activity_add_card_flow_0".equals(tag)) {
            // The binding class is fixed by this switch, not by any name match:
            // activity_add_card_flow, for example, gets LinearFragmentBinding.
            return new LinearFragmentBinding(component, view);
          }
          // The message is built from the rejected tag and the expected layout name by
          // SrgbLinearizer.prepend, so the error shows what the view actually carried.
          throw new IllegalArgumentException(SrgbLinearizer.prepend(tag, "The tag for activity_add_card_flow is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYADDFAVOURITEFLOW: {
          if ("layout/activity_add_favourite_flow_0".equals(tag)) {
            return new FrameFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(SrgbLinearizer.prepend(tag, "The tag for activity_add_favourite_flow is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYBOOKING: {
          if ("layout/activity_booking_0".equals(tag)) {
            return new MapScreenBinding(component, view);
          }
          throw new IllegalArgumentException(SrgbLinearizer.prepend(tag, "The tag for activity_booking is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if ("layout/activity_history_0".equals(tag)) {
            return new FrameSlotBinding(component, view);
          }
          throw new IllegalArgumentException(SrgbLinearizer.prepend(tag, "The tag for activity_history is invalid. Received: "));
        }
        // base_single_frame also lands here through its alias entry, so a view inflated from it
        // must still carry this tag to get a SingleFrameBinding.
        case  LAYOUT_ACTIVITYMANAGECOUPONSFLOW: {
          if ("layout/activity_manage_coupons_flow_0".equals(tag)) {
            return new SingleFrameBinding(component, view);
          }
          throw new IllegalArgumentException(SrgbLinearizer.prepend(tag, "The tag for activity_manage_coupons_flow is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYMANAGEFAVOURITESFLOW: {
          if ("layout/activity_manage_favourites_flow_0".equals(tag)) {
            return new FragmentSlotBinding(component, view);
          }
          throw new IllegalArgumentException(SrgbLinearizer.prepend(tag, "The tag for activity_manage_favourites_flow is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYMANAGEPAYMENTMETHODSFLOW: {
          if ("layout/activity_manage_payment_methods_flow_0".equals(tag)) {
            return new LinearSlotBinding(component, view);
          }
          throw new IllegalArgumentException(SrgbLinearizer.prepend(tag, "The tag for activity_manage_payment_methods_flow is invalid. Received: "));
        }
        // base_constraint_slot resolves to this index as well and is held to this same tag check.
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ConstraintSlotBinding(component, view);
          }
          throw new IllegalArgumentException(SrgbLinearizer.prepend(tag, "The tag for activity_onboarding is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new LinearFragmentSlotBinding(component, view);
          }
          throw new IllegalArgumentException(SrgbLinearizer.prepend(tag, "The tag for activity_profile is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYQUESTIONSFLOW: {
          if ("layout/activity_questions_flow_0".equals(tag)) {
            return new FragmentViewBinding(component, view);
          }
          throw new IllegalArgumentException(SrgbLinearizer.prepend(tag, "The tag for activity_questions_flow is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new FrameViewBinding(component, view);
          }
          throw new IllegalArgumentException(SrgbLinearizer.prepend(tag, "The tag for activity_settings is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYTIPS: {
          if ("layout/activity_tips_0".equals(tag)) {
            return new FrameFragmentSlotBinding(component, view);
          }
          throw new IllegalArgumentException(SrgbLinearizer.prepend(tag, "The tag for activity_tips is invalid. Received: "));
        }
        // A base_compose_view alias lookup also ends in this case and must carry this tag to get a
        // ComposeViewBinding.
        case  LAYOUT_FRAGMENTADDRESS: {
          if ("layout/fragment_address_0".equals(tag)) {
            return new ComposeViewBinding(component, view);
          }
          throw new IllegalArgumentException(SrgbLinearizer.prepend(tag, "The tag for fragment_address is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTASSIGNINGDRIVER: {
          if ("layout/fragment_assigning_driver_0".equals(tag)) {
            return new FragmentAssigningDriverBinding(component, view);
          }
          throw new IllegalArgumentException(SrgbLinearizer.prepend(tag, "The tag for fragment_assigning_driver is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTCONFIRMFAVOURITE: {
          if ("layout/fragment_confirm_favourite_0".equals(tag)) {
            return new FragmentRendaTixBinding(component, view);
          }
          throw new IllegalArgumentException(SrgbLinearizer.prepend(tag, "The tag for fragment_confirm_favourite is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTDRIVERDETAILS: {
          if ("layout/fragment_driver_details_0".equals(tag)) {
            return new FragmentDriverDetailsBinding(component, view);
          }
          throw new IllegalArgumentException(SrgbLinearizer.prepend(tag, "The tag for fragment_driver_details is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTDRIVERNOTFOUND: {
          if ("layout/fragment_driver_not_found_0".equals(tag)) {
            return new FragmentDriverNotFoundBinding(component, view);
          }
          throw new IllegalArgumentException(SrgbLinearizer.prepend(tag, "The tag for fragment_driver_not_found is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTOFFER: {
          if ("layout/fragment_offer_0".equals(tag)) {
            return new FragmentOfferBinding(component, view);
          }
          throw new IllegalArgumentException(SrgbLinearizer.prepend(tag, "The tag for fragment_offer is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTPAYMENTAUTHORIZATIONCONFIRMATION: {
          if ("layout/fragment_payment_authorization_confirmation_0".equals(tag)) {
            return new FragmentPaymentAuthorizationConfirmationBinding(component, view);
          }
          throw new IllegalArgumentException(SrgbLinearizer.prepend(tag, "The tag for fragment_payment_authorization_confirmation is invalid. Received: "));
        }
        // Rejection here mentions fragment_pending_ride_tracking, the layout name, even though the
        // binding built has a different name.
        case  LAYOUT_FRAGMENTPENDINGRIDETRACKING: {
          if ("layout/fragment_pending_ride_tracking_0".equals(tag)) {
            return new FragmentPendingElnoViaBinding(component, view);
          }
          throw new IllegalArgumentException(SrgbLinearizer.prepend(tag, "The tag for fragment_pending_ride_tracking is invalid. Received: "));
        }
        // Unlike the other cases, this binding is built and wired step by step here rather than by
        // a single constructor call.
        case  LAYOUT_FRAGMENTPICKUPADDRESS: {
          if ("layout/fragment_pickup_address_0".equals(tag)) {
            // mapBindings is asked for one slot; index 0 of the array it returns must be the
            // ComposeView, and the cast throws ClassCastException if the layout puts another view
            // type there.
            FragmentPickupAddressBinding binding = new FragmentPickupAddressBinding(component, view, (ComposeView) FragmentPickupAddressBinding.mapBindings(view, 1, null)[0]);
            // -1L sets all 64 dirty bits while the binding is being wired; the value is replaced
            // with 1L before the rebind is requested.
            binding.dirtyFlags = -1L;
            // The compose view's tag is cleared once the view has been found, leaving the root's
            // tag as the only one getDataBinder inspects.
            binding.composeView.setTag(null);
            // root view points back to its binding
            view.setTag(2131296492, binding);
            // Writing the flag while holding the binding's monitor makes the value visible to any
            // thread that later reads the flags under the same lock.
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            // The rebind is requested only after the flag is set, so the first binding pass sees
            // the view as dirty and fills it.
            binding.requestRebind();
            // The binding is returned only after the root view has been linked back to it and a
            // rebind has been queued.
            return binding;
          }
          throw new IllegalArgumentException(SrgbLinearizer.prepend(tag, "The tag for fragment_pickup_address is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTPREBOOKINGAUTHORIZATION: {
          if ("layout/fragment_prebooking_authorization_0".equals(tag)) {
            return new FragmentPrebookingAuthorizationBinding(component, view);
          }
          throw new IllegalArgumentException(SrgbLinearizer.prepend(tag, "The tag for fragment_prebooking_authorization is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTTIPPOSTTRIP: {
          if ("layout/fragment_tip_post_trip_0".equals(tag)) {
            return new FragmentIxneVikBinding(component, view);
          }
          throw new IllegalArgumentException(SrgbLinearizer.prepend(tag, "The tag for fragment_tip_post_trip is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTWAITINGCONFIRMATION: {
          if ("layout/fragment_waiting_confirmation_0".equals(tag)) {
            return new ComposeConstraintBinding(component, view);
          }
          throw new IllegalArgumentException(SrgbLinearizer.prepend(tag, "The tag for fragment_waiting_confirmation is invalid. Received: "));
        }
        case  LAYOUT_GENERICERROR: {
          if ("layout/generic_error_0".equals(tag)) {
            return new ImageSpaceTextBinding(component, view);
          }
          throw new IllegalArgumentException(SrgbLinearizer.prepend(tag, "The tag for generic_error is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTADDRESSLISTEMPTY: {
          if ("layout/layout_address_list_empty_0".equals(tag)) {
            return new ImageSpaceBinding(component, view);
          }
          throw new IllegalArgumentException(SrgbLinearizer.prepend(tag, "The tag for layout_address_list_empty is invalid. Received: "));
        }
        // layout_empty binds to ImageTextBinding while layout_address_list_empty above binds to
        // ImageSpaceBinding, so the two empty layouts are not interchangeable.
        case  LAYOUT_LAYOUTEMPTY: {
          if ("layout/layout_empty_0".equals(tag)) {
            return new ImageTextBinding(component, view);
          }
          throw new IllegalArgumentException(SrgbLinearizer.prepend(tag, "The tag for layout_empty is invalid. Received: "));
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP, which lets the library go on to
    // ask the dependency mappers.
    return null;
  }

  /**
   * Turns a root view's tag back into its R.layout id, the reverse of the tag checks in
   * getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same "no layout" answer as an unknown tag, instead of reaching
    // HashMap.get.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagLookup.layoutIdsByTag.get(tag);
    // Unboxing happens only after the null check, so a tag missing from the table returns 0 rather
    // than throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for layouts whose binding spans several root views; no layout in this mapper is bound
   * that way, so it never returns a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int internalId) {
    // A null or empty array returns null before any lookup, so view[0] below is always present.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; a known layout with a tagless first root still
      // throws, matching the single-view method.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known and unknown ids both end here once the tag check passes, leaving the lookup to other
    // mappers.
    return null;
  }

  /**
   * Holds the BR id to name table used by convertBrIdToString; ids are dense from 0, and id 0,
   * "_all", stands for every property at once.
   */
  public static final class BrIdLookup {
    public static final SparseArray<String> brNamesById = new SparseArray<String>(3);
    static {
      brNamesById.put(0, "_all");
      brNamesById.put(1, "state");
      brNamesById.put(2, "viewModel");
    }
  }

  /**
   * Holds the tag to R.layout id table that getLayoutId reads.
   */
  public static final class LayoutTagLookup {
    /**
     * Only the 27 primary layout names are keys; the alias names have no entries, so getLayoutId
     * never returns an alias id and a view from an alias reports its primary layout's id.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(27);
    static {
      // Each key is the "layout/<name>_0" string that the matching case in getDataBinder compares
      // against, so a tag changed in one place must be changed in the other.
      layoutIdsByTag.put("layout/activity_add_card_flow_0", R.layout.activity_add_card_flow);
      layoutIdsByTag.put("layout/activity_add_favourite_flow_0", R.layout.activity_add_favourite_flow);
      layoutIdsByTag.put("layout/activity_booking_0", R.layout.activity_booking);
      layoutIdsByTag.put("layout/activity_history_0", R.layout.activity_history);
      layoutIdsByTag.put("layout/activity_manage_coupons_flow_0", R.layout.activity_manage_coupons_flow);
      layoutIdsByTag.put("layout/activity_manage_favourites_flow_0", R.layout.activity_manage_favourites_flow);
      layoutIdsByTag.put("layout/activity_manage_payment_methods_flow_0", R.layout.activity_manage_payment_methods_flow);
      layoutIdsByTag.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      layoutIdsByTag.put("layout/activity_profile_0", R.layout.activity_profile);
      layoutIdsByTag.put("layout/activity_questions_flow_0", R.layout.activity_questions_flow);
      layoutIdsByTag.put("layout/activity_settings_0", R.layout.activity_settings);
      layoutIdsByTag.put("layout/activity_tips_0", R.layout.activity_tips);
      layoutIdsByTag.put("layout/fragment_address_0", R.layout.fragment_address);
      layoutIdsByTag.put("layout/fragment_assigning_driver_0", R.layout.fragment_assigning_driver);
      layoutIdsByTag.put("layout/fragment_confirm_favourite_0", R.layout.fragment_confirm_favourite);
      layoutIdsByTag.put("layout/fragment_driver_details_0", R.layout.fragment_driver_details);
      layoutIdsByTag.put("layout/fragment_driver_not_found_0", R.layout.fragment_driver_not_found);
      layoutIdsByTag.put("layout/fragment_offer_0", R.layout.fragment_offer);
      layoutIdsByTag.put("layout/fragment_payment_authorization_confirmation_0", R.layout.fragment_payment_authorization_confirmation);
      layoutIdsByTag.put("layout/fragment_pending_ride_tracking_0", R.layout.fragment_pending_ride_tracking);
      layoutIdsByTag.put("layout/fragment_pickup_address_0", R.layout.fragment_pickup_address);
      layoutIdsByTag.put("layout/fragment_prebooking_authorization_0", R.layout.fragment_prebooking_authorization);
      layoutIdsByTag.put("layout/fragment_tip_post_trip_0", R.layout.fragment_tip_post_trip);
      layoutIdsByTag.put("layout/fragment_waiting_confirmation_0", R.layout.fragment_waiting_confirmation);
      layoutIdsByTag.put("layout/generic_error_0", R.layout.generic_error);
      layoutIdsByTag.put("layout/layout_address_list_empty_0", R.layout.layout_address_list_empty);
      layoutIdsByTag.put("layout/layout_empty_0", R.layout.layout_empty);
    }
  }
}
