/*
 * Re-runs one of six composables in the shape Compose uses to call a composable again: each branch
 * receives the Composer and an Int, then calls its composable with the stored target and the
 * captured changed flags. The kind set in the constructor chooses the composable, and target must
 * hold the argument type that branch casts to. Every branch returns Unit so the object fits the
 * Function2 contract.
 */
package app.ui.screens;

import Hc.ScreenContentKt;
import Hc.ScreenState;

import Uf.VerificationScreenKt;
import Uf.VerificationState;

import Vg.SheetBridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import useremail.EmailScreenKt;
import useremail.EmailViewModel;

import app.userprofile.UserProfileScreenKt;
import app.userprofile.UserProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeDelegate implements Function2 {
    /**
     * The changed bitmask captured from the original call; ORing with 1 sets the low bit before
     * updateChangedFlags adjusts it, e.g. a captured 0 is passed on as updateChangedFlags(1).
     */
    public final int $$changed2;
    public final int kind;
    public final Object target;

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                PaymentSheet.observeLifecycle((Function2) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed2 | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ScreenContentKt.ScreenContent((ScreenState) this.target, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed2 | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                VerificationScreenKt.VerificationScreen((VerificationState) this.target, composer3, RecomposeScopeImplKt.updateChangedFlags(this.$$changed2 | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                SheetBridge.bridge((Function0) this.target, composer4, RecomposeScopeImplKt.updateChangedFlags(this.$$changed2 | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                EmailScreenKt.EmailScreen((EmailViewModel) this.target, composer5, RecomposeScopeImplKt.updateChangedFlags(this.$$changed2 | 1));
                return Unit.INSTANCE;
            default:
                // Any kind above 4 renders the user profile screen.
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                UserProfileScreenKt.UserProfileScreen((UserProfileViewModel) this.target, composer6, RecomposeScopeImplKt.updateChangedFlags(this.$$changed2 | 1));
                return Unit.INSTANCE;
        }
    }

    public ComposeDelegate(Object obj, int changed, int kind) {
        this.kind = kind;
        this.target = obj;
        this.$$changed2 = changed;
    }
}
