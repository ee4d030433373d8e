/*
 * Renders a clickable chip from a ChipState, plus three small layout pieces: a count with a
 * caption, an image chosen by source type, and a sized icon box. ChipFromLiveData reads the latest
 * ChipState from LiveData and hands it to ActionChip. ActionChip wraps either an icon-only control
 * or a labelled button in AppSurface. Each function packs per-argument change bits into dirty,
 * skips its body when every tracked argument reads as unchanged, emits content and stores a
 * restart object in the scope from composer2.V(). Functions that take changedFlags also fill in
 * defaults first.
 */
package app.ui.components

import S.L4_2
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import java.util.Locale
import ui.model.ChipState
import ui.model.UiModel as ImageSource
import ui.model.UrlImageModel as RemoteImage
import ui.model.IconLabel as ResourceImage
import theme.AppColors
import theme.AppTheme
import theme.AppTypography
import app.theme.Dimens
import theme.ThemeLocals
import theme.ThemeText

/**
 * Draws one chip. In changed, each argument gets three bits in call order: state at bits 1–3,
 * shape 4–6, labelVisible 7–9, transparent 10–12 and flat 13–15. In changedFlags, bits 2, 4 and 8
 * ask for the default shape, label and transparency; flat has no default bit here.
 */
fun ActionChip(
    state: ChipState,
    shape: r0.d1_2,
    labelVisible: Boolean,
    transparent: Boolean,
    flat: Boolean,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    changedFlags: Int
) {
    val composer2 = composer.q(2045202432)
    // For state, slot value 4 means the argument changed and 2 means it did not. A slot the caller
    // already filled (changed and 6 nonzero) is kept. Bit 8 of changed picks composer2.l over
    // composer2.I for the comparison.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer2.I(state) else composer2.l(state)) 4 else 2) or changed
    } else {
        changed
    }
    var currentShape = shape
    if ((changed and 0x30) == 0) {
        // A defaulted shape is never reported as changed; its slot gets 16 and the value is
        // replaced below.
        dirty = dirty or if ((changedFlags and 2) == 0 && composer2.I(shape)) 32 else 16
    }
    var currentLabel = labelVisible
    var currentTransparent = transparent
    val labelDefault = changedFlags and 4
    // A defaulted label fills its whole slot with 0x180, so the passed labelVisible is never
    // compared.
    if (labelDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer2.c(labelVisible)) 256 else 128
    }
    val transparentDefault = changedFlags and 8
    if (transparentDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer2.c(transparent)) 2048 else 1024
    }
    // The flat bits are OR-ed into this expression only, not stored in dirty. Masking with 0x2493
    // and comparing with 9362 (0x2492) holds only when bit 0 is clear and every slot has its
    // 2-valued bit set, as an unchanged argument's 2 does; a changed argument's 4 forces the body
    // to run. The body is skipped only when composer2.t() is also true.
    if (((if ((changed and 0x6000) == 0) dirty or (if (composer2.c(flat)) 16384 else 8192) else dirty) and 0x2493) == 9362 &&
        composer2.t()
    ) {
        composer2.w()
    } else {
        composer2.o0()
        // Defaults are applied only when bit 0 of changed is clear or composer2.a0() is true;
        // otherwise the passed values are kept.
        if ((changed and 1) != 0 && !composer2.a0()) {
            composer2.w()
        } else {
            // Default values: shape becomes M.g_2.a, labelVisible becomes true and transparent
            // becomes false.
            currentShape = if ((changedFlags and 2) != 0) M.g_2.a else currentShape
            currentLabel = if (labelDefault != 0) true else currentLabel
            if (transparentDefault != 0) {
                currentTransparent = false
            }
        }
        val transparentButton = currentTransparent
        composer2.U()
        // The outer surface takes Dimens.chipPadding, its colour from the appColors theme local
        // and its style from state.surfaceStyle.
        val surfaceModifier = androidx.compose.foundation.layout.f_2.f(androidx.compose.ui.Modifier, Dimens.chipPadding)
        composer2.J(41216666)
        val appColors = composer2.k(ThemeLocals.appColors) as AppColors
        composer2.T(false)
        val background = appColors.chipBackground()
        val buttonShape = currentShape
        val showLabel = currentLabel
        // This lambda captures state, flat and the resolved shape, label and transparency, and is
        // handed to AppSurface.surface below.
        val content = f0.c_2.c(-1830883827, object : Function2<Any?, Any?, Any?> {
            override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
                val innerComposer = composerArg as androidx.compose.runtime.Composer
                // A low-bit value of 2 together with innerComposer.skipping lets the lambda skip
                // its whole group.
                if (((changedArg as Number).toInt() and 3) == 2 && innerComposer.skipping) {
                    innerComposer.skipToGroupEnd()
                } else {
                    val chip = state
                    // Icon-only chips call S.L1_2.a with only onClick and ChipIconContent, so
                    // labelVisible, transparent and flat have no effect on them.
                    if (chip.iconOnly) {
                        innerComposer.J(1159420281)
                        val icon = f0.c_2.c(70487158, ChipIconContent(chip), innerComposer)
                        S.L1_2.a(chip.onClick, null, false, null, icon, innerComposer, 24576, 14)
                        innerComposer.A()
                    } else {
                        innerComposer.J(1159660872)
                        var elevationValue = 0f
                        // All four values given to F.U_2 are 0f.
                        val padding = F.U_2(elevationValue, elevationValue, elevationValue, elevationValue)
                        val elevationChanged: Int
                        val elevationDefaults: Int
                        // Both branches leave the first value at 0f. They differ only in the flag
                        // pair passed to S.g0_2.b: 0 and 31 when not flat, 6 and 30 when flat.
                        if (!flat) {
                            innerComposer.J(-1209511909)
                            elevationChanged = 0
                            elevationDefaults = 31
                            elevationValue = 0.0f
                        } else {
                            innerComposer.J(-1209510881)
                            elevationChanged = 6
                            elevationDefaults = 30
                        }
                        val elevation = S.g0_2.b(elevationValue, 0.0f, 0.0f, 0.0f, 0.0f, innerComposer, elevationChanged,
                            elevationDefaults)
                        innerComposer.A()
                        // The button gets the fixed Dimens.chipButtonHeight.
                        val buttonModifier = androidx.compose.foundation.layout.g_2.k(androidx.compose.ui.Modifier,
                            Dimens.chipButtonHeight)
                        innerComposer.J(-1209504412)
                        val buttonColor: Long
                        // A transparent chip uses r0.d0_2.i; otherwise the colour is scheme.j()
                        // from the value provided by S.t0_2.a_5.
                        if (transparentButton) {
                            buttonColor = r0.d0_2.i
                        } else {
                            innerComposer.J(-442445211)
                            val scheme = innerComposer.k(S.t0_2.a_5) as S.s0_2
                            innerComposer.A()
                            buttonColor = scheme.j()
                        }
                        innerComposer.A()
                        val buttonColors = S.g0_2.a(buttonColor, 0L, 0L, innerComposer, 0, 14)
                        // showLabel is resolved here but only applied inside ChipButtonContent.
                        val label = f0.c_2.c(742350329, ChipButtonContent(chip, showLabel), innerComposer)
                        S.m0_2.a(chip.onClick, buttonModifier, false, null, elevation, buttonShape, null, buttonColors, padding,
                            label, innerComposer, 905969712, 76)
                        innerComposer.A()
                    }
                }
                return Unit
            }
        }, composer2)
        AppSurface.surface(surfaceModifier, null, background, state.surfaceStyle, content, composer2, 24582, 2)
        currentTransparent = transparentButton
    }
    // composer2.V() may return null, in which case nothing is stored. Otherwise ChipRestart gets
    // the resolved shape, label and transparency along with the original changed and changedFlags.
    val scope = composer2.V()
    if (scope != null) {
        scope.d = ChipRestart(state, currentShape, currentLabel, currentTransparent, flat, changed, changedFlags)
    }
}

