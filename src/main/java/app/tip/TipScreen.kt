/*
 * Renders a screen for picking a default tip from a list of TipOption values. TipScreen turns six
 * SetDefaultTipViewModel fields into values through g0.d_2.b, each given an initial value. Inside
 * Theme.AppTheme, it passes their current values to TipContent. TipContent hands ScreenLayout the
 * loading, error, empty and top bar flags, plus a content lambda that nests two columns holding
 * TipHeader, TipGrid and Buttons.PrimaryButton. TipGrid wraps the option list in a
 * GridContentLambda, and TipRow draws one option as a card whose colors follow its selected flag.
 * Every function first packs its arguments into an int bitmask that decides whether the body can
 * be passed over, and ends by storing an object capturing its original arguments in scope.d when
 * composerImpl.V() returns non-null.
 */
package app.tip

import A.v_2
import F.U_2
import F.i0_2
import F.q_2
import F.t_2
import S.M1_2
import S.N0_2
import S.g0_2
import S.m0_2
import S.m_2
import kotlin.Unit
import androidx.compose.runtime.Composer
import X.n_2
import actions.GridContentLambda
import actions.ItemClickLambda
import callbacks.EmptyActionLambda
import components.Buttons
import components.Headers
import components.ScreenLayout
import grid.GridRestartLambda
import model.TipOption
import restart.RestartLambda
import screen.ScreenRestartLambda
import state.ButtonState
import state.TopBarState
import text.TextSpec
import theme.AppColors
import app.theme.Dimens
import theme.Theme
import viewmodel.SetDefaultTipViewModel

/**
 * Draws one TipOption inside a box sized from Dimens.tipItemWidth and Dimens.tipItemHeight. Inside
 * the box sits a card whose enabled flag is tipItem.enabled and whose container and border colors
 * depend on tipItem.selected. A selected option also gets a check icon tinted onAccent.
 */
