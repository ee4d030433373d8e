/*
 * A kind-indexed Function1 that maps one input to a result through the stored owner. Kind 0
 * negates a boolean holder's value for any sheet value. Kind 1 turns booking details into a
 * DriverDetailsInfoModel with an estimate, capitalized first and last names, and formatted driver
 * and registration lines. Kind 2 forwards new text to an optional listener, and kind 3 rewrites a
 * payment-prompt state before calling its secretProvider. The default maps a checkbox state to a
 * one-entry list of key and field-value pairs.
 */
package app.dispatch;

import bookings.BookingDetails;
import bookings.Driver;
import bookings.Vehicle;

import kotlin.jvm.internal.Intrinsics;

import collections.CollectionUtils;

import compose.ValueHolder;

import app.lambdas.DriverDetailsInfoModel;
import app.lambdas.DriverDetailsViewModel;

import flow.StateHolder;

import formvalues.FieldValue;

import forms.CheckboxElement;
import forms.FieldKey;

import kotlin.jvm.functions.Function0;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;
import kotlin.Unit;

import androidx.compose.material3.SheetValue;

import paymentprompt.PaymentPromptState;
import paymentprompt.PaymentPromptViewModel;

import app.ui.util.ViewExtensionsKt;

import textfields.TextInputState;

import textinput.TextValue;

import timing.TimeEstimate;

import kotlin.collections.CollectionsKt;
import util.TextUtils;

import vehicles.VehicleFormatter;

public final class StateMapperFunction implements Function1 {
    public final int kind;
    public final Object owner;

