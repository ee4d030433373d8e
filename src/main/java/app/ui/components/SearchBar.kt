/*
 * Renders one search text field bound to a SearchFieldState. Text and the enabled flag come from
 * the state, edits return through a StateCallback and focus changes go through SearchFocusChanged.
 * A placeholder and a clear button appear only when the state supplies them. An enabled field with
 * autoFocus requests focus through a FocusEffect. Listeners live in composer slots and are rebuilt
 * when composer2.l(state) reports a change; the focus flag and requester are created once.
 */
package app.ui.components

import S.B4_2
import S.L4_2
import S.k3_2
import S.p4_2
import callbacks.StateCallback
import effects.FocusEffect
import model.SearchFieldState
import theme.AppColors
import theme.AppTheme
import theme.AppTypography
import theme.ThemeLocals

/**
 * Slots are state 1–3, always compared through composer2.l, and modifier 4–6, defaulted to
 * Modifier by changedFlags bit 2. The skip test, 0x13 against 18, needs bit 0 clear and both slots
 * showing their 2-valued bit.
 */
@Uh.d_2
fun SearchField(
    state: SearchFieldState,
    modifier: androidx.compose.ui.Modifier,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    changedFlags: Int
) {
    val composer2 = composer.q(489845448)
    var dirty = if ((changed and 6) == 0) (if (composer2.l(state)) 4 else 2) or changed else changed
    val modifierDefault = changedFlags and 2
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer2.I(modifier)) 32 else 16
    }
    if ((dirty and 0x13) == 18 && composer2.t()) {
        composer2.w()
    } else {
        currentModifier = if (modifierDefault != 0) androidx.compose.ui.Modifier else currentModifier
        composer2.J(1101860072)
        // focusedState is seeded once from state.focused. Later values of state.focused are not
        // read again here.
        var focusedValue = composer2.f()
        val empty = androidx.compose.runtime.Composer.Empty
        if (focusedValue === empty) {
            focusedValue = X.u1_2.e(state.focused, X.H1_2.a)
            composer2.B(focusedValue)
        }
        val focusedState = focusedValue as androidx.compose.runtime.MutableState<Boolean>
        val cachedRequester = sc.d_2.a(composer2, false, 1101862111)
        // The cached requester is reused when present; otherwise a new one comes from N.B_2.b. The
        // same requester feeds the field modifier, the clear click and the auto-focus effect.
        val focusRequester = (if (cachedRequester === empty) N.B_2.b(composer2) else cachedRequester) as androidx.compose.ui.focus.FocusRequester
        composer2.T(false)
        val text = state.text
        val value = text.value as Y0.N_2
        val shapes: k3_2 = AppTheme.shapes(composer2)
        AppTheme.dimensions(composer2)
        val textStyle = AppTypography.alternateStyles.bodyText
        composer2.J(1101873906)
        val placeholderText = state.placeholder
        // No placeholder lambda is built when state.placeholder is null.
        val placeholder = if (placeholderText == null) null else f0.c_2.c(588852145, object : Function2<Any?, Any?, Any?> {
            override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
                val innerComposer = composerArg as androidx.compose.runtime.Composer
                if (((changedArg as Number).toInt() and 3) == 2 && innerComposer.skipping) {
                    innerComposer.skipToGroupEnd()
                } else {
                    innerComposer.J(71937340)
                    AppTypography.defaultStyles
                    innerComposer.A()
                    val style = AppTypography.defaultStyles.bodyText
                    innerComposer.J(41216666)
                    val appColors = innerComposer.k(ThemeLocals.appColors) as AppColors
                    innerComposer.A()
                    val hintColor = appColors.hint()
                    L4_2.b(placeholderText, null, hintColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, style,
                        innerComposer, 0, 3120, 55290)
                }
                return Unit
            }
        }, composer2)
        composer2.T(false)
        composer2.J(1101886110)
        // length is the character count of the current text value.
        val length = (text.value as Y0.N_2).a.d.length
        val enabled = state.enabled
        // The clear button is only shown for non-empty, enabled fields that have a clear action
        val trailingIcon = if (length > 0 && state.clearAction != null && enabled) f0.c_2.c(1202405701, object : Function2<Any?, Any?, Any?> {
            override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
                val innerComposer = composerArg as androidx.compose.runtime.Composer
                if (((changedArg as Number).toInt() and 3) == 2 && innerComposer.skipping) {
                    innerComposer.skipToGroupEnd()
                } else {
                    innerComposer.J(56523913)
                    val model = state
                    val modelChanged = innerComposer.l(model)
                    var clickValue = innerComposer.f()
                    // SearchClearClick is rebuilt when the state object changes or the slot is
                    // empty, so it always holds the current state and requester.
                    if (modelChanged || clickValue === androidx.compose.runtime.Composer.Empty) {
                        clickValue = SearchClearClick(model, focusRequester)
                        innerComposer.B(clickValue)
                    }
                    val onClick = clickValue as Function0<*>
                    innerComposer.A()
                    S.L1_2.a(onClick, null, false, null, SearchBarSingletons.clearButtonContent, innerComposer, 24576, 14)
                }
                return Unit
            }
        }, composer2) else null
        composer2.T(false)
        p4_2.a
        val disabledColor = AppTheme.palette(composer2).i()
        val transparent = r0.d0_2.i
        val statusColor = AppTheme.statusPalette(composer2).h()
        val textColor = AppTheme.palette(composer2).b()
        val unfocusedTextColor = AppTheme.palette(composer2).b()
        // Text and unfocused text use the same palette b() value, three arguments use transparent
        // and the last four are 0L.
        val colors = p4_2.h(textColor, unfocusedTextColor, disabledColor, statusColor, transparent, transparent, transparent,
            0L, 0L, 0L, 0L, composer2, 2096912)
        val fieldModifier = androidx.compose.ui.focus.e_2.a(
            A.m_2.a(
                androidx.compose.foundation.layout.g_2.d(currentModifier, 1.0f),
                1, AppTheme.palette(composer2).g(), AppTheme.shapes(composer2).a
            ), focusRequester
        )
        composer2.J(1101934209)
        val stateChanged = composer2.l(state)
        var focusListener = composer2.f()
        // This listener and the value callback below are rebuilt only when composer2.l(state) is
        // true or their slot is empty, so a new state object gets listeners bound to it.
        if (stateChanged || focusListener === empty) {
            focusListener = SearchFocusChanged(state, focusedState)
            composer2.B(focusListener)
        }
        val onFocusChanged = focusListener as SearchFocusChanged
        composer2.T(false)
        val focusModifier = androidx.compose.ui.focus.a_2.a(fieldModifier, onFocusChanged)
        composer2.J(1101865481)
        val stateChanged2 = composer2.l(state)
        var valueListener = composer2.f()
        if (stateChanged2 || valueListener === empty) {
            valueListener = StateCallback(state, 2)
            composer2.B(valueListener)
        }
        val onValueChange = valueListener as StateCallback
        composer2.T(false)
        val shape = shapes.a
        B4_2.a(value, onValueChange, focusModifier, state.enabled, false, textStyle, null, placeholder, null, trailingIcon, false,
            null, null, null, true, 0, 0, null, shape, colors, composer2, 0, 24576)
        // The FocusEffect is stored only while its slot is empty and runs under the constant key
        // Unit, so it keeps the requester from its first creation.
        if (state.autoFocus && enabled) {
            val key = Unit
            composer2.J(1101941969)
            var effectValue = composer2.f()
            if (effectValue === empty) {
                effectValue = FocusEffect(focusRequester, 1)
                composer2.B(effectValue)
            }
            val focusEffect = effectValue as FocusEffect
            composer2.T(false)
            X.Y_2.b(key, focusEffect, composer2)
        }
    }
    val scope = composer2.V()
    if (scope != null) {
        // The restart keeps currentModifier, which is Modifier when the default was used.
        scope.d = SearchFieldRestart(state, currentModifier, changed, changedFlags)
    }
}