public fun TipRow(modifier: androidx.compose.ui.Modifier, tipItem: TipOption, composer: Composer, changed: Int) {
    var i: Int
    val composerImpl: n_2 = composer.q(1769098188)
    // OR-ing in 6 sets bits 2 and 4 without any check, so only the tipItem slot (bits 16 and 32)
    // is ever tested below.
    val withModifier = changed or 6
    // The tipItem slot is tested only when the caller left both its bits clear. With changed = 0,
    // an I(tipItem) result of true gives i = 38, and false gives i = 22.
    if ((changed and 48) == 0) {
        i = withModifier or (if (composerImpl.I(tipItem)) 32 else 16)
    } else {
        i = withModifier
    }
    val usedModifier: androidx.compose.ui.Modifier
    // (i and 19) equals 18 only when bit 16 is set and bit 1 is clear. For i = 22 that holds, so
    // composerImpl.t() decides whether the body is passed over. For i = 38 the result is 2, so the
    // body always runs.
    if ((i and 19) == 18 && composerImpl.t()) {
        composerImpl.w()
        usedModifier = modifier
    } else {
        val companion = androidx.compose.ui.Modifier
        val sizedModifier = androidx.compose.foundation.layout.g_2.e(
            androidx.compose.foundation.layout.g_2.o(companion, Dimens.tipItemWidth), Dimens.tipItemHeight
        )
        // The same sequence follows in TipHeader and twice in TipContent. keyHash and localMap are
        // read first. Then either K(constructor) or z() runs, depending on composerImpl.O. Then
        // the measure policy, local map and materialized modifier are paired with their J0.g_2.a_2
        // entries in that fixed order.
        val measurePolicy = F.h_2.e(k0.b_2.a_2.a, false)
        val keyHash = composerImpl.P
        val localMap = composerImpl.P()
        val materialized = androidx.compose.ui.c_2.c(composerImpl, sizedModifier)
        val constructor = J0.g_2.a_2.b_6
        composerImpl.s()
        if (composerImpl.O) {
            composerImpl.K(constructor)
        } else {
            composerImpl.z()
        }
        N6.a_2.g(composerImpl, measurePolicy, J0.g_2.a_2.e)
        N6.a_2.g(composerImpl, localMap, J0.g_2.a_2.d_4)
        val setKeyHash = J0.g_2.a_2.f
        // The keyHash write happens only when composerImpl.O is true or the stored value from
        // composerImpl.f() no longer equals keyHash.
        if (composerImpl.O || composerImpl.f() != keyHash) {
            m_2.c(keyHash, composerImpl, keyHash, setKeyHash)
        }
        N6.a_2.g(composerImpl, materialized, J0.g_2.a_2.c_4)
        val boxScope = androidx.compose.foundation.layout.c_2.a
        val fillElement = androidx.compose.foundation.layout.g_2.c
        val f2 = 0f
        // All three leading values are the same zero, and the 438 and 24 constants travel with
        // them unchanged.
        val elevation = g0_2.b(f2, f2, f2, 0.0f, 0.0f, composerImpl, 438, 24)
        val containerColor: Long
        // Each branch calls J twice and T once. The shared T(false) after the if evens the count,
        // so any edit to one branch must keep the same number of J and T calls in both.
        if (tipItem.selected) {
            composerImpl.J(1113016872)
            composerImpl.J(41216666)
            val colors = composerImpl.k(Theme.LocalColors) as AppColors
            composerImpl.T(false)
            containerColor = colors.accent()
        } else {
            composerImpl.J(1113018024)
            composerImpl.J(41216666)
            val colors = composerImpl.k(Theme.LocalColors) as AppColors
            composerImpl.T(false)
            containerColor = colors.surface()
        }
        composerImpl.T(false)
        // Only the container color varies; the other two color arguments are passed as 0L.
        val cardColors = g0_2.a(containerColor, 0L, 0L, composerImpl, 0, 14)
        val shape = M.g_2.b(Dimens.tipItemCornerRadius)
        val f3 = 1f
        val selected = tipItem.selected
        val borderColor: Long
        // Unlike the container-color branches above, each border branch balances its own J and T
        // calls. The border uses outline instead of surface when the option is not selected.
        if (selected) {
            composerImpl.J(144034681)
            composerImpl.J(41216666)
            val colors = composerImpl.k(Theme.LocalColors) as AppColors
            composerImpl.T(false)
            borderColor = colors.accent()
            composerImpl.T(false)
        } else {
            composerImpl.J(144110073)
            composerImpl.J(41216666)
            val colors = composerImpl.k(Theme.LocalColors) as AppColors
            composerImpl.T(false)
            borderColor = colors.outline()
            composerImpl.T(false)
        }
        // The border is 1f wide and shares the accent color with the container when the option is
        // selected.
        val border = v_2.a(f3, borderColor)
        composerImpl.J(1113011625)
        // (i and 112) == 32 holds when the tipItem check above returned true. With i = 38 a new
        // ItemClickLambda is built and stored through B. With i = 22 the stored value from f() is
        // reused, unless it is still Composer.Empty.
        val itemChanged = (i and 112) == 32
        var remembered: Any? = composerImpl.f()
        if (itemChanged || remembered == Composer.Empty) {
            remembered = ItemClickLambda(tipItem, 1)
            composerImpl.B(remembered)
        }
        val onClick = remembered as Function0<*>
        composerImpl.T(false)
        val content = f0.c_2.c(1128954818, TipRowContent(tipItem), composerImpl)
        // The card receives the remembered click lambda, tipItem.enabled, the zero elevation, the
        // rounded shape, the 1f border and the chosen colors. The TipRowContent lambda is its
        // body.
        m0_2.a(onClick, fillElement, tipItem.enabled, null, elevation, shape, border, cardColors, null, content, composerImpl, 805306416, 264)
        composerImpl.J(1113053220)
        // Check mark in the top end corner of the selected option
        if (selected) {
            val iconPadding = Dimens.checkIconPadding
            // iconPadding fills the second and third positional values of f_2.j. The 9 mask goes
            // with the two zero values, and the result is aligned through boxScope.a with
            // k0.b_2.a_2.c.
            val iconModifier = boxScope.a(
                androidx.compose.foundation.layout.f_2.j(companion, 0.0f, iconPadding, iconPadding, 0.0f, 9),
                k0.b_2.a_2.c
            )
            val painter = O0.d_2.a(2131165487, composerImpl, 0)
            composerImpl.J(41216666)
            val colors = composerImpl.k(Theme.LocalColors) as AppColors
            composerImpl.T(false)
            // The icon has a null content description and takes the onAccent color, so it
            // contrasts with the accent-colored card it sits on.
            M1_2.a(painter, null, iconModifier, colors.onAccent(), composerImpl, 48, 0)
        }
        composerImpl.T(false)
        composerImpl.T(true)
        usedModifier = companion
    }
    // This runs after both the skip path and the build path. The stored RestartLambda gets the
    // caller's original changed, not the widened i.
    val scope = composerImpl.V()
    if (scope != null) {
        scope.d = RestartLambda(usedModifier, changed, 2, tipItem)
    }
}

