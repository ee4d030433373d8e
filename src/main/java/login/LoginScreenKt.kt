/*
 * Renders the login screen from a LoginViewModel. LoginScreen turns two observable view-model
 * values into state and passes them to LoginForm. LoginForm keeps one measurer, constraint scope,
 * two states and a constraint set across recompositions, and lays out AuthContent with
 * LoginMeasurePolicy. MessageBanner builds a full-width column that holds a centered h0_2.a call
 * and, when a message exists, a text. Each function ends by giving the scope from V() a restart
 * object that holds the arguments it received.
 */
package login

import A.h0_2
import F.s_2
import H0.L_2
import H0.y_2
import K0.J0_2
import S.L4_2
import S.s0_2
import S.t0_2
import S0.E_2
import X.H1_2
import X.Q0_2
import X.u1_2
import X.y0_2
import X.z0_2
import k1.u_2
import r0.Y0_2

fun LoginScreen(viewModel: LoginViewModel, composer: X.l_2, changed: Int) {
    val restartComposer = composer.q(1875190905)
    // Example: changed = 0 with l(viewModel) false gives 2, and 2 and 3 = 2, so t() decides
    // whether to skip. If l is true the value is 4, 4 and 3 = 0, and the body runs.
    if (((if ((changed and 6) == 0) (if (restartComposer.l(viewModel)) 4 else 2) or changed else changed) and 3) == 2 && restartComposer.t()) {
        restartComposer.w()
    } else {
        val isRedirecting = g0.d_2.b(viewModel.g, false, restartComposer, 48)
        // errorMessage is the LiveData posted in LoginViewModel.onStarted, and its value becomes
        // LoginForm's message.
        val errorMessage = g0.d_2.b(viewModel.errorMessage, "", restartComposer, 48)
        val booleanValue: Boolean = isRedirecting.value
        val value1: String = errorMessage.value
        LoginForm(0, restartComposer, value1, booleanValue)
    }
    // V() is called on both paths, so the restart object is stored even when the body was skipped.
    val scope: Q0_2? = restartComposer.V()
    if (scope != null) {
        scope.d = LoginScreenRef(viewModel, changed)
    }
}

fun LoginForm(changed: Int, composer: X.l_2, message: String, isRedirecting: Boolean) {
    val restartComposer = composer.q(-1826075501)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (restartComposer.c(isRedirecting)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // Bits 6 track isRedirecting and bits 0x30 track message. Example: with changed = 0 and
    // nothing changed, 2 or 16 = 18, and 18 and 0x13 = 18, so t() may skip. A changed message
    // gives 2 or 32 = 34, and 34 and 0x13 = 2, so the body runs.
    if (((if ((changed and 0x30) == 0) dirty or (if (restartComposer.I(message)) 32 else 16) else dirty) and 0x13) == 18 && restartComposer.t()) {
        restartComposer.w()
    } else {
        val modifiedModifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.g_2.c(
                androidx.compose.foundation.layout.g_2.d(androidx.compose.ui.d_2.a_2.b, 1.0f),
                1.0f
            ),
            Ae.a_2.a(restartComposer),
            Y0_2.a
        )
        restartComposer.J(-1003410150)
        restartComposer.J(212064437)
        restartComposer.T(false)
        // density is used only when the measurer is first created. A later density does not
        // replace the stored measurer.
        val density = restartComposer.k(J0_2.f_4) as e1.b_2
        var rememberedMeasurer = restartComposer.f()
        val emptyValue = X.l_2.a_2.a
        if (rememberedMeasurer === emptyValue) {
            rememberedMeasurer = u_2(density)
            restartComposer.B(rememberedMeasurer)
        }
        val measurer = rememberedMeasurer as u_2
        var rememberedScope = restartComposer.f()
        if (rememberedScope === emptyValue) {
            rememberedScope = k1.j_2()
            restartComposer.B(rememberedScope)
        }
        val constraintScope = rememberedScope as k1.j_2
        // visibleState starts false. ToggleVisibility flips it, and LoginMeasurePolicy reads it
        // during measure.
        var rememberedVisibleState = restartComposer.f()
        if (rememberedVisibleState === emptyValue) {
            rememberedVisibleState = u1_2.e(false, H1_2.a)
            restartComposer.B(rememberedVisibleState)
        }
        val visibleState = rememberedVisibleState as y0_2<Boolean>
        var rememberedConstraintState = restartComposer.f()
        if (rememberedConstraintState === emptyValue) {
            rememberedConstraintState = k1.m_2(constraintScope)
            restartComposer.B(rememberedConstraintState)
        }
        val constraintState = rememberedConstraintState as k1.m_2
        var rememberedLayoutState = restartComposer.f()
        if (rememberedLayoutState === emptyValue) {
            rememberedLayoutState = u1_2.e(Unit, z0_2.a)
            restartComposer.B(rememberedLayoutState)
        }
        val layoutState = rememberedLayoutState as y0_2<Unit>
        // The policy is rebuilt only when policyChanged is true. It always receives the same
        // states and constraint set, because those are created only once.
        val policyChanged = restartComposer.l(measurer) or restartComposer.h(257)
        var rememberedPolicy = restartComposer.f()
        if (policyChanged || rememberedPolicy === emptyValue) {
            rememberedPolicy = LoginMeasurePolicy(layoutState, measurer, constraintState, visibleState)
            restartComposer.B(rememberedPolicy)
        }
        val measurePolicy = rememberedPolicy as L_2
        var rememberedToggle = restartComposer.f()
        if (rememberedToggle === emptyValue) {
            // ToggleVisibility is stored with no key check, so it keeps the visibleState and
            // constraintState created on the first run.
            rememberedToggle = ToggleVisibility(visibleState, constraintState)
            restartComposer.B(rememberedToggle)
        }
        val toggle = rememberedToggle as () -> Unit
        val measurerChanged = restartComposer.l(measurer)
        var rememberedSemantics = restartComposer.f()
        if (measurerChanged || rememberedSemantics === emptyValue) {
            rememberedSemantics = ApplyMeasurer(measurer)
            restartComposer.B(rememberedSemantics)
        }
        // AuthContent receives toggle as onLoginClick, message as title and isRedirecting as
        // showBanner, and shares layoutState with the policy.
        y_2.a(
            Q0.n_2.a(modifiedModifier, false, rememberedSemantics as (Q0.A_2) -> Unit),
            f0.c_2.c(1200550679, AuthContent(layoutState, constraintScope, toggle, message, isRedirecting), restartComposer),
            measurePolicy,
            restartComposer,
            48
        )
        restartComposer.T(false)
    }
    val scope: Q0_2? = restartComposer.V()
    if (scope != null) {
        scope.d = LoginFormRef(message, changed, isRedirecting)
    }
}

