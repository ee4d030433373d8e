/*
 * Packs five composable calls into one Function2 and picks one by an integer kind. Given a
 * Composer, it casts the stored payload to the type that kind expects and calls the matching
 * component with the stored flags plus bit 0. Kinds 0 to 3 choose link text with an icon, a title,
 * a detail item or the custom fields screen. Any other kind renders the prebooking edit screen.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import content.TextWithIconData;
import app.coupons.FormSections;
import app.customfields.CustomFieldsScreenKt;
import customfields.CustomFieldsState;
import details.DetailItemData;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.booking.prebooking.EditPrebookingScreenKt;
import prebooking.PrebookingPaymentAuthorizationViewModel;
import screens.ScreenTitleKt;

public final class ContentSwitchCallback implements Function2 {
    /**
     * Selects the branch in invoke. Every value outside 0 to 3 falls to the prebooking screen, so
     * a new case needs a number not already handled.
     */
    public final int kind;
    /**
     * Must have the type that the kind casts to, or invoke throws ClassCastException; for example,
     * kind 1 needs a String.
     */
    public final Object payload;
    public final int changedFlags;

    /**
     * The arguments arrive as payload, flags, kind rather than in field order, so swapping the two
     * ints would route the call to the wrong branch.
     */
    public ContentSwitchCallback(Object obj, int i, int i2) {
        this.kind = i2;
        this.payload = obj;
        this.changedFlags = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                int changed = this.changedFlags;
                LinkButtonKt.LinkTextWithIcon((TextWithIconData) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                int changed1 = this.changedFlags;
                ScreenTitleKt.Title((String) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(changed1 | 1));
                return Unit.INSTANCE;
            case 2:
                int changed2 = this.changedFlags;
                FormSections.DetailItem((DetailItemData) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(changed2 | 1));
                return Unit.INSTANCE;
            case 3:
                int changed3 = this.changedFlags;
                CustomFieldsScreenKt.CustomFieldsScreen((CustomFieldsState) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(changed3 | 1));
                return Unit.INSTANCE;
            default:
                int changed4 = this.changedFlags;
                EditPrebookingScreenKt.EditPrebookingScreen((PrebookingPaymentAuthorizationViewModel) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(changed4 | 1));
                return Unit.INSTANCE;
        }
    }
}
