/*
 * Draws the rows of an address suggestion list: a header cell followed by a divider, a suggestion
 * cell whose title color depends on the suggestion type and which can have a divider, an
 * attribution logo, and a list whose content function is cached until the items change. All four
 * functions first merge per-argument change bits into the incoming flags. They then take the c.w()
 * branch or build their content. Each ends by storing an updater object built from its original
 * arguments and flags on the value c.V() returns, if that value is non-null.
 */
package app.address.ui

import components.HeaderCell
import app.ui.components.SimpleCellColors
import components.TableCell
import app.booking2.BookingStateUpdater
import app.address.item.AddressItemHeaderModel
import app.address.item.AddressItemSuggestionModel
import places.PoweredByType
import theme.ColorScheme
import app.theme.Dimens
import theme.LocalTypography

object AddressItemComposables {

    @JvmStatic
    fun showItemHeader(modifier: androidx.compose.ui.d_2, header: AddressItemHeaderModel, composer: X.l_2, flags: Int) {
        // All later calls in this function go through the returned c, not the composer parameter.
        val c = composer.q(1861807281)
        var f = flags
        // Bits 0x6 describe the modifier and are only filled in when the caller left them zero: 4
        // when c.I(modifier) is true, else 2; bits 0x30 do the same for header with 32 or 16.
        if ((f and 6) == 0) {
            f = f or (if (c.I(modifier)) 4 else 2)
        }
        if ((f and 0x30) == 0) {
            f = f or (if (c.I(header)) 32 else 16)
        }
        // The mask 0x13 keeps bit 0 and the low bit of each pair, so it equals 18 only when both
        // arguments got 2 and 16, e.g. flags 0 with both c.I calls false gives f = 18; only then
        // is c.t() consulted.
        if ((f and 0x13) == 18 && c.t()) {
            c.w()
        } else {
            val d = modifier
            val rowPolicy = F.q_2.a(F.d_2.c, k0.b_2.a_2.m, c, 0)
            val compKey = c.P
            val compCtx = c.P()
            val localD = androidx.compose.ui.c_2.c(c, d)
            val factory = J0.g_2.a_2.b_6
            c.s()
            if (c.O) {
                c.K(factory)
            } else {
                c.z()
            }
            // The row policy, the c.P() value and the modifier are written under three different
            // J0.g_2.a_2 keys; compKey is written only when c.O is set or c.f() differs from it.
            N6.a_2.g(c, rowPolicy, J0.g_2.a_2.e)
            N6.a_2.g(c, compCtx, J0.g_2.a_2.d_4)
            val f2 = J0.g_2.a_2.f
            if (c.O || c.f() != compKey) {
                S.m_2.c(compKey, c, compKey, f2)
            }
            N6.a_2.g(c, localD, J0.g_2.a_2.c_4)
            val cellModel = header.cell
            // Each lookup through c.k is bracketed by c.J(41216666) and c.T(false); adding a
            // lookup needs the same pair.
            c.J(41216666)
            val localTypo = LocalTypography
            val colors = c.k(localTypo)
            val colorScheme = colors as ColorScheme
            c.T(false)
            val bgColor = colorScheme.headerBackground()
            HeaderCell(cellModel, bgColor, 0f, 0f, c, 0, 0x0C)
            // The divider gets horizontal padding Dimens.headerDividerPadding and is drawn after
            // the header cell, below it.
            val spacerMod = androidx.compose.foundation.layout.f_2.h(
                androidx.compose.ui.d_2.a_2.b, Dimens.headerDividerPadding, 0f, 2
            )
            c.J(41216666)
            val typo = c.k(localTypo)
            val dScheme = typo as ColorScheme
            c.T(false)
            val dColor = dScheme.divider()
            val defColor = dColor
            val defAlpha = 0f
            val defHeight = 0f
            S.N0_2.a(spacerMod, defColor, defHeight, defAlpha, c, 6, 0x0C)
            c.T(true)
        }
        // Lets the runtime recompose this item with the same arguments
        val wrapper = c.V()
        // The stored flags are the caller's original value, not the merged f, so a re-run
        // recomputes the change bits.
        wrapper?.d = AddressItemHeaderUpdater(modifier, header, flags)
    }

