/*
 * Builds the onboarding terms screen as a chain of functions. termsScreen reads isLoading from the
 * view model and caches three callbacks bound to it. bottomSheetContent draws a surface-coloured
 * column with the logo and opens a BottomSheetDialog, which termsContent fills with a title, the
 * linked terms sentence and a primary button. Taps on the two links in termsText run onAccept and
 * onDecline, and the button runs onClose. Each function folds its arguments into a dirty bit mask,
 * skips its body only for one exact mask value, and leaves a lambda that calls it again with
 * changed or 1.
 */
package app.onboarding.terms

import A.h0_2
import F.i0_2
import F.q_2
import F.t_2
import S.L4_2
import S0.E_2
import S0.w_2
import X.l_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.ui.platform.j_2
import app.theme.AppColors
import app.theme.Dimens
import app.theme.PassengerAppThemeKt
import app.theme.TypographyStyles
import app.ui.components.ButtonComposables
import ui.model.PrimaryButtonModel
import app.ui.modifier.BackgroundModifiers
import app.ui.sheet.BottomSheetDialogKt
import app.util.ImageModifiers

object TermsScreens {
    @JvmStatic
    fun showLogo(changed: Int, composer: l_2) {
        val composerImpl = composer.q(-1467683643)
        // Skips only when changed is exactly 0 and composerImpl.t() is true. bottomSheetContent
        // passes 0, while the restart lambda passes changed or 1, so a restart never takes this
        // path.
        if (changed == 0 && composerImpl.t()) {
            composerImpl.w()
        } else {
            val logoModifier = ImageModifiers.logo()
            val center = k0.b_2.a_2.e
            h0_2.a(
                O0.d_2.a(R.drawable.logo, composerImpl, 0),
                "Logo",
                logoModifier,
                center,
                null,
                0.0f,
                null,
                composerImpl,
                3120,
                112
            )
        }
        composerImpl.V()?.d = { restartComposer: l_2, _: Int ->
            showLogo(changed or 1, restartComposer)
        }
    }

    @JvmStatic
    fun termsScreen(viewModel: OnboardingTermsAndConditionsViewModel, composer: l_2, changed: Int) {
        val composerImpl = composer.q(274619550)
        // This uses the same two-bit scheme as the other functions here: composerImpl.l(viewModel)
        // picks 4 or 2 when the caller left bits 1–2 clear.
        val dirty = if ((changed and 6) == 0) {
            (if (composerImpl.l(viewModel)) 4 else 2) or changed
        } else {
            changed
        }
        if ((dirty and 3) == 2 && composerImpl.t()) {
            composerImpl.w()
        } else {
            // The value read from viewModel.isLoading is cast to Boolean?, so a null becomes false
            // before it reaches the button model.
            val loading = g0.d_2.a(viewModel.isLoading, composerImpl, 0).value as Boolean?
            val isLoading = loading ?: false
            composerImpl.J(1339575575)
            val acceptChanged = composerImpl.l(viewModel)
            var acceptSlot = composerImpl.f()
            val empty = l_2.a_2.a
            // Each callback has its own slot. A new lambda is made and stored with composerImpl.B
            // only if composerImpl.l(viewModel) returned true or the slot still equals l_2.a_2.a;
            // otherwise the stored lambda, bound to the same viewModel, is reused.
            if (acceptChanged || acceptSlot == empty) {
                acceptSlot = { viewModel.onStarted() }
                composerImpl.B(acceptSlot)
            }
            val onAccept = acceptSlot as () -> Unit
            composerImpl.T(false)
            composerImpl.J(1339577938)
            val declineChanged = composerImpl.l(viewModel)
            var declineSlot = composerImpl.f()
            if (declineChanged || declineSlot == empty) {
                declineSlot = { viewModel.refresh() }
                composerImpl.B(declineSlot)
            }
            val onDecline = declineSlot as () -> Unit
            composerImpl.T(false)
            composerImpl.J(1339579974)
            val closeChanged = composerImpl.l(viewModel)
            var closeSlot = composerImpl.f()
            if (closeChanged || closeSlot == empty) {
                closeSlot = { viewModel.requestDismiss2() }
                composerImpl.B(closeSlot)
            }
            val onClose = closeSlot as () -> Unit
            composerImpl.T(false)
            // changed is 0, so bottomSheetContent runs its own check for every argument.
            bottomSheetContent(isLoading, onAccept, onDecline, onClose, composerImpl, 0)
        }
        composerImpl.V()?.d = { restartComposer: l_2, _: Int ->
            termsScreen(viewModel, restartComposer, changed or 1)
        }
    }

