/*
 * Provides one Function1 whose behaviour is fixed by $jobId at construction, with ELSE_IF holding
 * the receiver each branch casts to. Id 0 builds a button state from a completion value, and 1
 * normalizes a word's letter case. Id 2 posts challenge data to a ChallengeActivity's view model
 * when given TRUE, and 3 calls onStopped on a DestinationViewModel when an address resource has
 * data. Any other id launches a pre-booking fetch. Callers must pair each id with the matching
 * ELSE_IF type, or the cast throws ClassCastException.
 */
package app.ui.mapping;

import kotlinx.coroutines.BuildersKt;

import Jg.g_2;

import Og.t_2;

import Tg.l1_2;
import Tg.n1_2;

import kotlin.Unit;

import app.address.BaseAddressFragment;
import app.address.DestinationViewModel;

import androidx.lifecycle.ViewModelKt;

import com.stripe.android.stripe3ds2.views.ChallengeActivity;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.booking.prebooking.FetchPreBookingCoroutine;
import app.booking.prebooking.PreBookingViewModel;

import resource.Resource;

import search.AddressSearchResult;

public final class ChallengeStateHandler implements Function1 {
    /**
     * Selects the branch in j. Values 0 to 3 have their own case, and every other value falls to
     * the default branch.
     */
    public final int $jobId;
    /**
     * Its type depends on $jobId: g_2.d_2, ChallengeActivity, BaseAddressFragment or
     * PreBookingViewModel. Branch 1 never reads it.
     */
    public final Object ELSE_IF;

    public ChallengeStateHandler(Object elseIf, int jobId) {
        this.$jobId = jobId;
        this.ELSE_IF = elseIf;
    }

    @Override // Function1
    public final Object invoke(Object value) {
        return j(value);
    }

    public final Object j(Object value) {
        int i;
        hh.g_2 integrationState;
        switch (this.$jobId) {
            case 0:
                Og.c_2 complete = (Og.c_2) value;
                Intrinsics.checkNotNullParameter(complete, "complete");
                // Reads the t_2 value held at call time, so the button is disabled whenever its b
                // flag is currently false.
                boolean disableButton = !((t_2) ((g_2.d_2) this.ELSE_IF).d.b().d.getValue()).b;
                // Only the Og.c_2.b_2 subtype counts as an error. The first n1_2.a argument is
                // always false here, and ConstantResult(0) supplies a callback that returns Unit.
                boolean hasError = complete instanceof Og.c_2.b_2;
                return n1_2.a(false, disableButton, new l1_2.a_2.a_3(hasError, false, new ConstantResult(0)));
            case 1:
                String word = (String) value;
                Intrinsics.checkNotNullParameter(word, "word");
                // Words of length 0 or 1 take the else branch and are lowercased, so "A" becomes
                // "a" and "" stays "".
                if (word.length() > 1) {
                    // i is 1 for a letter followed by a non-letter, such as "A1" or "B-". Such
                    // words are returned unchanged.
                    if (Character.isLetter(word.charAt(0)) && !Character.isLetter(word.charAt(1))) {
                        i = 1;
                    } else {
                        i = 0;
                    }
                    boolean isLetter = Character.isLetter(word.charAt(0));
                    // Other words starting with a letter become title case, so "hELLO" gives
                    // "Hello". A word starting with a non-letter, such as "1AB", is left as it is.
                    // Locale.ROOT keeps the result independent of the device locale.
                    if (i == 0 && isLetter) {
                        String substring = word.substring(0, 1);
                        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                        Locale locale = Locale.ROOT;
                        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                        String upperCase = substring.toUpperCase(locale);
                        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                        String substring2 = word.substring(1);
                        Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                        String lowerCase = substring2.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                        word = upperCase.concat(lowerCase);
                    }
                } else {
                    Locale locale2 = Locale.ROOT;
                    Intrinsics.checkNotNullExpressionValue(locale2, "ROOT");
                    word = word.toLowerCase(locale2);
                    Intrinsics.checkNotNullExpressionValue(word, "toLowerCase(...)");
                }
                return word;
            case 2:
                Boolean submitted = (Boolean) value;
                kotlinx.coroutines.CoroutineDispatcher dispatcher = ChallengeActivity.q;
                // areEqual against TRUE treats null and FALSE alike, so nothing is posted for
                // either.
                if (Intrinsics.areEqual(submitted, Boolean.TRUE)) {
                    ChallengeActivity activity = (ChallengeActivity) this.ELSE_IF;
                    com.stripe.android.stripe3ds2.views.b_2 viewModel = activity.n();
                    hh.b_2 currentData = activity.o;
                    // Falls back to an empty label when activity.o or its h is null, so the posted
                    // event never carries a null label.
                    String challengeParameters = (currentData == null || (integrationState = currentData.h) == null) ? null : integrationState.d;
                    String label = challengeParameters == null ? "" : challengeParameters;
                    hh.g_2 parameters = activity.m().d.h;
                    viewModel.l.postValue(new gh.k.f_2(label, parameters, activity.m().j));
                }
                return Unit.INSTANCE;
            case 3:
                Resource resource = (Resource) value;
                BaseAddressFragment fragment = (BaseAddressFragment) this.ELSE_IF;
                // Only a resource whose data is non-null triggers onStopped. A resource with null
                // data does nothing and still returns Unit.
                AddressSearchResult result = (AddressSearchResult) resource.getData();
                if (result != null) {
                    ((DestinationViewModel) fragment.getViewModel()).onStopped();
                }
                return Unit.INSTANCE;
            default:
                PreBookingViewModel preBookingViewModel = (PreBookingViewModel) this.ELSE_IF;
                // Launches in the view model's own scope, so the fetch is tied to that view
                // model's lifetime. EmptyCoroutineContext adds nothing to the scope's context.
                BuildersKt.launch(ViewModelKt.getViewModelScope(preBookingViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchPreBookingCoroutine(preBookingViewModel, null));
                return Unit.INSTANCE;
        }
    }
}
