/*
 * Draws alert banners in three layers that each pass resolved values down. MessageBannerForModel
 * maps an AlertModel's kind to a background color, shape and text colors, then calls MessageBanner
 * with a defaults mask naming which arguments it should replace. MessageBanner resolves those
 * defaults (leading content, padding, enabled, content color, subtitle style), bundles the colors
 * into BannerColors and forwards to MessageBannerLayout, repacking its change bits so each
 * argument's flags follow it to its new position. MessageBannerLayout wraps the modifier with the
 * border and background, emits a layout node and fills a TableCell with leading, title and
 * trailing slots built from the CellModel. Each function ends by storing a restart object, built
 * from its resolved arguments and its original masks, in the scope returned by composed.V().
 */
package app.ui.components

import androidx.compose.ui.Modifier
import ui.model.AlertModel
import banners.BannerColors
import app.ui.model.CellModel
import theme.AppTheme
import app.theme.Dimens
import theme.Typographies

/**
 * Change bits for the first ten parameters live in changed and those for titleStyle,
 * titleTextStyle and subtitleStyle in changed1; defaults holds one bit per parameter to replace:
 * 0x4 leading content, 0x10 padding, 0x20 enabled, 0x200 content color, 0x1000 subtitle style.
 */
fun MessageBanner(
    modifier: Modifier,
    model: CellModel,
    leadingContent: ((Modifier, androidx.compose.runtime.Composer, Int) -> Unit)?,
    color: Long,
    padding: Float,
    enabled: Boolean,
    flags: Int,
    flags2: Int,
    colors: M.a_2,
    contentColor: Long,
    titleStyle: TextStyleSpec,
    titleTextStyle: androidx.compose.ui.text.TextStyle?,
    subtitleStyle: androidx.compose.ui.text.TextStyle?,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    val composed = composer.q(-1122986816)
    // Change flags: each parameter takes a slot of bits in dirty / dirty1
    var dirty = if ((changed and 6) == 0) (if (composed.I(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        // For model, bit 0x40 of changed picks which of two checks, composed.I or composed.l,
        // decides the slot value.
        dirty = dirty or (if (if ((changed and 0x40) == 0) composed.I(model) else composed.l(model)) 32 else 16)
    }
    val defaultLeading = defaults and 4
    // A defaulted parameter has its whole slot filled at once (0x180 here), so the value passed
    // for it is not checked at all.
    if (defaultLeading != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composed.l(leadingContent)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composed.i(color)) 2048 else 1024)
    }
    val defaultPadding = defaults and 0x10
    if (defaultPadding != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composed.g(padding)) 16384 else 8192)
    }
    val defaultEnabled = defaults and 0x20
    if (defaultEnabled != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composed.c(enabled)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composed.h(flags)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composed.h(flags2)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composed.I(colors)) 67108864 else 33554432)
    }
    val defaultContentColor = defaults and 0x200
    if (defaultContentColor != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composed.i(contentColor)) 536870912 else 268435456)
    }
    var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composed.I(titleStyle)) 4 else 2) else changed1
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composed.I(titleTextStyle)) 32 else 16)
    }
    var resolvedSubtitleStyle = subtitleStyle
    if ((changed1 and 0x180) == 0) {
        // The subtitle style is checked only when it is not defaulted; a defaulted one always gets
        // the value 128.
        val subtitleBit = if ((defaults and 0x1000) == 0) {
            if (composed.I(subtitleStyle)) 256 else 128
        } else {
            128
        }
        dirty1 = dirty1 or subtitleBit
    }
    val leading: ((Modifier, androidx.compose.runtime.Composer, Int) -> Unit)?
    var resolvedPadding = padding
    var resolvedEnabled = enabled
    var resolvedContentColor = contentColor
    // 306783378 is 0x12492492: the mask tests the lowest bit of every three-bit slot plus bit 0,
    // so the body is bypassed only when each slot carries its lower value (2, 16, 128 and so on,
    // the one set when its check returned false), bit 0 of changed is clear, the same holds for
    // the first three slots of dirty1, and composed.t() is true.
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x93) == 146 && composed.t()) {
        composed.w()
        leading = leadingContent
    } else {
        composed.o0()
        // With bit 0 of changed set and composed.a0() false, defaults are not re-resolved and the
        // arguments are used as given; only the subtitle slot bits are cleared when that parameter
        // is defaulted.
        if ((changed and 1) != 0 && !composed.a0()) {
            composed.w()
            if ((defaults and 0x1000) != 0) {
                dirty1 = dirty1 and 0x380.inv()
            }
            leading = leadingContent
        } else {
            // Fresh defaults: leading content becomes null, padding Dimens.bannerPadding, enabled
            // false, content color r0.d0_2.j, and the subtitle style
            // Typographies.primary.labelSmall, whose slot in dirty1 is then zeroed so no stale
            // flags are forwarded for it.
            leading = if (defaultLeading != 0) null else leadingContent
            if (defaultPadding != 0) {
                resolvedPadding = Dimens.bannerPadding
            }
            if (defaultEnabled != 0) {
                resolvedEnabled = false
            }
            if (defaultContentColor != 0) {
                resolvedContentColor = r0.d0_2.j
            }
            if ((defaults and 0x1000) != 0) {
                composed.J(71937340)
                composed.T(false)
                resolvedSubtitleStyle = Typographies.primary.labelSmall
                dirty1 = dirty1 and 0x380.inv()
            }
        }
        composed.U()
        // Built anew on every pass that does not skip, from titleStyle, the background color and
        // the resolved content color.
        val bannerColors = BannerColors(titleStyle, color, resolvedContentColor)
        // Repacking for MessageBannerLayout's parameter order: padding's slot 0xe000 shifted right
        // by 9 lands on 0x70, its second slot; model's 0x70 and leading's 0x380 shifted left by 3
        // become 0x380 and 0x1c00; titleTextStyle's 0x70 in dirty1 shifted left by 24 becomes
        // 0x70000000; and subtitle's 0x380 shifted right by 6 becomes 0xe, the first slot of
        // changed1. The BannerColors slot gets no bits, so the layout checks it itself.
        val shifted = dirty shl 3
        MessageBannerLayout(
            modifier, resolvedPadding, model, leading, bannerColors, resolvedEnabled, flags, flags2, colors,
            titleTextStyle, resolvedSubtitleStyle, composed,
            (dirty and 0xe) or ((dirty shr 9) and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or
                (0x70000 and dirty) or (0x380000 and dirty) or (0x1c00000 and dirty) or (0xe000000 and dirty) or
                ((dirty1 shl 24) and 0x70000000),
            (dirty1 shr 6) and 0xe
        )
    }
    // The restart object gets the resolved padding, enabled, content color, leading content and
    // subtitle style but the caller's original changed, changed1 and defaults.
    val scope = composed.V()
    if (scope != null) {
        scope.d = MessageBannerRestart(
            modifier, model, leading, color, resolvedPadding, resolvedEnabled, flags, flags2, colors,
            resolvedContentColor, titleStyle, titleTextStyle, resolvedSubtitleStyle, changed, changed1, defaults
        )
    }
}

