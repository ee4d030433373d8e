/*
 * Seven no-argument actions share one Function0, with kind choosing the body and the stored source
 * cast to the type it needs. Kind 0 sends a mailto SENDTO intent for help-center email. Kind 1
 * finishes a mandate activity with a result. Kind 2 builds and returns an object from a challenge
 * activity, and the remaining kinds call into view models. Every branch except kind 2 returns
 * Unit.
 */
package app.helpcenter;

import kotlinx.coroutines.Dispatchers;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import com.stripe.android.paymentsheet.ui.SepaMandateActivity;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;

import gh.E_2;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.insets.LogTags;

import app.intents.IntentChecker;

import app.address.DestinationViewModel;

import app.address.ToolbarActionContinuation;

import app.booking.prebooking.PrebookingPaymentAuthorizationViewModel;

import app.logging.AppLogger;

import app.logging.LoggingState;

import app.result2.Outcome;

import app.errors.ApiError;

import settip.SetDefaultTipMenuViewModel;

import seldevik.SeldeVikViewModel;

import navigation.FlowNavigatorFactory;

// Shared no-argument action; kind selects which body runs against the source.
public final class IntentLambda implements Function0 {

    public final int kind;
    public final Object source;

    public IntentLambda(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Object value = this.source;
        switch (kind) {
            case 0:
                HelpCenterViewModel viewModel = (HelpCenterViewModel) value;
                List emailAddresses = viewModel.emailAddresses;
                // Nothing happens when no email addresses are set.
                if (emailAddresses != null) {
                    String url = viewModel.helpCenterUrl;
                    // A missing help-center URL becomes an empty subject.
                    if (url == null) url = "";
                    // Neither 1 nor 2 has bit 4 set (1 & 4 and 2 & 4 are both 0), so the addresses
                    // are kept and the subject is the URL.
                    if ((1 & 4) != 0) emailAddresses = null;
                    String subject = (2 & 4) != 0 ? null : url;
                    FlowNavigatorFactory factory = viewModel.tracker;
                    Context context = factory.contextProvider.get();
                    // The addresses go in as a String array, the form the EMAIL extra takes, and
                    // the body text is explicitly null.
                    Intent intent = new Intent("android.intent.action.SENDTO").setData(Uri.parse("mailto:")).putExtra("android.intent.extra.EMAIL", emailAddresses != null ? (String[]) ((Collection) emailAddresses).toArray(new String[0]) : null).putExtra("android.intent.extra.SUBJECT", subject).putExtra("android.intent.extra.TEXT", (String) null);
                    // The activity is started only when IntentChecker.canResolve accepts the
                    // intent. Otherwise a warning is logged and an ApiError is built instead.
                    if (IntentChecker.canResolve(context, intent)) {
                        if (context instanceof Application) {
                            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which Android requires when
                            // starting an activity from a non-activity context such as the
                            // application.
                            intent.addFlags(268435456);
                        }
                        context.startActivity(intent);
                        Outcome.EmptyOutcome emptyOutcome = Outcome.EmptyOutcome.EMPTY;
                    } else {
                        // The message includes the intent's action and is used both for the
                        // warning and for the ApiError.
                        String errorMessage = j.h_2.a("Couldn't resolve the intent action: ", intent.getAction());
                        LoggingState state = AppLogger.loggingState;
                        AppLogger.Companion.warningOptional(LogTags.tagOf(factory), 12, false, errorMessage, null);
                        ApiError apiError = new ApiError(errorMessage, null, 126);
                        new Outcome.ErrorOutcome(apiError);
                    }
                }
                return Unit.INSTANCE;
            case 1: {
                Intent intent = new Intent().putExtra("extra_activity_result", com.stripe.android.paymentsheet.ui.k.a_2.d);
                SepaMandateActivity activity = (SepaMandateActivity) value;
                // -1 is Activity.RESULT_OK. The result is set before finish so the caller receives
                // it with the extra.
                activity.setResult(-1, intent);
                activity.finish();
                return Unit.INSTANCE;
            }
            case 2: {
                kotlinx.coroutines.scheduling.DefaultIoScheduler workContext = ChallengeActivity.q;
                ChallengeActivity activity = (ChallengeActivity) value;
                Context applicationContext = activity.getApplicationContext();
                E_2 config = activity.m().e.g;
                dh.e_2 provider = new dh.e_2(config);
                // Builds the returned object from the application context and a provider wrapping
                // the config taken from m().e.g.
                return new dh.b_2(applicationContext, provider, null, null, 252);
            }
            case 3:
                DestinationViewModel destinationViewModel = (DestinationViewModel) value;
                kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(destinationViewModel);
                kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // Runs ToolbarActionContinuation on the IO dispatcher inside the view model's
                // scope. Mask 2 keeps the given context and defaults only the start mode.
                kotlinx.coroutines.BuildersKt.launch$default(scope, Dispatchers.getIO(), null, new ToolbarActionContinuation(destinationViewModel, null), 2, null);
                return Unit.INSTANCE;
            case 4:
                ((SeldeVikViewModel) value).onTabCompleted(1);
                return Unit.INSTANCE;
            case 5:
                SetDefaultTipMenuViewModel viewModel2 = (SetDefaultTipMenuViewModel) value;
                // Clears the selection before tipUpdater runs, so the update sees no selected tip.
                viewModel2.selectedTip = null;
                viewModel2.tipUpdater.invoke();
                return Unit.INSTANCE;
            default:
                ((PrebookingPaymentAuthorizationViewModel) value).authorizePayment();
                return Unit.INSTANCE;
        }
    }

}
