/*
 * A Function0 whose kind picks what to produce from the target. The options are a
 * SharedPreferences file from a store's context, a fixed result constant sent through a navigator
 * callback, or a click forwarded to the assigning-driver view model. The remaining two are a
 * descriptor combined with its lazily resolved type descriptors and the challenge zone view of a
 * challenge screen. Kinds 1 and 2 return Unit; the others return the produced object.
 */
package app.dispatch;

import android.content.SharedPreferences;

import com.stripe.android.stripe3ds2.views.ChallengeZoneView;

import descriptors.SerialDescriptorType;
import descriptorutil.DescriptorUtils;
import app.assigning.driver.AssigningDriverViewModel;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import serialization.GeneratedDescriptor;

public final class ProviderThunk implements Function0 {
    public final int kind;
    public final Object target;

    public ProviderThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object t = target;
        switch (this.kind) {
            case 0: {
                PreferencesStore store = (PreferencesStore) t;
                String name = "DefaultPrefsRepository";
                // Mode 0 is private mode, so the file named DefaultPrefsRepository is visible only
                // to this app; repeated calls return the same SharedPreferences instance for that
                // name.
                SharedPreferences sp = store.context.getSharedPreferences(name, 0);
                return sp;
            }
            case 1: {
                com.stripe.android.paymentsheet.addresselement.v_2 viewModel = (com.stripe.android.paymentsheet.addresselement.v_2) t;
                com.stripe.android.paymentsheet.addresselement.j_2.a_2 result = com.stripe.android.paymentsheet.addresselement.j_2.a_2.d;
                com.stripe.android.paymentsheet.addresselement.h_2 navigator = viewModel.e;
                navigator.getClass();
                Intrinsics.checkNotNullParameter(result, "result");
                Function1 callback = navigator.b;
                // A null callback b means nothing receives the result, and invoke still returns
                // Unit.
                if (callback != null) {
                    callback.invoke(result);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ((AssigningDriverViewModel) t).onActionClicked();
                return Unit.INSTANCE;
            }
            case 3: {
                GeneratedDescriptor descriptor = (GeneratedDescriptor) t;
                // typeDescriptors is resolved through Lazy.getValue on first use and reused on
                // later calls.
                return DescriptorUtils.combine(descriptor, (SerialDescriptorType[]) ((Lazy) descriptor.typeDescriptors).getValue());
            }
            default: {
                ChallengeZoneView challengeZone = ((com.stripe.android.stripe3ds2.views.c_2) t).g().c;
                Intrinsics.checkNotNullExpressionValue(challengeZone, "caChallengeZone");
                return challengeZone;
            }
        }
    }
}