/**
 * changed1 here is a defaults mask: 0x1 modifier, 0x4 flags, 0x8 flags2, 0x10 colorMath, 0x20
 * enabledOverride, 0x40 colors, 0x80 titleTextStyle; model has no default bit and is always
 * checked unless its slot is already filled.
 */
fun MessageBannerForModel(
    modifier: Modifier,
    model: AlertModel,
    flags: Int,
    flags2: Int,
    colorMath: r0.d0_2?,
    enabledOverride: Boolean?,
    colors: M.a_2?,
    titleTextStyle: androidx.compose.ui.text.TextStyle?,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    changed1: Int
) {
    val composed = composer.q(1864114779)
    val defaultModifier = changed1 and 1
    var dirty: Int
    var resolvedModifier = modifier
    if (defaultModifier != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composed.I(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) composed.I(model) else composed.l(model)) 32 else 16)
    }
    val defaultFlags = 4 and changed1
    if (defaultFlags != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composed.h(flags)) 256 else 128)
    }
    val defaultFlags2 = changed1 and 8
    if (defaultFlags2 != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composed.h(flags2)) 2048 else 1024)
    }
    val defaultColor = 0x10 and changed1
    var resolvedColor = colorMath
    if (defaultColor != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composed.I(colorMath)) 16384 else 8192)
    }
    val defaultEnabled = 0x20 and changed1
    if (defaultEnabled != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composed.I(enabledOverride)) 131072 else 65536)
    }
    val defaultShape = changed1 and 0x40
    if (defaultShape != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composed.I(colors)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        // titleTextStyle is checked only when its default bit 0x80 is clear; otherwise its slot
        // takes the value 4194304.
        dirty = dirty or (if ((changed1 and 0x80) == 0 && composed.I(titleTextStyle)) 8388608 else 4194304)
    }
    var resolvedFlags = flags
    var resolvedFlags2 = flags2
    var resolvedEnabled = enabledOverride
    var resolvedShape = colors
    var resolvedTextStyle = titleTextStyle
    // 4793490 is 0x492492: the skip test covers the eight parameter slots up to titleTextStyle and
    // requires bit 0 of changed to be clear.
    if ((0x492493 and dirty) == 4793490 && composed.t()) {
        composed.w()
    } else {
        composed.o0()
        if ((changed and 1) != 0 && !composed.a0()) {
            composed.w()
            if ((0x80 and changed1) != 0) {
                dirty = dirty and 0x1c00000.inv()
            }
        } else {
            // Fresh defaults: plain Modifier, flags and flags2 of 2, no colorMath, no enabled
            // override, no colors, and Typographies.secondary.labelSmall as title text style with
            // its slot zeroed.
            if (defaultModifier != 0) {
                resolvedModifier = Modifier
            }
            if (defaultFlags != 0) {
                resolvedFlags = 2
            }
            if (defaultFlags2 != 0) {
                resolvedFlags2 = 2
            }
            if (defaultColor != 0) {
                resolvedColor = null
            }
            resolvedEnabled = if (defaultEnabled != 0) null else enabledOverride
            resolvedShape = if (defaultShape == 0) colors else null
            if ((0x80 and changed1) != 0) {
                composed.J(71937340)
                composed.T(false)
                resolvedTextStyle = Typographies.secondary.labelSmall
                dirty = dirty and 0x1c00000.inv()
            } else {
                resolvedTextStyle = titleTextStyle
            }
        }
        composed.U()
        composed.J(994397732)
        val shape: M.a_2
        // Without a colors argument, the value built from Dimens.cornerMedium becomes the banner's
        // shape.
        if (resolvedShape == null) {
            composed.J(1747223569)
            M.g_2.b(Dimens.cornerSmall)
            val mediumShape = M.g_2.b(Dimens.cornerMedium)
            M.g_2.b(Dimens.cornerLarge)
            composed.T(false)
            shape = mediumShape
        } else {
            shape = resolvedShape
        }
        composed.T(false)
        val titleColor = AppTheme.colors(composed).textColor()
        val subtitleColor = AppTheme.colors(composed).textColor()
        composed.J(994405346)
        // A given colorMath overrides the third and fourth text colors with its a value; otherwise
        // they, like the first two, read the theme text color.
        val overrideColor = if (resolvedColor == null) AppTheme.colors(composed).textColor() else resolvedColor.a
        composed.T(false)
        composed.J(994407682)
        val overrideColor2 = if (resolvedColor == null) AppTheme.colors(composed).textColor() else resolvedColor.a
        composed.T(false)
        val textColors = TextStyleSpec(titleColor, subtitleColor, overrideColor, overrideColor2)
        // Ordinals 0 to 6 share one call shape and differ in background only: accent for 0 and 5,
        // critical for 1 and 3, warning for 2 and 6, positive for 4; ordinal 7 is the outlined
        // variant.
        val ordinal = model.kind.ordinal
        val cell = model.cell
        // Background color and styling depend on the alert kind
        when (ordinal) {
            0 -> {
                composed.J(762007564)
                val background = AppTheme.colors(composed).accent()
                val shifted = dirty shl 12
                // Shifting left by 12 moves flags from 0x380 to 0x380000 and flags2 from 0x1c00 to
                // 0x1c00000, MessageBanner's slots for them; shifting right by 18 moves
                // titleTextStyle from 0x1c00000 to 0x70, its slot in changed1. The defaults 4660
                // is 0x1234, marking leading, padding, enabled, content color and subtitle, so the
                // null, 0f, false, 0L and null passed here are replaced inside MessageBanner.
                MessageBanner(
                    resolvedModifier, cell, null, background, 0.0f, false, resolvedFlags, resolvedFlags2, shape, 0L,
                    textColors, resolvedTextStyle, null, composed,
                    (dirty and 0xe) or (shifted and 0x380000) or (shifted and 0x1c00000), (dirty shr 18) and 0x70, 4660
                )
                composed.T(false)
            }
            1 -> {
                composed.J(762472812)
                val background = (AppTheme.colors(composed).critical.value as r0.d0_2).a
                val shifted = dirty shl 12
                MessageBanner(
                    resolvedModifier, cell, null, background, 0.0f, false, resolvedFlags, resolvedFlags2, shape, 0L,
                    textColors, resolvedTextStyle, null, composed,
                    (dirty and 0xe) or (shifted and 0x380000) or (shifted and 0x1c00000), (dirty shr 18) and 0x70, 4660
                )
                composed.T(false)
            }
            2 -> {
                composed.J(762936014)
                val background = AppTheme.colors(composed).warning()
                val shifted = dirty shl 12
                MessageBanner(
                    resolvedModifier, cell, null, background, 0.0f, false, resolvedFlags, resolvedFlags2, shape, 0L,
                    textColors, resolvedTextStyle, null, composed,
                    (dirty and 0xe) or (shifted and 0x380000) or (shifted and 0x1c00000), (dirty shr 18) and 0x70, 4660
                )
                composed.T(false)
            }
            3 -> {
                composed.J(763383468)
                val background = (AppTheme.colors(composed).critical.value as r0.d0_2).a
                val shifted = dirty shl 12
                MessageBanner(
                    resolvedModifier, cell, null, background, 0.0f, false, resolvedFlags, resolvedFlags2, shape, 0L,
                    textColors, resolvedTextStyle, null, composed,
                    (dirty and 0xe) or (shifted and 0x380000) or (shifted and 0x1c00000), (dirty shr 18) and 0x70, 4660
                )
                composed.T(false)
            }
            4 -> {
                composed.J(764281910)
                // Only this kind passes 4628 (0x1214), which leaves the enabled bit off, so a null
                // override shows as enabled and an explicit value is kept.
                val isEnabled = resolvedEnabled ?: true
                val background = AppTheme.colors(composed).positive()
                val shifted = dirty shl 12
                MessageBanner(
                    resolvedModifier, cell, null, background, 0.0f, isEnabled, resolvedFlags, resolvedFlags2, shape, 0L,
                    textColors, resolvedTextStyle, null, composed,
                    (dirty and 0xe) or (shifted and 0x380000) or (shifted and 0x1c00000), (dirty shr 18) and 0x70, 4628
                )
                composed.T(false)
            }
            5 -> {
                composed.J(763833836)
                val background = AppTheme.colors(composed).accent()
                val shifted = dirty shl 12
                MessageBanner(
                    resolvedModifier, cell, null, background, 0.0f, false, resolvedFlags, resolvedFlags2, shape, 0L,
                    textColors, resolvedTextStyle, null, composed,
                    (dirty and 0xe) or (shifted and 0x380000) or (shifted and 0x1c00000), (dirty shr 18) and 0x70, 4660
                )
                composed.T(false)
            }
            6 -> {
                composed.J(764781134)
                val background = AppTheme.colors(composed).warning()
                val shifted = dirty shl 12
                MessageBanner(
                    resolvedModifier, cell, null, background, 0.0f, false, resolvedFlags, resolvedFlags2, shape, 0L,
                    textColors, resolvedTextStyle, null, composed,
                    (dirty and 0xe) or (shifted and 0x380000) or (shifted and 0x1c00000), (dirty shr 18) and 0x70, 4660
                )
                composed.T(false)
            }
            7 -> {
                composed.J(765253574)
                val outlinedTitleColor = AppTheme.secondaryColors(composed).outlinedText()
                val outlinedSubtitleColor = AppTheme.secondaryColors(composed).outlinedText()
                val outlinedColors = TextStyleSpec(outlinedTitleColor, outlinedSubtitleColor)
                // Accent color at 10% alpha as background, full accent as border
                val background = r0.d0_2.b(AppTheme.colors(composed).accent(), 0.1f, 0.0f, 0.0f, 0.0f, 14)
                val largePadding = Dimens.bannerPaddingLarge
                val borderColor = AppTheme.colors(composed).accent()
                AppTheme.typography(composed)
                val styles = Typographies.secondary
                val outlinedTitleStyle = styles.labelMedium
                AppTheme.typography(composed)
                val outlinedSubtitleStyle = styles.labelSmall
                val singletonLeading = MessageBannerSingletons.leadingContent
                val shifted = dirty shl 12
                // Defaults 32 replaces enabled only; 0x6180 fills the leading and padding slots so
                // MessageBanner does not check them, while a changed1 of 0 makes it check all
                // three text-style arguments, and the subtitle style given here is kept.
                MessageBanner(
                    resolvedModifier, cell, singletonLeading, background, largePadding, false, resolvedFlags,
                    resolvedFlags2, shape, borderColor, outlinedColors, outlinedTitleStyle, outlinedSubtitleStyle,
                    composed, (dirty and 0xe) or 0x6180 or (shifted and 0x380000) or (shifted and 0x1c00000), 0, 32
                )
                composed.T(false)
            }
            else -> {
                // Any ordinal past 7 closes its group before throwing.
                composed.J(994413979)
                composed.T(false)
                throw O0.g_2(1)
            }
        }
    }
    // The restart object gets the values after default resolution, together with the caller's
    // original masks.
    val scope = composed.V()
    if (scope != null) {
        scope.d = MessageBannerForModelRestart(
            resolvedModifier, model, resolvedFlags, resolvedFlags2, resolvedColor, resolvedEnabled, resolvedShape,
            resolvedTextStyle, changed, changed1
        )
    }
}

