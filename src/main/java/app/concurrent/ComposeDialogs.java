/*
 * Groups static helpers that share no state: two composable dialogs that show through DialogHost
 * with a remembered dismiss action and register themselves for restart, builders of a
 * DropdownToggleAction with navigators in its registry, a channel-cancel helper, a Sentry
 * scopes-storage picker and small mappers. The instance side implements JsonModelParser, turning a
 * lookup JSON object into a LookupResult, and TextValidator, checking text length. Each composable
 * takes a Composer plus two int masks: the first holds per-argument change state in bit groups,
 * and the second marks which defaulted arguments were omitted.
 */
package app.concurrent;

import results.Outcome;

import state.SavedState;

import app.ui.components.ConfirmDialogRestart;
import app.ui.components.TitledDialogRestart;
import app.ui.components.SectionContainer;
import app.ui.components.ErrorMessageContent;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.belronex.core.data.model.costumerSdk.RaltaRaTokenResponse;
import com.belronex.core.data.model.costumerSdk.FleetEngine;

import app.belverix.DialogHost;
import app.belverix.DialogOptions;

import app.activity.ControllerInitializer;

import kotlinx.coroutines.ExceptionsKt;

import auth.TokenInfo;

import booking.mapper.JsonFields;

import kotlin.jvm.internal.Intrinsics;

import composable.ComposableLambdaFactory;
import composable.ContentLambda;

import consumer.LookupResult;

import consumerjson.SessionDetailsParser;

import dialogactions.DismissDialogAction;
import dialogactions.HideDialogAction;

import kotlin.jvm.functions.Function0;

import io.sentry.ILogger;
import io.sentry.IScopesStorage;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

import loading.ClassLoading;

import model.ApiModel;

import nav.DropdownToggleAction;
import nav.NavigatorEntry;
import nav.NavigatorRegistry;

import navcompose.GraphNavigator;
import navcompose.PopupNavigator;
import navcompose.RestoreControllerState;
import navcompose.SaveControllerState;
import navcompose.ScreenNavigator;

import org.json.JSONException;
import org.json.JSONObject;

import parsing.JsonModelParser;

import saver.StateSaver;

import saving.DefaultSavers;

import validation.TextValidator;