    // Logo column in the background with the terms shown in a bottom sheet dialog.
    @JvmStatic
    fun bottomSheetContent(
        isLoading: Boolean,
        onAccept: () -> Unit,
        onDecline: () -> Unit,
        onClose: () -> Unit,
        composer: l_2,
        changed: Int
    ) {
        val composerImpl = composer.q(1852023315)
        // Each argument owns a two-bit field: isLoading 0x6, onAccept 0x30, onDecline 0x180 and
        // onClose 0xc00. A field the caller left at 0 is filled from composerImpl.c or
        // composerImpl.l, taking the higher value (4, 32, 256, 2048) when that call returns true.
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.c(isLoading)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composerImpl.l(onAccept)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composerImpl.l(onDecline)) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or if (composerImpl.l(onClose)) 2048 else 1024
        }
        // 0x493 keeps bit 0 and the lower bit of each field, and 1170 = 2 + 16 + 128 + 1024. The
        // body is therefore skipped only when every check returned false, bit 0 is clear and
        // composerImpl.t() holds. For example, isLoading giving 4 makes dirty 1172, which masks to
        // 1168, and the body runs.
        if ((dirty and 0x493) == 1170 && composerImpl.t()) {
            composerImpl.w()
        } else {
            val modifier = androidx.compose.ui.d_2.a_2.b
            val fullWidth = g_2.d(modifier, 1.0f)
            composerImpl.J(41216666)
            // Colours are read from PassengerAppThemeKt.localColors and cast to AppColors; their
            // surface colour fills the full-width column.
            val colors = composerImpl.k(PassengerAppThemeKt.localColors) as AppColors
            composerImpl.T(false)
            val screenModifier = BackgroundModifiers.background(colors.surface(), fullWidth)
            val horizontalAlignment = k0.b_2.a_2.n
            val columnPolicy = q_2.a(F.d_2.c, horizontalAlignment, composerImpl, 48)
            val columnKey = composerImpl.P
            val columnLocals = composerImpl.P()
            val columnModifier = androidx.compose.ui.c_2.c(composerImpl, screenModifier)
            val constructor = J0.g_2.a_2.b_6
            composerImpl.s()
            if (composerImpl.O) {
                composerImpl.K(constructor)
            } else {
                composerImpl.z()
            }
            N6.a_2.g(composerImpl, columnPolicy, J0.g_2.a_2.e)
            N6.a_2.g(composerImpl, columnLocals, J0.g_2.a_2.d_4)
            val setCompositeKey = J0.g_2.a_2.f
            if (composerImpl.O || composerImpl.f() != columnKey) {
                S.m_2.c(columnKey, composerImpl, columnKey, setCompositeKey)
            }
            N6.a_2.g(composerImpl, columnModifier, J0.g_2.a_2.c_4)
            // showLogo sits between two spacers from t_2.a, with 0.3f before it and 0.7f after it.
            i0_2.c(composerImpl, t_2.a(modifier, 0.3f))
            showLogo(0, composerImpl)
            i0_2.c(composerImpl, t_2.a(modifier, 0.7f))
            composerImpl.T(true)
            composerImpl.J(1339600657)
            var dismissSlot = composerImpl.f()
            // This slot has no dependency check, so the lambda is made once and then reused. Its
            // body is empty.
            if (dismissSlot == l_2.a_2.a) {
                dismissSlot = { _: Any? -> }
                composerImpl.B(dismissSlot)
            }
            val onDismiss = dismissSlot as (Any?) -> Unit
            composerImpl.T(false)
            // The sheet content captures isLoading and the three callbacks from this call.
            BottomSheetDialogKt.BottomSheetDialog(
                onDismiss,
                false,
                false,
                f0.c_2.c(1847768874, { _: F.j_2, sheetComposer: l_2, flags: Int ->
                    if ((flags and 0x11) == 16 && sheetComposer.t()) {
                        sheetComposer.w()
                    } else {
                        termsContent(isLoading, onAccept, onDecline, onClose, sheetComposer, 0)
                    }
                    Unit
                }, composerImpl),
                composerImpl,
                3078,
                6
            )
        }
        // changed or 1 sets bit 0, which lies inside the 0x493 mask, so a restart always runs the
        // body.
        composerImpl.V()?.d = { restartComposer: l_2, _: Int ->
            bottomSheetContent(isLoading, onAccept, onDecline, onClose, restartComposer, changed or 1)
        }
    }

    @JvmStatic
    fun termsContent(
        isLoading: Boolean,
        onAccept: () -> Unit,
        onDecline: () -> Unit,
        onClose: () -> Unit,
        composer: l_2,
        changed: Int
    ) {
        val composerImpl = composer.q(-1974375558)
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.c(isLoading)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composerImpl.l(onAccept)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composerImpl.l(onDecline)) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or if (composerImpl.l(onClose)) 2048 else 1024
        }
        if ((dirty and 0x493) == 1170 && composerImpl.t()) {
            composerImpl.w()
        } else {
            val modifier = androidx.compose.ui.d_2.a_2.b
            val columnPolicy = q_2.a(F.d_2.c, k0.b_2.a_2.m, composerImpl, 0)
            val columnKey = composerImpl.P
            val columnLocals = composerImpl.P()
            val columnModifier = androidx.compose.ui.c_2.c(composerImpl, modifier)
            val constructor = J0.g_2.a_2.b_6
            composerImpl.s()
            if (composerImpl.O) {
                composerImpl.K(constructor)
            } else {
                composerImpl.z()
            }
            N6.a_2.g(composerImpl, columnPolicy, J0.g_2.a_2.e)
            N6.a_2.g(composerImpl, columnLocals, J0.g_2.a_2.d_4)
            val setCompositeKey = J0.g_2.a_2.f
            if (composerImpl.O || composerImpl.f() != columnKey) {
                S.m_2.c(columnKey, composerImpl, columnKey, setCompositeKey)
            }
            N6.a_2.g(composerImpl, columnModifier, J0.g_2.a_2.c_4)
            val title = i0_2.k(R.string.tuto_terms_title, composerImpl)
            composerImpl.J(71937340)
            val bodyStyles = TypographyStyles.body
            composerImpl.T(false)
            L4_2.b(
                title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TypographyStyles.title.heading, composerImpl, 0, 0, 65534
            )
            val sectionSpacing = Dimens.sectionSpacing
            // sectionSpacing separates the title from the terms text. It is also the second value
            // passed to f_2.j for the button modifier.
            i0_2.c(composerImpl, g_2.e(modifier, sectionSpacing))
            // Shifting by 3 moves onAccept's field (0x30) to bits 1–2 and onDecline's (0x180) to
            // 0x30, the slots termsText reads. isLoading's field shifts out, and onClose's lands
            // above 0x7e. For example, dirty with 32 and 256 set passes 4 | 32 = 36, so termsText
            // skips its own l checks.
            termsText(onAccept, onDecline, composerImpl, (dirty shr 3) and 0x7e)
            val buttonModifier = j_2.a(
                androidx.compose.foundation.layout.f_2.j(g_2.d(modifier, 1.0f), 0.0f, sectionSpacing, 0.0f, 0.0f, 13),
                "OnboardingTermsAndConditionsContinueButton"
            )
            val buttonText = i0_2.k(R.string.tuto_greet_button, composerImpl)
            composerImpl.J(-1438454945)
            // The continue lambda is rebuilt only when onClose's field (mask 0x1c00) reads exactly
            // 2048, or when the slot still equals l_2.a_2.a. The field reads 2048 when
            // composerImpl.l(onClose) returned true or the caller passed 2048.
            val closeChanged = (dirty and 0x1c00) == 2048
            var continueSlot = composerImpl.f()
            if (closeChanged || continueSlot == l_2.a_2.a) {
                continueSlot = { onClose() }
                composerImpl.B(continueSlot)
            }
            val onContinue = continueSlot as () -> Unit
            composerImpl.T(false)
            // The model receives buttonText, isLoading and onContinue, so the button runs onClose.
            ButtonComposables.primaryButton(
                buttonModifier,
                PrimaryButtonModel(buttonText, null, isLoading, false, onContinue, 26),
                null,
                null,
                false,
                0,
                null,
                null,
                null,
                composerImpl,
                6,
                508
            )
            composerImpl.T(true)
        }
        composerImpl.V()?.d = { restartComposer: l_2, _: Int ->
            termsContent(isLoading, onAccept, onDecline, onClose, restartComposer, changed or 1)
        }
    }

    // Terms sentence with both links underlined; a tap on a link runs its callback.
    @JvmStatic
    fun termsText(onAccept: () -> Unit, onDecline: () -> Unit, composer: l_2, changed: Int) {
        val composerImpl = composer.q(1246536821)
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.l(onAccept)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composerImpl.l(onDecline)) 32 else 16
        }
        // Here the fields are onAccept 0x6 and onDecline 0x30. 0x13 keeps bit 0 and each field's
        // lower bit, and 18 = 2 + 16, so skipping needs both checks false, bit 0 clear and
        // composerImpl.t() true.
        if ((dirty and 0x13) == 18 && composerImpl.t()) {
            composerImpl.w()
        } else {
            val prefix = i0_2.k(R.string.tuto_terms_read, composerImpl)
            val firstLink = i0_2.k(R.string.tuto_terms_cgu, composerImpl)
            val secondLink = i0_2.k(R.string.tuto_terms_consent, composerImpl)
            // fullText is formatted from tuto_terms_cgpdcp with the three strings as arguments.
            // The link ranges below are found by searching fullText for each link string, not
            // taken from the format.
            val fullText = i0_2.l(R.string.tuto_terms_cgpdcp, arrayOf<Any>(prefix, firstLink, secondLink), composerImpl)
            val builder = S0.b_2.a_2()
            builder.c(fullText)
            val underline = d1.i_2.c
            val firstStyle = w_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline, null, 61439)
            // indexOf returns the first occurrence, and the end is start plus length, exclusive.
            // For example, a 5-character firstLink first found at 9 gives builder.a the range 9 to
            // 14. If the same text appears earlier in fullText, such as inside prefix, the range
            // lands on that earlier copy.
            val firstStart = fullText.indexOf(firstLink)
            val firstEnd = firstLink.length + fullText.indexOf(firstLink)
            builder.a(firstStyle, firstStart, firstEnd)
            val secondStyle = w_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline, null, 61439)
            val secondStart = fullText.indexOf(secondLink)
            val secondEnd = secondLink.length + fullText.indexOf(secondLink)
            builder.a(secondStyle, secondStart, secondEnd)
            val annotated = builder.h()
            val textModifier = g_2.d(androidx.compose.ui.d_2.a_2.b, 1.0f)
            composerImpl.J(71937340)
            val bodyStyles = TypographyStyles.body
            composerImpl.T(false)
            val baseStyle = TypographyStyles.body.text
            composerImpl.J(41216666)
            val colors = composerImpl.k(PassengerAppThemeKt.localColors) as AppColors
            composerImpl.T(false)
            val textStyle = E_2.a(baseStyle, colors.onSurface(), 0L, null, null, 0L, 0, 0L, null, null, 16777214)
            composerImpl.J(-1710602475)
            // The click lambda is rebuilt if composerImpl.I reports true for fullText, firstLink
            // or secondLink, or if onAccept's field reads 4 or onDecline's reads 32. Otherwise the
            // stored lambda keeps the strings and callbacks it captured earlier.
            val invalid = composerImpl.I(fullText) or composerImpl.I(firstLink) or ((dirty and 0xe) == 4) or
                composerImpl.I(secondLink) or ((dirty and 0x70) == 32)
            var clickSlot = composerImpl.f()
            if (invalid || clickSlot == l_2.a_2.a) {
                // Both ranges are tested on every tap with no early return, each as start ≤ offset
                // < start + length, with indexOf run again. In the example above, offsets 9
                // through 13 run onAccept and 14 does not. An offset inside both ranges would run
                // onAccept, then onDecline.
                val onTextClick = { offset: Int ->
                    val firstLinkStart = fullText.indexOf(firstLink)
                    if (offset >= firstLinkStart && offset < firstLinkStart + firstLink.length) {
                        onAccept()
                    }
                    val secondLinkStart = fullText.indexOf(secondLink)
                    if (offset >= secondLinkStart && offset < secondLinkStart + secondLink.length) {
                        onDecline()
                    }
                }
                composerImpl.B(onTextClick)
                clickSlot = onTextClick
            }
            val onClick = clickSlot as (Int) -> Unit
            composerImpl.T(false)
            N.v_2.a(annotated, textModifier, textStyle, false, 0, 0, null, onClick, composerImpl, 48, 120)
        }
        composerImpl.V()?.d = { restartComposer: l_2, _: Int ->
            termsText(onAccept, onDecline, restartComposer, changed or 1)
        }
    }
}