    public StateMapperFunction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // The sheet value only passes the null check; the result depends on the holder
                // alone, so a non-Boolean held value throws ClassCastException.
                Intrinsics.checkNotNullParameter((SheetValue) obj, "it");
                return Boolean.valueOf(!((Boolean) ((ValueHolder) owner).getValue()).booleanValue());
            case 1: {
                BookingDetails driverDetails = (BookingDetails) obj;
                // Null booking details throw here before any field is read.
                Intrinsics.checkNotNull(driverDetails);
                androidx.lifecycle.b_2 viewModel = (DriverDetailsViewModel) owner;
                viewModel.getClass();
                int ordinal = driverDetails.status.ordinal();
                String driverPictureUrl = null;
                Integer valueOf;
                // The estimate follows the status's ordinal position: ordinals 4 and 5 take the
                // primary estimate, ordinal 7 takes the secondary, and any other status gives
                // null. For example, a status at ordinal 5 whose primary estimate holds 12 yields
                // 12. Reordering the status enum changes which statuses match.
                if (ordinal != 4 && ordinal != 5) {
                    if (ordinal == 7) {
                        TimeEstimate d = driverDetails.secondaryEstimate;
                        // Either estimate may be absent, which also yields null.
                        if (d != null) {
                            valueOf = d.value;
                        } else {
                            valueOf = null;
                        }
                    } else {
                        valueOf = null;
                    }
                } else {
                    TimeEstimate d2 = driverDetails.primaryEstimate;
                    if (d2 != null) {
                        valueOf = d2.value;
                    } else {
                        valueOf = null;
                    }
                }
                Driver driver = driverDetails.driver;
                // The full name is passed through unchanged; only the first and last names get
                // capitalized.
                String str = driver != null ? driver.fullName : null;
                String driverFirstName;
                // Prefer the explicit first name, else the first word of the full name.
                resolveFirstName: {
                    if (driver != null) {
                        driverFirstName = driver.firstName;
                        if (driverFirstName != null) {
                            // A non-empty name gets only its first character upper-cased, so "ann"
                            // becomes "Ann". An empty explicit first name is kept empty and still
                            // wins over the full name, because only a null one falls through.
                            if (driverFirstName.length() > 0) {
                                char upperCase = Character.toUpperCase(driverFirstName.charAt(0));
                                String substring = driverFirstName.substring(1);
                                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                                driverFirstName = upperCase + substring;
                            }
                            if (driverFirstName != null) {
                                break resolveFirstName;
                            }
                        }
                    }
                    String fullName;
                    // Fallback: take the first part returned by TextUtils.split of the full name
                    // on a space and capitalize it the same way. If the split of "ann lee" returns
                    // ["ann", "lee"], the result is "Ann".
                    if (driver != null && (fullName = driver.fullName) != null
                            && (driverFirstName = (String) CollectionUtils.getOrNull(0, TextUtils.split(fullName, new String[]{" "}, 0, 6))) != null) {
                        if (driverFirstName.length() > 0) {
                            char upperCase3 = Character.toUpperCase(driverFirstName.charAt(0));
                            String substring2 = driverFirstName.substring(1);
                            Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                            driverFirstName = upperCase3 + substring2;
                        }
                    } else {
                        // No driver, no full name or no first part leaves the first name null.
                        driverFirstName = null;
                    }
                }
                String driverLastName;
                // Prefer the explicit last name, else the last word of a multi-word full name.
                resolveLastName: {
                    if (driver != null) {
                        driverLastName = driver.lastName;
                        // Same rule as for the first name: an explicit last name, even an empty
                        // one, takes precedence over the full name.
                        if (driverLastName != null) {
                            if (driverLastName.length() > 0) {
                                char upperCase5 = Character.toUpperCase(driverLastName.charAt(0));
                                String substring3 = driverLastName.substring(1);
                                Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
                                driverLastName = upperCase5 + substring3;
                            }
                            if (driverLastName != null) {
                                break resolveLastName;
                            }
                        }
                    }
                    String fullName;
                    List nameParts;
                    if (driver != null && (fullName = driver.fullName) != null) {
                        nameParts = TextUtils.split(fullName, new String[]{" "}, 0, 6);
                    } else {
                        nameParts = null;
                    }
                    // The fallback needs more than one part, so a single-part full name gives no
                    // last name instead of repeating the first name. With parts ["ann", "b",
                    // "lee"] the last part becomes "Lee".
                    if ((nameParts != null ? nameParts.size() : 0) > 1 && nameParts != null
                            && (driverLastName = (String) CollectionUtils.getOrNull(nameParts.size() - 1, nameParts)) != null) {
                        if ((driverLastName.length() > 0 ? 1 : 0) != 0) {
                            char upperCase7 = Character.toUpperCase(driverLastName.charAt(0));
                            String substring4 = driverLastName.substring(1);
                            Intrinsics.checkNotNullExpressionValue(substring4, "substring(...)");
                            driverLastName = upperCase7 + substring4;
                        }
                    } else {
                        driverLastName = null;
                    }
                }
                Vehicle carDetails = driverDetails.vehicle;
                // The description is built only when vehicle data exists; otherwise it stays null.
                String vehicleDescription = carDetails != null ? VehicleFormatter.describe(carDetails, viewModel.j()) : null;
                String shortName;
                String vehicleDetails;
                // The short name is formatted into a string resource; this value becomes the
                // model's eighth constructor argument, while the registration line below becomes
                // the sixth.
                if (driver != null && (shortName = driver.shortName) != null) {
                    vehicleDetails = ViewExtensionsKt.getFormattedString(viewModel, 2131952480, shortName);
                } else {
                    vehicleDetails = null;
                }
                String registration;
                String driverDetails1;
                // The registration line needs both a vehicle and a registration; otherwise it is
                // null.
                if (carDetails != null && (registration = carDetails.registration) != null) {
                    driverDetails1 = ViewExtensionsKt.getFormattedString(viewModel, 2131952527, registration);
                } else {
                    driverDetails1 = null;
                }
                String photoUrl = driver != null ? driver.photoUrl : driverPictureUrl;
                // Arguments in order: estimate, full name, first name, last name, photo URL,
                // registration line, vehicle description, short-name line, then the constant 32.
                return new DriverDetailsInfoModel(valueOf, str, driverFirstName, driverLastName, photoUrl, driverDetails1, vehicleDescription, vehicleDetails, 32);
            }
            case 2: {
                TextValue newText = (TextValue) obj;
                Intrinsics.checkNotNullParameter(newText, "newText");
                Function1<TextValue, Unit> f = ((TextInputState) owner).onTextChanged;
                // The listener is optional; when it is null the text is dropped, and Unit is
                // returned either way.
                if (f != null) {
                    f.invoke(newText);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                boolean paymentClicked = ((Boolean) obj).booleanValue();
                PaymentPromptViewModel viewModel2 = (PaymentPromptViewModel) owner;
                StateHolder viewState = viewModel2.viewState;
                // Each attempt copies the value it just read, so a concurrent change is not
                // overwritten with stale data; secretProvider is invoked only after the write
                // succeeds.
                Object value;
                // Retry until the state update is applied atomically.
                while (!viewState.compareAndSet(value = viewState.getValue(), PaymentPromptState.copy((PaymentPromptState) value, false, false, 1))) {
                }
                ((Function0) viewModel2.secretProvider).invoke();
                return Unit.INSTANCE;
            }
            default: {
                boolean isEnabled = ((Boolean) obj).booleanValue();
                FieldKey digit = ((CheckboxElement) owner).key;
                // The checkbox state becomes a pair of the element's key and a FieldValue holding
                // the text "true" or "false" plus the raw flag, so a checked box gives [(key,
                // FieldValue("true", true))].
                FieldValue keypadContentDescription = new FieldValue(String.valueOf(isEnabled), isEnabled);
                List keyConfig = CollectionsKt.listOf(new Pair<>(digit, keypadContentDescription));
                return keyConfig;
            }
        }
    }
}