    @JvmStatic
    fun showSuggestionItem(
        modifier: androidx.compose.ui.d_2,
        suggestion: AddressItemSuggestionModel,
        showDivider: Boolean,
        composer: X.l_2,
        flags: Int
    ) {
        val c = composer.q(-1475171467)
        var f = flags
        if ((f and 6) == 0) {
            f = f or (if (c.I(modifier)) 4 else 2)
        }
        if ((f and 0x30) == 0) {
            // When flag bit 0x40 is clear the suggestion is compared with c.I, otherwise with c.l;
            // e.g. flags 0x40 uses c.l.
            val sameMod = (flags and 0x40) == 0
            f = f or (if (if (sameMod) c.I(suggestion) else c.l(suggestion)) 32 else 16)
        }
        // showDivider takes bits 0x180: 256 when c.c(showDivider) is true, else 128.
        if ((f and 0x180) == 0) {
            f = f or (if (c.c(showDivider)) 256 else 128)
        }
        // 0x93 keeps bits 0, 1, 4 and 7; it equals 146 only when all three arguments got 2, 16 and
        // 128 (2 + 16 + 128 = 146) and bit 0 is clear.
        if ((f and 0x93) == 146 && c.t()) {
            c.w()
        } else {
            val base = androidx.compose.ui.d_2.a_2.b
            val d = modifier
            val rowPolicy = F.q_2.a(F.d_2.c, k0.b_2.a_2.m, c, 0)
            val compKey = c.P
            val compCtx = c.P()
            val outerMod = androidx.compose.ui.c_2.c(c, d)
            val factory = J0.g_2.a_2.b_6
            c.s()
            if (c.O) {
                c.K(factory)
            } else {
                c.z()
            }
            N6.a_2.g(c, rowPolicy, J0.g_2.a_2.e)
            N6.a_2.g(c, compCtx, J0.g_2.a_2.d_4)
            val f2 = J0.g_2.a_2.f
            if (c.O || c.f() != compKey) {
                S.m_2.c(compKey, c, compKey, f2)
            }
            N6.a_2.g(c, outerMod, J0.g_2.a_2.c_4)
            val type = suggestion.type
            c.J(-1201952500)
            // Title color depends on the kind of suggestion
            val titleColor = when (type.ordinal) {
                // Ordinals 0 and 1 share textPrimary from the ColorScheme, ordinal 2 uses h() of
                // the S.t0_2.a_5 value, and any other ordinal throws O0.g_2(1). Each branch closes
                // its own two groups with c.T(false).
                0, 1 -> {
                    c.J(-1360973544)
                    c.J(41216666)
                    val mapScheme = c.k(LocalTypography) as ColorScheme
                    c.T(false)
                    val colorV = mapScheme.textPrimary()
                    c.T(false)
                    colorV
                }
                2 -> {
                    c.J(-1360970630)
                    c.J(-442445211)
                    val matCS = c.k(S.t0_2.a_5) as S.s0_2
                    c.T(false)
                    val colorV = matCS.h()
                    c.T(false)
                    colorV
                }
                else -> {
                    c.J(-1360978432)
                    c.T(false)
                    throw O0.g_2(1)
                }
            }
            c.J(41216666)
            val localTypo = LocalTypography
            val subtitleScheme = c.k(localTypo) as ColorScheme
            c.T(false)
            val subtitleColor = subtitleScheme.textSecondary()
            c.J(-442445211)
            val materialScheme = c.k(S.t0_2.a_5) as S.s0_2
            c.T(false)
            val leadingColor = materialScheme.h()
            c.J(41216666)
            val iconScheme = c.k(localTypo) as ColorScheme
            c.T(false)
            val trailingColor = iconScheme.iconSecondary()
            // Subtitle, leading and trailing colors do not depend on the type; this one
            // SimpleCellColors instance is handed to all three slot contents.
            val cellColors = SimpleCellColors(titleColor, subtitleColor, leadingColor, trailingColor)
            c.T(false)
            // Two values looked up through O0.e_2.b set the cell's padding; the first of them is
            // reused by the divider below.
            val paddedMod = androidx.compose.foundation.layout.f_2.j(
                base, O0.e_2.b(2131100475, c), 0f, O0.e_2.b(2131100478, c), 0f, 10
            )
            val cell = suggestion.cell
            c.J(-1821821985)
            // The leading slot is created only when the cell has a leading icon, otherwise null is
            // passed; the trailing slot follows the same rule.
            val leading = if (cell.leadingIcon == null) null
            else f0.c_2.c(-2145319999, SuggestionLeadingIcon(suggestion, cellColors), c)
            c.T(false)
            val center = f0.c_2.c(-1675354925, SuggestionTitleContent(suggestion, cellColors), c)
            c.J(-1821800485)
            val trailing = if (cell.trailingIcon != null)
                f0.c_2.c(1613733247, SuggestionTrailingIcon(suggestion, cellColors), c)
            else null
            c.T(false)
            // cell.action is passed through to TableCell unchanged.
            TableCell(paddedMod, leading, center, trailing, 0f, null, cell.action, null, false, c, 384, 432)
            c.J(-1821790289)
            // The divider starts at Dimens.dividerStartPadding and reuses the first cell padding
            // value in its fourth argument.
            if (showDivider) {
                S.N0_2.a(
                    androidx.compose.foundation.layout.f_2.j(
                        base, Dimens.dividerStartPadding, 0f, O0.e_2.b(2131100475, c), 0f, 10
                    ),
                    0L, 0f, 0f, c, 0, 14
                )
            }
            c.T(false)
            c.T(true)
        }
        val wrapper = c.V()
        wrapper?.d = SuggestionItemUpdater(modifier, suggestion, showDivider, flags)
    }