/**
 * Parameter order differs from MessageBanner: surfacePadding comes second, titleState and enabled
 * sit between leadingContent and flags, and subtitleStyle is the only argument whose bits are in
 * changed1.
 */
fun MessageBannerLayout(
    modifier: Modifier,
    surfacePadding: Float,
    model: CellModel,
    leadingContent: ((Modifier, androidx.compose.runtime.Composer, Int) -> Unit)?,
    titleState: BannerColors,
    enabled: Boolean,
    flags: Int,
    flags2: Int,
    colors: M.a_2,
    titleTextStyle: androidx.compose.ui.text.TextStyle?,
    subtitleStyle: androidx.compose.ui.text.TextStyle?,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    changed1: Int
) {
    val composed = composer.q(544231691)
    var dirty = if ((changed and 6) == 0) (if (composed.I(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composed.g(surfacePadding)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (if ((changed and 0x200) == 0) composed.I(model) else composed.l(model)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composed.l(leadingContent)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composed.I(titleState)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composed.c(enabled)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composed.h(flags)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composed.h(flags2)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composed.I(colors)) 67108864 else 33554432)
    }
    if ((0x30000000 and changed) == 0) {
        dirty = dirty or (if (composed.I(titleTextStyle)) 536870912 else 268435456)
    }
    val dirty1 = if ((changed1 and 6) == 0) changed1 or (if (!composed.I(subtitleStyle)) 2 else 4) else changed1
    // The same slot test as MessageBanner's skip check, here over all ten slots of dirty and the
    // single subtitle slot of dirty1.
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && composed.t()) {
        composed.w()
    } else {
        composed.o0()
        val companion = Modifier
        // No defaults exist here, so both paths only close the default-resolution block before
        // building the node.
        if ((changed and 1) != 0 && !composed.a0()) {
            composed.w()
        }
        composed.U()
        // The caller's modifier is wrapped with titleState.border and then titleState.background,
        // each paired with colors, and finally labeled with the string MessageBanner.
        val bannerModifier = androidx.compose.ui.platform.j_2.a(
            androidx.compose.foundation.a_2.b(
                A.m_2.a(modifier, 1, titleState.border, colors), titleState.background, colors
            ),
            "MessageBanner"
        )
        // Box node: measure policy, locals, key hash and modifier are set on the new or reused node
        val measurePolicy = F.h_2.e(k0.b_2.a_2.a, false)
        val keyHash = composed.P
        val localMap = composed.P()
        val materialized = androidx.compose.ui.c_2.c(composed, bannerModifier)
        val factory = J0.g_2.a_2.b_6
        composed.s()
        if (composed.O) {
            composed.K(factory)
        } else {
            composed.z()
        }
        N6.a_2.g(composed, measurePolicy, J0.g_2.a_2.e)
        N6.a_2.g(composed, localMap, J0.g_2.a_2.d_4)
        val setKeyHash = J0.g_2.a_2.f
        // The key hash is written when composed.O is set or the stored value differs from
        // composed.P.
        if (composed.O || composed.f() != keyHash) {
            S.m_2.c(keyHash, composed, keyHash, setKeyHash)
        }
        N6.a_2.g(composed, materialized, J0.g_2.a_2.c_4)
        val fullWidth = androidx.compose.foundation.layout.g_2.d(companion, 1.0f)
        val leadingIcon = model.leadingIcon
        composed.J(1443317695)
        var trailing: f0.a_2? = null
        // The leading slot exists only when the model has a leading icon, and then holds the title
        // and subtitle content with surfacePadding.
        val leading = if (leadingIcon == null) null else f0.c_2.c(
            -376204497, TitleSubtitleContent(model, titleState, surfacePadding), composed
        )
        composed.T(false)
        // A caller-supplied leadingContent takes the trailing slot; without it the trailing slot
        // shows the model's trailing icon when present, and stays null otherwise.
        if (leadingContent != null) {
            composed.J(1794572757)
            trailing = f0.c_2.c(1656992509, LeadingContent(leadingContent, surfacePadding), composed)
            composed.T(false)
        } else {
            composed.J(1794719697)
            val trailingIcon = model.trailingIcon
            if (trailingIcon != null) {
                trailing = f0.c_2.c(1673028377, TitleLeadingContent(surfacePadding, trailingIcon, titleState), composed)
            }
            composed.T(false)
        }
        // surfacePadding's slot 0x70 shifted left by 9 becomes 0xe000, the fifth argument's slot;
        // 0x186 fills the slots of the first and third arguments, the full-width modifier and the
        // title content.
        TableCell(
            fullWidth,
            leading,
            f0.c_2.c(
                -837073539,
                TitleContent(model, surfacePadding, titleState, enabled, flags, flags2, titleTextStyle, subtitleStyle),
                composed
            ),
            trailing,
            surfacePadding,
            null,
            model.action,
            null,
            false,
            composed,
            ((dirty shl 9) and 0xe000) or 0x186,
            416
        )
        composed.T(true)
    }
    val scope = composed.V()
    if (scope != null) {
        scope.d = MessageBannerLayoutRestart(
            modifier, surfacePadding, model, leadingContent, titleState, enabled, flags, flags2, colors,
            titleTextStyle, subtitleStyle, changed, changed1
        )
    }
}