/**
 * Uses the same slot layout as ActionChip, with liveData in the first slot. It adds default bit
 * 0x10 for flat, which then becomes false.
 */
fun ChipFromLiveData(
    liveData: androidx.lifecycle.LiveData<ChipState>,
    shape: r0.d1_2,
    labelVisible: Boolean,
    transparent: Boolean,
    flat: Boolean,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    changedFlags: Int
) {
    val composer2 = composer.q(-1826954165)
    // Unlike state in ActionChip, liveData is always compared through composer2.l.
    var dirty = if ((changed and 6) == 0) (if (composer2.l(liveData)) 4 else 2) or changed else changed
    var currentShape = shape
    if ((changed and 0x30) == 0) {
        dirty = dirty or if ((changedFlags and 2) == 0 && composer2.I(shape)) 32 else 16
    }
    var currentLabel = labelVisible
    var currentTransparent = transparent
    val labelDefault = changedFlags and 4
    if (labelDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer2.c(labelVisible)) 256 else 128
    }
    val transparentDefault = changedFlags and 8
    if (transparentDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer2.c(transparent)) 2048 else 1024
    }
    val flatDefault = changedFlags and 0x10
    if (flatDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer2.c(flat)) 16384 else 8192
    }
    var currentFlat: Boolean
    // Uses the same skip test as ActionChip, but here the flat bits are part of dirty.
    if ((dirty and 0x2493) == 9362 && composer2.t()) {
        composer2.w()
        currentFlat = flat
    } else {
        composer2.o0()
        if ((changed and 1) != 0 && !composer2.a0()) {
            composer2.w()
            // When shape was defaulted, its slot is cleared from dirty. The callee then compares
            // the shape itself instead of trusting a stale slot.
            dirty = if ((changedFlags and 2) != 0) dirty and 0x70.inv() else dirty
            currentFlat = flat
        } else {
            if ((changedFlags and 2) != 0) {
                currentShape = M.g_2.a
                dirty = dirty and 0x70.inv()
            }
            if (labelDefault != 0) {
                currentLabel = true
            }
            // flat keeps the caller's value only when bit 0x10 of changedFlags is clear.
            currentFlat = false
            currentTransparent = if (transparentDefault != 0) false else currentTransparent
            if (flatDefault == 0) {
                currentFlat = flat
            }
        }
        composer2.U()
        // dirty and 0xe is liveData's slot alone. A null value renders nothing.
        val value = g0.d_2.a(liveData, composer2, dirty and 0xe).value as ChipState?
        if (value != null) {
            // dirty and 0xfff0 drops bit 0 and the liveData slot, keeping the other four slots
            // where ActionChip reads them. Example: liveData changed (4) and the rest unchanged
            // (16+128+1024+8192) gives 9364, which masks to 9360. ActionChip then sees a zero
            // state slot and compares value itself. changedFlags is 0 because every default is
            // already resolved.
            ActionChip(value, currentShape, currentLabel, currentTransparent, currentFlat, composer2, dirty and 0xfff0, 0)
        }
    }
    val scope = composer2.V()
    if (scope != null) {
        scope.d = LiveDataChipRestart(liveData, currentShape, currentLabel, currentTransparent, currentFlat, changed, changedFlags)
    }
}

