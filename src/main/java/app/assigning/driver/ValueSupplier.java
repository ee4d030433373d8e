/*
 * No-argument callback dispatched on id over an untyped target. Id 0 clears a state flag, and id 1
 * reads the current link state. Id 2 builds a challenge text-entry view, and any other id posts
 * false to a view model's enabled value.
 */
package app.assigning.driver;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import rendatix.RendaTixViewModel;

import challenge.ChallengeTextView;
import challenge.ChallengeViewFactory;

import customization.UiCustomization;

import linkstate.LinkState;

import response.ChallengeResponse;

import kotlin.jvm.internal.Intrinsics;

public final class ValueSupplier implements Function0 {
    public final int id;
    public final Object target;

    public ValueSupplier(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                ((MutableState) target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                return (LinkState) ((com.stripe.android.link.g_2) target).e.h().getValue();
            case 2:
                com.stripe.android.stripe3ds2.views.c_2 target2 = (com.stripe.android.stripe3ds2.views.c_2) target;
                ChallengeViewFactory viewFactory = (ChallengeViewFactory) target2.p.getValue();
                ChallengeResponse cresData = target2.m;
                // The challenge response in m must already be set. If it is null, the Kotlin
                // uninitialized-property exception for cresData is thrown instead of a view being
                // built.
                if (cresData != null) {
                    UiCustomization customization = target2.d;
                    // Here getClass serves as a null check on the factory before it is used.
                    viewFactory.getClass();
                    Intrinsics.checkNotNullParameter(customization, "uiCustomization");
                    ChallengeTextView textView = new ChallengeTextView(viewFactory.context);
                    textView.setTextEntryLabel(cresData.textEntryLabel);
                    textView.setTextBoxCustomization(customization.textBoxCustomization);
                    return textView;
                }
                Intrinsics.throwUninitializedPropertyAccessException("cresData");
                // Not reached, because the call above always throws; this line only ends the
                // branch.
                throw null;
            default:
                ((RendaTixViewModel) target).isEnabled.postValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