fun MessageBanner(
    changed: Int, composer: X.l_2, modifier: androidx.compose.ui.d_2, message: String?
) {
    val restartComposer = composer.q(1524611943)
    var i1: Int
    if ((changed and 6) == 0) {
        i1 = (if (restartComposer.I(modifier)) 4 else 2) or changed
    } else {
        i1 = changed
    }
    // Same scheme as LoginForm: modifier uses bits 6 and message uses bits 0x30, and 18 after
    // masking with 0x13 allows a skip.
    val dirty: Int = if ((changed and 0x30) == 0) i1 or (if (restartComposer.I(message)) 32 else 16) else i1
    if ((dirty and 0x13) == 18 && restartComposer.t()) {
        restartComposer.w()
    } else {
        val companion = androidx.compose.ui.d_2.a_2.b
        val filledWidth = androidx.compose.foundation.layout.g_2.d(modifier, 1.0f)
        val horizontalAlignment = k0.b_2.a_2.n
        val columnPolicy: s_2 = F.q_2.a(F.d_2.c, horizontalAlignment, restartComposer, 48)
        val compoundKey = restartComposer.P
        val localMap = restartComposer.P()
        val materializedModifier = androidx.compose.ui.c_2.c(restartComposer, filledWidth)
        val nodeFactory = J0.g_2.a_2.b_6
        restartComposer.s()
        if (restartComposer.O) {
            restartComposer.K(nodeFactory)
        } else {
            restartComposer.z()
        }
        N6.a_2.g(restartComposer, columnPolicy, J0.g_2.a_2.e)
        N6.a_2.g(restartComposer, localMap, J0.g_2.a_2.d_4)
        val setCompoundKey = J0.g_2.a_2.f
        if (restartComposer.O || restartComposer.f() != compoundKey) {
            S.m_2.c(compoundKey, restartComposer, compoundKey, setCompoundKey)
        }
        N6.a_2.g(restartComposer, materializedModifier, J0.g_2.a_2.c_4)
        val center = k0.b_2.a_2.e
        h0_2.a(O0.d_2.a(2131165571, restartComposer, 0), "", null, center, null, 0.0f, null, restartComposer, 3120, 116)
        restartComposer.J(460019483)
        // A null message skips the text entirely. An empty string still produces a text call.
        if (message != null) {
            val textModifier = androidx.compose.foundation.layout.g_2.d(companion, 1.0f)
            restartComposer.J(71937340)
            Ae.f_2.a
            restartComposer.T(false)
            val textStyle: E_2 = Ae.f_2.b.g
            restartComposer.J(318295712)
            val backgroundColor = Ae.e_2.d(Ae.e_2.r(Ae.a_2.a(restartComposer)))
            restartComposer.J(-442445211)
            val localColorScheme = t0_2.a_5
            val colorScheme = restartComposer.k(localColorScheme) as s0_2
            restartComposer.T(false)
            val textColor: Long
            // Matching the scheme's color keeps it, otherwise black or white is picked for contrast.
            if (Ae.b_2.d(backgroundColor, colorScheme.e())) {
                restartComposer.J(1815000896)
                restartComposer.J(-442445211)
                val currentColorScheme = restartComposer.k(localColorScheme) as s0_2
                restartComposer.T(false)
                textColor = currentColorScheme.e()
                restartComposer.T(false)
            } else {
                restartComposer.J(1815058990)
                textColor = Ae.e_2.d(if (Ae.b_2.c(Ae.e_2.r(Ae.a_2.a(restartComposer)))) -16777216 else -1)
                restartComposer.T(false)
            }
            restartComposer.T(false)
            // The flags argument after restartComposer moves message's bits down from 0x30.
            // Example: dirty = 34 gives 34 shr 3 = 4, then 4 and 0xe = 4, then 4 or 0x30 = 52.
            L4_2.b(
                message,
                textModifier,
                textColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                d1.h_2(3),
                0L,
                2,
                false,
                2,
                0,
                null,
                textStyle,
                restartComposer,
                dirty shr 3 and 0xe or 0x30,
                3120,
                54776
            )
        }
        restartComposer.T(false)
        restartComposer.T(true)
    }
    val scope: Q0_2? = restartComposer.V()
    if (scope != null) {
        scope.d = MessageBannerRef(changed, modifier, message)
    }
}