public final class ComposeDialogs implements TextValidator, JsonModelParser {
    /**
     * Shows a dialog whose dismiss calls setShowDialog through a HideDialogAction and whose body
     * is a SectionContainer around composableLambda; bit 2 of i2 means z was omitted and it
     * defaults to true. In i, each argument owns a group starting at 1, 8, 64 and 512; in a group,
     * 2 times the base marks unchanged and 4 times the base marks changed, so setShowDialog uses 2
     * and 4 (mask 6) and z uses 16 and 32 (mask 48).
     */
    public static final void ConfirmDialog(Function1 setShowDialog, boolean z, boolean z2, ContentLambda composableLambda, Composer composer, int i, int i2) {
        Intrinsics.checkNotNullParameter(setShowDialog, "setShowDialog");
        Composer composerImpl = composer.startRestartGroup(-323232179);
        int i3;
        // When the caller gave no state for setShowDialog, both bits of its group are clear, so it
        // is compared with the stored instance and gets 4 for changed or 2 for unchanged.
        if ((i & 6) == 0) {
            i3 = (composerImpl.changedInstance(setShowDialog) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        int i4 = i2 & 2;
        // An omitted z sets both bits of its group (48), so no comparison is made for it.
        if (i4 != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= composerImpl.changed(z) ? 32 : 16;
        }
        // z2 always gets 384, both bits of its group, without any comparison.
        int i5 = i3 | 384;
        if ((i & 3072) == 0) {
            i5 |= composerImpl.changedInstance(composableLambda) ? 2048 : 1024;
        }
        // Skip when none of the tracked arguments changed.
        if ((i5 & 1171) == 1170 && composerImpl.getSkipping()) {
            // Worked case: setShowDialog unchanged (2), z omitted (48), z2 (384) and the lambda
            // unchanged (1024) give 1458, and 1458 & 1171 = 1170, so the body is skipped when the
            // composer allows it.
            composerImpl.skipToGroupEnd();
        } else {
            // The default for an omitted z is applied only on the path that runs the body, after
            // the skip test, which reads only the masks.
            if (i4 != 0) {
                z = true;
            }
            composerImpl.startReplaceGroup(1475539535);
            // The dismiss action is rebuilt only when setShowDialog was compared as changed (4 in
            // its group) or nothing is stored yet; otherwise the same Function0 instance is reused
            // across recompositions.
            boolean z3 = (i5 & 14) == 4;
            Object remembered = composerImpl.rememberedValue();
            if (z3 || remembered == Composer.Companion.getEmpty()) {
                remembered = new HideDialogAction(setShowDialog, 1);
                composerImpl.updateRememberedValue(remembered);
            }
            Function0 lambdaFunction0 = (Function0) remembered;
            composerImpl.endReplaceGroup();
            DialogHost.show(lambdaFunction0, new DialogOptions(7), ComposableLambdaFactory.create(1370635364, new SectionContainer(true, z, composableLambda), composerImpl), composerImpl, 432, 0);
            z2 = true;
        }
        // A non-null scope lets this call be restarted alone; ConfirmDialogRestart captures the
        // arguments and both masks for that restart.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ConfirmDialogRestart(setShowDialog, z, z2, composableLambda, i, i2));
        }
    }

    /**
     * Follows the same restart pattern as ConfirmDialog with four compared arguments: title, z
     * (true when bit 2 of i2 is set), setShowDialog and the content lambda, which
     * ErrorMessageContent receives with z, setShowDialog and the title.
     */
    public static final void TitledDialog(String str, boolean z, Function1 setShowDialog, ContentLambda errorMessageContent, Composer composer, int i, int i2) {
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(setShowDialog, "setShowDialog");
        Composer composerImpl = composer.startRestartGroup(525359472);
        int i3;
        if ((i & 6) == 0) {
            i3 = (composerImpl.changed(str) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        int i4 = i2 & 2;
        if (i4 != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= composerImpl.changed(z) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= composerImpl.changedInstance(setShowDialog) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i3 |= composerImpl.changedInstance(errorMessageContent) ? 2048 : 1024;
        }
        if ((i3 & 1171) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            boolean z2 = i4 != 0 ? true : z;
            composerImpl.startReplaceGroup(-316770122);
            // Mask 896 covers setShowDialog's group (128, 256, 512); only 256, its changed mark,
            // forces a new DismissDialogAction.
            boolean z3 = (i3 & 896) == 256;
            Object remembered = composerImpl.rememberedValue();
            if (z3 || remembered == Composer.Companion.getEmpty()) {
                remembered = new DismissDialogAction(1, setShowDialog);
                composerImpl.updateRememberedValue(remembered);
            }
            Function0 lambdaFunction0 = (Function0) remembered;
            composerImpl.endReplaceGroup();
            DialogHost.show(lambdaFunction0, null, ComposableLambdaFactory.create(462476487, new ErrorMessageContent(z2, setShowDialog, str, errorMessageContent), composerImpl), composerImpl, 384, 2);
            // Writes the resolved value back so the restart below captures true when z was
            // omitted.
            z = z2;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TitledDialogRestart(str, z, setShowDialog, errorMessageContent, i, i2));
        }
    }

    /**
     * Builds a DropdownToggleAction for the context and registers three navigators in its
     * registry; GraphNavigator receives the registry itself.
     */
    public static final DropdownToggleAction createComposition(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        DropdownToggleAction dropdownToggleAction = new DropdownToggleAction(context);
        NavigatorRegistry registry = dropdownToggleAction.registry;
        registry.register(new GraphNavigator(registry));
        dropdownToggleAction.registry.register(new ScreenNavigator());
        dropdownToggleAction.registry.register(new PopupNavigator());
        return dropdownToggleAction;
    }

    /**
     * Cancels the channel with a cause built from th: a CancellationException is passed on as is,
     * any other throwable is wrapped in a new CancellationException with th as its cause, and a
     * null th cancels with a null cause.
     */
    public static final void cancelChannel(kotlinx.coroutines.channels.ReceiveChannel channel, Throwable th) {
        CancellationException cancellationException;
        if (th != null) {
            if (th instanceof CancellationException) {
                cancellationException = (CancellationException) th;
            } else {
                cancellationException = null;
            }
            if (cancellationException == null) {
                cancellationException = ExceptionsKt.CancellationException("Channel was consumed, consumer had failed", th);
            }
        } else {
            cancellationException = null;
        }
        channel.cancel(cancellationException);
    }

    /**
     * Tries the OpenTelemetry scopes storage only when io.sentry.util.j_2.a is false and the class
     * is both available and loadable, creating it through its no-argument constructor.
     */
    public static IScopesStorage createContextStorage(ClassLoading classLoading, ILogger iLogger) {
        Class cls;
        if (!io.sentry.util.j_2.a && ClassLoading.isAvailable("io.sentry.opentelemetry.OtelContextScopesStorage", iLogger) && (cls = ClassLoading.load("io.sentry.opentelemetry.OtelContextScopesStorage", iLogger)) != null) {
            try {
                Object newInstance = cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                if (newInstance != null && (newInstance instanceof IScopesStorage)) {
                    return (IScopesStorage) newInstance;
                }
            } catch (IllegalAccessException unused) {
            } catch (InstantiationException unused2) {
            } catch (NoSuchMethodException unused3) {
            } catch (InvocationTargetException unused4) {
            }
        }
        // Reached when the flag is set, the class cannot be loaded, construction throws one of the
        // caught exceptions, or the instance is not an IScopesStorage.
        return new io.sentry.l_2(0);
    }

    /**
     * True exactly when outcome.error() returns null.
     */
    public static final boolean hasNoError(Outcome outcome) {
        Intrinsics.checkNotNullParameter(outcome, "<this>");
        if (outcome.error() != null) {
            return false;
        }
        return true;
    }

    /**
     * Restores or creates the controller through SavedState.rememberSaved, keyed by a copy of
     * navigators, with a StateSaver that pairs SaveControllerState with a RestoreControllerState
     * bound to the current context.
     */
    public static final DropdownToggleAction createCompositionWithTemplates(NavigatorEntry[] navigators, Composer composer) {
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Object[] copyOf = Arrays.copyOf(navigators, navigators.length);
        SaveControllerState saveState = SaveControllerState.INSTANCE;
        RestoreControllerState restoreState = new RestoreControllerState(context);
        StateSaver autoSaver = DefaultSavers.AUTO;
        StateSaver stateSaver = new StateSaver(saveState, restoreState);
        // The ControllerInitializer factory is rebuilt only when the context instance changed or
        // nothing is remembered yet, so the initial-value factory follows the current context.
        boolean changed = composer.changedInstance(context);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new ControllerInitializer(context, 1);
            composer.updateRememberedValue(remembered);
        }
        DropdownToggleAction controller = (DropdownToggleAction) SavedState.rememberSaved(copyOf, stateSaver, (Function0) remembered, composer, 0, 4);
        // Registers the given navigators on each call of this method, whether the controller was
        // restored or newly created.
        for (NavigatorEntry navigator : navigators) {
            controller.registry.register(navigator);
        }
        return controller;
    }

    /**
     * Copies token and expiry from the fleet engine block; when getFleetEngine() returns null,
     * both fields of the TokenInfo are null.
     */
    public static final TokenInfo toTokenInfo(RaltaRaTokenResponse raltaRaTokenResponse) {
        Long l = null;
        Intrinsics.checkNotNullParameter(raltaRaTokenResponse, "<this>");
        FleetEngine fleetEngine = raltaRaTokenResponse.getFleetEngine();
        String token = fleetEngine != null ? fleetEngine.getToken() : null;
        FleetEngine fleetEngine2 = raltaRaTokenResponse.getFleetEngine();
        if (fleetEngine2 != null) {
            l = fleetEngine2.getTokenExpiryMs();
        }
        return new TokenInfo(token, l);
    }

    /**
     * Maps a lookup response to a LookupResult: exists is true only when the key is present and
     * reads as true, session details come from SessionDetailsParser on the whole object,
     * error_message is read as an optional string, and the last argument is null.
     */
    @Override
    public ApiModel parse(JSONObject jSONObject) throws JSONException {
        boolean z;
        if (jSONObject.has("exists") && jSONObject.optBoolean("exists", false)) {
            z = true;
        } else {
            z = false;
        }
        return new LookupResult(z, SessionDetailsParser.parse(jSONObject), JsonFields.readOptionalString(jSONObject, "error_message"), null);
    }

    // Accepts non-null text of at most 30 characters.
    @Override
    public boolean isValid(String s) {
        boolean z = false;
        if (s != null) {
            int length = s.length();
            // So the empty string passes and a 31-character string fails.
            if (length >= 0 && length < 31) {
                z = true;
            }
        }
        return z;
    }
}