/**
 * Builds a column holding a section header in the onSurface color, followed by a divider in the
 * outline color. Both colors are read from Theme.LocalColors and cast to AppColors.
 */
public fun TipHeader(text: TextSpec, composer: Composer, changed: Int) {
    var i: Int
    val composerImpl: n_2 = composer.q(594773685)
    // text occupies bits 2 and 4 and is tested only when the caller left both clear. With changed
    // = 0, a true check gives i = 4 and a false one gives i = 2.
    if ((changed and 6) == 0) {
        i = (if (composerImpl.I(text)) 4 else 2) or changed
    } else {
        i = changed
    }
    // Only i with bit 2 set and bit 1 clear can be passed over, and then only when
    // composerImpl.t() agrees.
    if ((i and 3) == 2 && composerImpl.t()) {
        composerImpl.w()
    } else {
        val companion = androidx.compose.ui.Modifier
        val columnPolicy = q_2.a(F.d_2.c, k0.b_2.a_2.m, composerImpl, 0)
        val keyHash = composerImpl.P
        val localMap = composerImpl.P()
        val materialized = androidx.compose.ui.c_2.c(composerImpl, companion)
        val constructor = J0.g_2.a_2.b_6
        composerImpl.s()
        if (composerImpl.O) {
            composerImpl.K(constructor)
        } else {
            composerImpl.z()
        }
        N6.a_2.g(composerImpl, columnPolicy, J0.g_2.a_2.e)
        N6.a_2.g(composerImpl, localMap, J0.g_2.a_2.d_4)
        val setKeyHash = J0.g_2.a_2.f
        if (composerImpl.O || composerImpl.f() != keyHash) {
            m_2.c(keyHash, composerImpl, keyHash, setKeyHash)
        }
        N6.a_2.g(composerImpl, materialized, J0.g_2.a_2.c_4)
        composerImpl.J(41216666)
        val localColors = Theme.LocalColors
        val colors = composerImpl.k(localColors) as AppColors
        composerImpl.T(false)
        // The text bits are passed through and 384 is added. For i = 4 the value passed is 388.
        Headers.SectionHeader(text, colors.onSurface(), 0, 0.0f, composerImpl, (i and 14) or 384, 8)
        composerImpl.J(41216666)
        val dividerColors = composerImpl.k(localColors) as AppColors
        composerImpl.T(false)
        // The divider takes its color from a second read of the same localColors key.
        N0_2.a(null, dividerColors.outline(), 0.0f, 0.0f, composerImpl, 0, 13)
        composerImpl.T(true)
    }
    val scope = composerImpl.V()
    if (scope != null) {
        scope.d = TipHeaderRestart(text, changed)
    }
}

/**
 * Takes changed first and the list last. It lays the options out in H.h_2.a with equal horizontal
 * and vertical padding on opposite sides.
 */