/**
 * Shows count as text followed by an uppercased caption from a string resource, both coloured
 * scheme.e(), inside one layout node emitted by hand. Only count's slot is tracked, through
 * composer2.h.
 */
fun CountLabel(count: Int, composer: androidx.compose.runtime.Composer, changed: Int) {
    val composer2 = composer.q(889156030)
    if (((if ((changed and 6) == 0) (if (composer2.h(count)) 4 else 2) or changed else changed) and 3) == 2 && composer2.t()) {
        composer2.w()
    } else {
        val arrangement = F.d_2.e
        val alignment = k0.b_2.a_2.n
        val baseModifier = androidx.compose.ui.Modifier
        val measurePolicy = F.q_2.a(arrangement, alignment, composer2, 54)
        val keyHash = composer2.P
        val locals = composer2.P()
        val materialized = androidx.compose.ui.c_2.c(composer2, baseModifier)
        val factory = J0.g_2.a_2.b_6
        // When composer2.O is true, a node is created from factory with composer2.K; otherwise
        // composer2.z() is called. Measure policy, locals and modifier are then written through
        // N6.a_2.g. The key hash is written only when the node is new or the stored value differs
        // from keyHash. composer2.T(true) closes the node after both texts.
        composer2.s()
        if (composer2.O) {
            composer2.K(factory)
        } else {
            composer2.z()
        }
        N6.a_2.g(composer2, measurePolicy, J0.g_2.a_2.e)
        N6.a_2.g(composer2, locals, J0.g_2.a_2.d_4)
        val setKeyHash = J0.g_2.a_2.f
        if (composer2.O || composer2.f() != keyHash) {
            S.m_2.c(keyHash, composer2, keyHash, setKeyHash)
        }
        N6.a_2.g(composer2, materialized, J0.g_2.a_2.c_4)
        // Int.toString gives plain digits with no grouping, so 1000 shows as 1000.
        val countText = count.toString()
        composer2.J(71937340)
        AppTypography.defaultStyles
        composer2.T(false)
        val numberStyle = ThemeText.resolve(AppTypography.alternateStyles.numberText, composer2)
        composer2.J(-442445211)
        val colorSchemeLocal = S.t0_2.a_5
        val scheme = composer2.k(colorSchemeLocal) as S.s0_2
        composer2.T(false)
        L4_2.b(countText, null, scheme.e(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, numberStyle, composer2,
            0, 0, 65530)
        val caption = F.i0_2.k(2131951963, composer2).uppercase(Locale.ROOT)
        composer2.J(71937340)
        composer2.T(false)
        val captionStyle = ThemeText.resolve(AppTypography.defaultStyles.captionText, composer2)
        composer2.J(-442445211)
        val scheme2 = composer2.k(colorSchemeLocal) as S.s0_2
        composer2.T(false)
        L4_2.b(caption, null, scheme2.e(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer2,
            0, 0, 65530)
        composer2.T(true)
    }
    val scope = composer2.V()
    if (scope != null) {
        scope.d = CountLabelRestart(count, changed)
    }
}

/**
 * Draws source according to its runtime type. RemoteImage loads url through coil3, ResourceImage
 * paints resId with an optional tint, and any other UiModel draws nothing. Slots are modifier 1–3,
 * source 4–6 and tint 7–9. changedFlags bit 1 defaults the modifier to Modifier and bit 4 defaults
 * the tint to null.
 */
fun ImageContent(
    modifier: androidx.compose.ui.Modifier,
    source: ImageSource,
    tint: r0.d0_2?,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    changedFlags: Int
) {
    val composer2 = composer.q(-126141499)
    val modifierDefault = changedFlags and 1
    var dirty: Int
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composer2.I(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        // Bit 0x40 of changed picks composer2.l over composer2.I for comparing source.
        dirty = dirty or if (if ((changed and 0x40) == 0) composer2.I(source) else composer2.l(source)) 32 else 16
    }
    val tintDefault = changedFlags and 4
    var currentTint = tint
    if (tintDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer2.I(tint)) 256 else 128
    }
    // 0x93 against 146 (0x92) needs bit 0 clear and the 2-valued bit set in all three slots before
    // composer2.t() is consulted.
    if ((dirty and 0x93) == 146 && composer2.t()) {
        composer2.w()
    } else {
        if (modifierDefault != 0) {
            currentModifier = androidx.compose.ui.Modifier
        }
        var colorFilter: r0.O_2? = null
        if (tintDefault != 0) {
            currentTint = null
        }
        if (source is RemoteImage) {
            composer2.J(2020972209)
            val url = source.url
            val description = source.contentDescription
            composer2.J(1312124413)
            // The cached RemoteImageCallback is rebuilt when source's slot reads 32, when bit 0x40
            // is set and composer2.l(source) is true, or when the cache slot is still empty.
            // Otherwise the previous callback is reused.
            val sourceChanged = if ((dirty and 0x70) != 32 && ((dirty and 0x40) == 0 || !composer2.l(source))) 0 else 1
            var callbackValue = composer2.f()
            if (sourceChanged != 0 || callbackValue === androidx.compose.runtime.Composer.Empty) {
                callbackValue = RemoteImageCallback(source)
                composer2.B(callbackValue)
            }
            val onState = callbackValue as RemoteImageCallback
            composer2.T(false)
            coil3.compose.f_2.a(url, description, currentModifier, null, null, null, onState, null, composer2,
                (dirty shl 6) and 0x380, 0, 32504)
            composer2.T(false)
        } else if (source is ResourceImage) {
            composer2.J(2021245474)
            val painter = O0.d_2.a(source.resId, composer2, 0)
            // On API 29 and later the filter comes from r0.S_2.a.a; older versions build a
            // PorterDuffColorFilter from the ARGB int. Both paths use mode code 5, and r0.O_2
            // keeps the colour, that code and the platform filter together.
            if (currentTint != null) {
                val sdk = Build.VERSION.SDK_INT
                val color = currentTint.a
                val filter: ColorFilter
                if (sdk >= 29) {
                    filter = r0.S_2.a.a(color, 5)
                } else {
                    val argb = AppTheme.toArgb(color)
                    val mode: PorterDuff.Mode = r0.x_2.b(5)
                    filter = PorterDuffColorFilter(argb, mode)
                }
                colorFilter = r0.O_2(color, 5, filter)
            }
            val modifierChanged = (dirty shl 6) and 0x380
            A.h0_2.a(painter, source.contentDescription, currentModifier, null, null, 0.0f, colorFilter, composer2,
                modifierChanged, 56)
            composer2.T(false)
        } else {
            composer2.J(2021518584)
            composer2.T(false)
        }
    }
    val scope = composer2.V()
    if (scope != null) {
        // The restart holds the resolved modifier and tint, so a defaulted call passes Modifier or
        // null here.
        scope.d = ModelImageRestart(currentModifier, source, currentTint, changed, changedFlags)
    }
}

/**
 * Emits one layout node sized to currentSize, with scheme.h() and M.g_2.a applied through
 * androidx.compose.foundation.a_2.b, and runs content inside it. Slots are modifier 1–3, size 4–6
 * and content 7–9. changedFlags bit 1 defaults the modifier and bit 2 sets size to
 * Dimens.iconContainerSize.
 */
fun IconContainer(
    modifier: androidx.compose.ui.Modifier,
    size: Float,
    content: f0.a_2,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    changedFlags: Int
) {
    val composer2 = composer.q(506041920)
    var currentModifier = modifier
    var currentSize = size
    val modifierDefault = changedFlags and 1
    var dirty: Int = if (modifierDefault != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composer2.I(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    val sizeDefault = changedFlags and 2
    if (sizeDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        // size is compared as a Float through composer2.g.
        dirty = dirty or if (composer2.g(size)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        // content is always compared through composer2.l and never defaulted.
        dirty = dirty or if (composer2.l(content)) 256 else 128
    }
    if ((dirty and 0x93) == 146 && composer2.t()) {
        composer2.w()
    } else {
        if (modifierDefault != 0) {
            currentModifier = androidx.compose.ui.Modifier
        }
        if (sizeDefault != 0) {
            currentSize = Dimens.iconContainerSize
        }
        composer2.J(-442445211)
        val scheme = composer2.k(S.t0_2.a_5) as S.s0_2
        composer2.T(false)
        val boxModifier = androidx.compose.foundation.layout.g_2.k(
            androidx.compose.foundation.a_2.b(currentModifier, scheme.h(), M.g_2.a), currentSize
        )
        val measurePolicy = F.q_2.a(F.d_2.e, k0.b_2.a_2.n, composer2, 54)
        val keyHash = composer2.P
        val locals = composer2.P()
        val materialized = androidx.compose.ui.c_2.c(composer2, boxModifier)
        val factory = J0.g_2.a_2.b_6
        composer2.s()
        if (composer2.O) {
            composer2.K(factory)
        } else {
            composer2.z()
        }
        N6.a_2.g(composer2, measurePolicy, J0.g_2.a_2.e)
        N6.a_2.g(composer2, locals, J0.g_2.a_2.d_4)
        val setKeyHash = J0.g_2.a_2.f
        if (composer2.O || composer2.f() != keyHash) {
            S.m_2.c(keyHash, composer2, keyHash, setKeyHash)
        }
        N6.a_2.g(composer2, materialized, J0.g_2.a_2.c_4)
        // (dirty shr 6) and 0xe moves content's slot from bits 7–9 down to bits 1–3 for its own
        // call; for example, 256 becomes 4.
        content.r(composer2, (dirty shr 6) and 0xe)
        composer2.T(true)
    }
    val scope = composer2.V()
    if (scope != null) {
        scope.d = IconContainerRestart(currentModifier, currentSize, content, changed, changedFlags)
    }
}