    @JvmStatic
    fun showPoweredByLogo(modifier: androidx.compose.ui.d_2, poweredBy: PoweredByType?, composer: X.l_2, flags: Int) {
        val c = composer.q(-469326404)
        var f = flags
        if ((f and 6) == 0) {
            f = f or (if (c.I(modifier)) 4 else 2)
        }
        if ((f and 0x30) == 0) {
            f = f or (if (c.I(poweredBy)) 32 else 16)
        }
        if ((f and 0x13) == 18 && c.t()) {
            c.w()
        } else {
            // Only the first provider has an attribution logo
            val resId = if (poweredBy != null && poweredBy.ordinal == 0) {
                2131165572
            } else {
                null
            }
            // A null poweredBy or any ordinal other than 0 draws nothing, but the updater below is
            // still stored.
            if (resId != null) {
                val painter = O0.d_2.a(resId, c, 0)
                // This fixed string is the image's content description.
                val cd = "Powered by Google"
                // Shifting f left by 6 and masking with 896 moves the modifier bits 0xE into
                // 0x380, e.g. f = 4 gives 256, so the flags passed are 0x30 or 256 = 304.
                A.h0_2.a(painter, cd, modifier, null, null, 0f, null, c, 0x30 or ((f shl 6) and 896), 0x78)
            }
        }
        val wrapper2 = c.V()
        wrapper2?.d = PoweredByUpdater(modifier, poweredBy, flags)
    }

    @JvmStatic
    fun showItemList(flags: Int, composer: X.l_2, modifier: androidx.compose.ui.d_2, items: List<*>) {
        val c = composer.q(865407781)
        var f = flags
        if ((f and 6) == 0) {
            f = f or (if (c.I(modifier)) 4 else 2)
        }
        if ((f and 0x30) == 0) {
            // Items are compared with c.l, not c.I.
            f = f or (if (c.l(items)) 32 else 16)
        }
        if ((f and 0x13) == 18 && c.t()) {
            c.w()
        } else {
            c.J(1316749991)
            val changed = c.l(items)
            var spec = c.f()
            // Rebuild the list content only when the items change
            if (changed || spec == X.l_2.a_2.a) {
                // A new BookingStateUpdater(items, 1) is made when items changed or the stored
                // value is X.l_2.a_2.a; c.B stores it, so unchanged items reuse it from c.f().
                spec = BookingStateUpdater(items, 1)
                c.B(spec)
            }
            val function = spec as kotlin.jvm.functions.Function1<Any, Any>
            c.T(false)
            // Only the modifier's bits (f and 0xE) are forwarded; the cached function is the
            // content argument.
            G.b_2.a(
                modifier, null,
                null,
                false,
                null,
                null, null,
                false,
                function, c, f and 0xE, 0xFE
            )
        }
        val wrapper3 = c.V()
        wrapper3?.d = ItemListUpdater(flags, modifier, items)
    }
}
