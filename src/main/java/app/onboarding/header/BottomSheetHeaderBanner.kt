/*
 * Draws the onboarding sheet's header banner from one text argument. An outer column is clipped
 * with cornerRadius and filled with the theme's primary colour. It holds a row of icon, spacer and
 * text, then a spacer and a strip in the secondary colour. The column and the row are each set up
 * by the same sequence on composerImpl (policy, locals, composite key, materialized modifier)
 * before their children are emitted. Every child reuses spacing and cornerRadius from Dimens, and
 * the function leaves a lambda on composerImpl.V() that calls it again.
 */
package app.onboarding.header

import F.c0_2
import F.i0_2
import F.q_2
import S.L4_2
import S.M1_2
import X.l_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.ui.platform.j_2
import app.theme.Dimens
import app.theme.SystemBars
import app.theme.TypographyStyles
import r0.Y0_2

object BottomSheetHeaderBanner {
    // Rounded banner: a row with an icon and the text, followed by a coloured strip.
    @JvmStatic
    fun showHeaderBanner(text: String, composer: l_2, changed: Int) {
        val composerImpl = composer.q(-1629199354)
        val dirty = if ((changed and 6) == 0) {
            (if (composerImpl.I(text)) 4 else 2) or changed
        } else {
            changed
        }
        // The body is skipped only if those bits read 2 with bit 0 clear and composerImpl.t() is
        // true. The restart below passes changed or 1, giving dirty 3 or 5, so a restart always
        // runs the body.
        if ((dirty and 3) == 2 && composerImpl.t()) {
            composerImpl.w()
        } else {
            val modifier = androidx.compose.ui.d_2.a_2.b
            val fullWidth = g_2.d(modifier, 1.0f)
            val cornerRadius = Dimens.cornerRadius
            val clipped = N6.a_2.c(fullWidth, M.g_2.d(cornerRadius, cornerRadius))
            val background = SystemBars.colors(composerImpl).primary()
            val rectangle = Y0_2.a
            val bannerModifier = j_2.a(
                androidx.compose.foundation.a_2.b(clipped, background, rectangle),
                "bottomSheetHeaderBanner"
            )
            val columnPolicy = q_2.a(F.d_2.c, k0.b_2.a_2.m, composerImpl, 0)
            val columnKey = composerImpl.P
            val columnLocals = composerImpl.P()
            val columnModifier = androidx.compose.ui.c_2.c(composerImpl, bannerModifier)
            val constructor = J0.g_2.a_2.b_6
            composerImpl.s()
            if (composerImpl.O) {
                composerImpl.K(constructor)
            } else {
                composerImpl.z()
            }
            val setMeasurePolicy = J0.g_2.a_2.e
            N6.a_2.g(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocals = J0.g_2.a_2.d_4
            N6.a_2.g(composerImpl, columnLocals, setLocals)
            val setCompositeKey = J0.g_2.a_2.f
            // The key goes through S.m_2.c when composerImpl.O is set or composerImpl.f() differs
            // from columnKey; otherwise nothing is written.
            if (composerImpl.O || composerImpl.f() != columnKey) {
                S.m_2.c(columnKey, composerImpl, columnKey, setCompositeKey)
            }
            val setModifier = J0.g_2.a_2.c_4
            N6.a_2.g(composerImpl, columnModifier, setModifier)
            val spacing = Dimens.spacing
            // The row is clipped with the same cornerRadius pair as the outer column.
            val rowModifier = N6.a_2.c(
                D5.d_2.a(modifier, spacing, composerImpl, modifier, 1.0f),
                M.g_2.d(cornerRadius, cornerRadius)
            )
            val rowPolicy = c0_2.a(F.d_2.e, k0.b_2.a_2.k, composerImpl, 54)
            val rowKey = composerImpl.P
            val rowLocals = composerImpl.P()
            val rowMaterialized = androidx.compose.ui.c_2.c(composerImpl, rowModifier)
            composerImpl.s()
            if (composerImpl.O) {
                composerImpl.K(constructor)
            } else {
                composerImpl.z()
            }
            N6.a_2.g(composerImpl, rowPolicy, setMeasurePolicy)
            N6.a_2.g(composerImpl, rowLocals, setLocals)
            if (composerImpl.O || composerImpl.f() != rowKey) {
                S.m_2.c(rowKey, composerImpl, rowKey, setCompositeKey)
            }
            N6.a_2.g(composerImpl, rowMaterialized, setModifier)
            val iconModifier = j_2.a(modifier, "bottomSheetHeaderBannerIcon")
            M1_2.a(
                O0.d_2.a(R.drawable.ic_bottom_sheet_icon, composerImpl, 0),
                null,
                iconModifier,
                SystemBars.colors(composerImpl).surface(),
                composerImpl,
                432,
                0
            )
            i0_2.c(composerImpl, g_2.o(modifier, spacing))
            val textModifier = j_2.a(modifier, "bottomSheetHeaderBannerText")
            val textColor = SystemBars.colors(composerImpl).surface()
            SystemBars.typography(composerImpl)
            // (dirty and 0xe) or 0x30 forwards the text bits found above to L4_2.b; the text is
            // drawn in the surface colour with TypographyStyles.body.text.
            L4_2.b(
                text, textModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                TypographyStyles.body.text, composerImpl, (dirty and 0xe) or 0x30, 3120, 55288
            )
            composerImpl.T(true)
            // Emitted after the first T(true), this spacer and the strip below come after the row.
            // The strip starts from the same g_2.d(modifier, 1.0f) call as fullWidth, takes
            // spacing, is clipped with the same corners and is filled with the secondary colour.
            i0_2.c(composerImpl, g_2.e(modifier, spacing))
            i0_2.c(
                composerImpl,
                androidx.compose.foundation.a_2.b(
                    N6.a_2.c(g_2.e(g_2.d(modifier, 1.0f), spacing), M.g_2.d(cornerRadius, cornerRadius)),
                    SystemBars.colors(composerImpl).secondary(),
                    rectangle
                )
            )
            composerImpl.T(true)
        }
        composerImpl.V()?.d = { restartComposer: l_2, _: Int ->
            showHeaderBanner(text, restartComposer, changed or 1)
        }
    }
}