public fun TipGrid(changed: Int, composer: Composer, modifier: androidx.compose.ui.Modifier, list: List<TipOption>) {
    var i: Int
    val composerImpl: n_2 = composer.q(86557330)
    if ((changed and 6) == 0) {
        i = (if (composerImpl.I(modifier)) 4 else 2) or changed
    } else {
        i = changed
    }
    // modifier uses bits 2 and 4 and list uses bits 16 and 32. With changed = 0 and both checks
    // false, i = 18, which allows the skip test below to pass.
    if ((changed and 48) == 0) {
        i = i or (if (composerImpl.l(list)) 32 else 16)
    }
    if ((i and 19) == 18 && composerImpl.t()) {
        composerImpl.w()
    } else {
        val cells = H.b_2(0)
        val verticalPadding = Dimens.gridVerticalPadding
        val horizontalPadding = Dimens.gridHorizontalPadding
        val contentPadding = U_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        composerImpl.J(701299894)
        // The grid content lambda is rebuilt whenever composerImpl.l(list) reports true,
        // independently of the bits in i. Otherwise the value stored earlier is reused.
        val listChanged = composerImpl.l(list)
        var remembered: Any? = composerImpl.f()
        if (listChanged || remembered == Composer.Empty) {
            remembered = GridContentLambda(list, 4)
            composerImpl.B(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val content = remembered as Function1<Any?, Any?>
        composerImpl.T(false)
        // Shifting by 3 moves the modifier bits from 2 and 4 into 16 and 32, and the mask drops
        // the shifted list bits. For i = 4 the value is 32; for i = 18 it is 16.
        H.h_2.a(cells, modifier, null, contentPadding, false, null, null, null, false, content, composerImpl, (i shl 3) and 112)
    }
    val scope = composerImpl.V()
    if (scope != null) {
        scope.d = GridRestartLambda(changed, 1, modifier, list)
    }
}

/**
 * Turns the viewModel's six fields into values that TipContent reads. The loading, error and empty
 * flags default to false, topBarState and buttonState default to fresh objects, and tipOptions
 * defaults to an empty ArrayList.
 */
public fun TipScreen(viewModel: SetDefaultTipViewModel, composer: Composer, i: Int) {
    var i2: Int
    val composerImpl: n_2 = composer.q(-1661469387)
    if ((i and 6) == 0) {
        if (composerImpl.l(viewModel)) {
            i2 = 4
        } else {
            i2 = 2
        }
        i2 = i2 or i
    } else {
        i2 = i
    }
    // The body runs unless the low two bits equal 2 and composerImpl.t() is true, the inverse of
    // the skip tests in the other functions.
    if ((i2 and 3) != 2 || !composerImpl.t()) {
        val loadingData = viewModel.isLoading
        val initialValue = false
        val isLoading = g0.d_2.b(loadingData, initialValue, composerImpl, 48)
        val isError = g0.d_2.b(viewModel.isError, initialValue, composerImpl, 48)
        val isEmpty = g0.d_2.b(viewModel.isEmpty, initialValue, composerImpl, 48)
        val topBarState = g0.d_2.b(viewModel.topBarState, TopBarState(null, false, null, null, null, 63), composerImpl, 0)
        val tipOptions = g0.d_2.b(viewModel.tipOptions, ArrayList<TipOption>(), composerImpl, 0)
        val buttonStateData = viewModel.buttonState
        composerImpl.J(-1959754310)
        var remembered: Any? = composerImpl.f()
        // The fallback click lambda is created only when the slot still holds Composer.Empty. It
        // is never rebuilt, even when viewModel changes.
        if (remembered == Composer.Empty) {
            remembered = EmptyActionLambda(1)
            composerImpl.B(remembered)
        }
        val onClick = remembered as Function0<*>
        composerImpl.T(false)
        val buttonState = g0.d_2.b(buttonStateData, ButtonState("", null, false, false, onClick, 30), composerImpl, 0)
        Theme.AppTheme(false, f0.c_2.c(-171176629, object : Function2<Any?, Any?, Any?> {
            override fun invoke(o2: Any?, o3: Any?): Any? {
                val innerComposer = o2 as Composer
                // When the low two bits equal 2 and the composer reports skipping, skipToGroupEnd
                // leaves the earlier content in place instead of reading the values again.
                if (((o3 as Number).toInt() and 3) == 2 && innerComposer.skipping) {
                    innerComposer.skipToGroupEnd()
                } else {
                    // The values are read here, inside the themed lambda, so each one is taken at
                    // the moment the lambda runs. Passing 0 to TipContent makes it test each of
                    // its six arguments itself.
                    val loadingValue = isLoading.getValue() as Boolean
                    val errorValue = isError.getValue() as Boolean
                    val emptyValue = isEmpty.getValue() as Boolean
                    val topBarValue = topBarState.getValue() as TopBarState
                    @Suppress("UNCHECKED_CAST")
                    val optionsValue = tipOptions.getValue() as List<TipOption>
                    val buttonValue = buttonState.getValue() as ButtonState
                    TipContent(loadingValue, errorValue, emptyValue, topBarValue, optionsValue, buttonValue, innerComposer, 0)
                }
                return Unit
            }
        }, composerImpl), composerImpl, 48)
    } else {
        composerImpl.w()
    }
    val scope = composerImpl.V()
    if (scope != null) {
        // The stored object gets the original i, not the widened i2.
        scope.d = ScreenRestartLambda(viewModel, i, 1)
    }
}

/**
 * Hands ScreenLayout the loading, error, empty and top bar flags, with a body made of an outer
 * padded column that wraps an inner column. The inner column holds the header, the grid and a
 * full-width button.
 */
public fun TipContent(
    isLoading: Boolean,
    isError: Boolean,
    isEmpty: Boolean,
    topBarState: TopBarState,
    tipOptions: List<TipOption>,
    buttonState: ButtonState,
    composer: Composer,
    i: Int
) {
    var i2: Int
    val composerImpl: n_2 = composer.q(1544714157)
    // Each argument has its own pair of bits: 2/4, 16/32, 128/256, 1024/2048, 8192/16384 and
    // 65536/131072. A pair is filled from a check only when the caller left both of its bits
    // clear.
    if ((i and 6) == 0) {
        if (composerImpl.c(isLoading)) {
            i2 = 4
        } else {
            i2 = 2
        }
        i2 = i2 or i
    } else {
        i2 = i
    }
    if ((i and 48) == 0) {
        i2 = i2 or (if (composerImpl.c(isError)) 32 else 16)
    }
    if ((i and 384) == 0) {
        i2 = i2 or (if (composerImpl.c(isEmpty)) 256 else 128)
    }
    if ((i and 3072) == 0) {
        i2 = i2 or (if (composerImpl.I(topBarState)) 2048 else 1024)
    }
    if ((i and 24576) == 0) {
        i2 = i2 or (if (composerImpl.l(tipOptions)) 16384 else 8192)
    }
    if ((196608 and i) == 0) {
        i2 = i2 or (if (composerImpl.I(buttonState)) 131072 else 65536)
    }
    // 74898 is the sum of the lower bit of every pair, and 74899 also covers bit 1. With i = 0 and
    // every check false, i2 = 74898, so the body can be skipped only if composerImpl.t() is also
    // true.
    if ((i2 and 74899) != 74898 || !composerImpl.t()) {
        val content = f0.c_2.c(666223456, object : Function2<Any?, Any?, Any?> {
            override fun invoke(o1: Any?, o2: Any?): Any? {
                val innerComposer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && innerComposer.skipping) {
                    innerComposer.skipToGroupEnd()
                } else {
                    val companion = androidx.compose.ui.Modifier
                    val paddedModifier = androidx.compose.foundation.layout.f_2.h(companion, Dimens.contentHorizontalPadding, 0.0f, 2)
                    val top = F.d_2.c
                    val start = k0.b_2.a_2.m
                    val columnPolicy = q_2.a(top, start, innerComposer, 0)
                    val keyHash = innerComposer.C()
                    val localMap = innerComposer.y()
                    val materialized = androidx.compose.ui.c_2.c(innerComposer, paddedModifier)
                    val constructor = J0.g_2.a_2.b_6
                    // If v() does not return an X.e_2, Q3.l_2.c() is called and a
                    // NullPointerException is thrown before any node work. The inner column
                    // repeats this check.
                    if (innerComposer.v() !is X.e_2) {
                        Q3.l_2.c()
                        throw NullPointerException()
                    }
                    innerComposer.s()
                    if (innerComposer.n()) {
                        innerComposer.K(constructor)
                    } else {
                        innerComposer.z()
                    }
                    val setMeasurePolicy = J0.g_2.a_2.e
                    N6.a_2.g(innerComposer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = J0.g_2.a_2.d_4
                    N6.a_2.g(innerComposer, localMap, setLocalMap)
                    val setKeyHash = J0.g_2.a_2.f
                    if (innerComposer.n() || innerComposer.f() != keyHash) {
                        // The keyHash write uses C5.v_2.a here, where TipRow and TipHeader use
                        // m_2.c.
                        C5.v_2.a(keyHash, innerComposer, keyHash, setKeyHash)
                    }
                    val setModifier = J0.g_2.a_2.c_4
                    N6.a_2.g(innerComposer, materialized, setModifier)
                    // Inner column holding header, grid and button
                    val innerPolicy = q_2.a(top, start, innerComposer, 0)
                    val innerKeyHash = innerComposer.C()
                    val innerLocalMap = innerComposer.y()
                    val innerMaterialized = androidx.compose.ui.c_2.c(innerComposer, companion)
                    if (innerComposer.v() !is X.e_2) {
                        Q3.l_2.c()
                        throw NullPointerException()
                    }
                    innerComposer.s()
                    if (innerComposer.n()) {
                        innerComposer.K(constructor)
                    } else {
                        innerComposer.z()
                    }
                    N6.a_2.g(innerComposer, innerPolicy, setMeasurePolicy)
                    N6.a_2.g(innerComposer, innerLocalMap, setLocalMap)
                    if (innerComposer.n() || innerComposer.f() != innerKeyHash) {
                        C5.v_2.a(innerKeyHash, innerComposer, innerKeyHash, setKeyHash)
                    }
                    N6.a_2.g(innerComposer, innerMaterialized, setModifier)
                    // The header text is a TextSpec built from a resource string with a null
                    // second value.
                    TipHeader(TextSpec(i0_2.k(2131952977, innerComposer), null), innerComposer, 0)
                    // Passing 0 for changed makes TipGrid check both the modifier and tipOptions
                    // itself.
                    TipGrid(0, innerComposer, t_2.a(companion, 1.0f), tipOptions)
                    // The button spans the full width. Dimens.buttonBottomPadding fills the fourth
                    // padding value, and the 7 mask goes with the three leading zeros.
                    Buttons.PrimaryButton(
                        androidx.compose.foundation.layout.f_2.j(
                            androidx.compose.foundation.layout.g_2.d(companion, 1.0f), 0.0f, 0.0f, 0.0f, Dimens.buttonBottomPadding, 7
                        ),
                        buttonState, null, null, false, 0, null, null, null, innerComposer, 6, 508
                    )
                    // One H() follows each of the two s() sequences above, closing the inner
                    // column first.
                    innerComposer.H()
                    innerComposer.H()
                }
                return Unit
            }
        }, composerImpl)
        // Each flag moves three bits up because ScreenLayout takes it one argument later, after
        // the leading null. The masks keep only the four flags it receives. isLoading's 4, for
        // example, becomes 32, and the tipOptions and buttonState bits are dropped.
        val shifted = i2 shl 3
        ScreenLayout.ScreenLayout(
            null, isLoading, isError, isEmpty, topBarState, null, 0.0f, 0.0f, 0.0f, content, composerImpl,
            (shifted and 112) or 805306368 or (shifted and 896) or (shifted and 7168) or (shifted and 57344), 481
        )
    } else {
        composerImpl.w()
    }
    val scope = composerImpl.V()
    if (scope != null) {
        // TipContentRestart captures all six arguments together with the caller's original i.
        scope.d = TipContentRestart(isLoading, isError, isEmpty, topBarState, tipOptions, buttonState, i)
    }
}
