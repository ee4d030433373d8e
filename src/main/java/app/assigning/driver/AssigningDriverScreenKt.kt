/*
 * Lays out the waiting screen as a full-width column: the title in heading3 style with the color
 * scheme's h() color, a spacer, the wait message, a segmented progress indicator and a primary
 * button. The changed bitmask packs three bits per argument. An argument is compared only when its
 * slot is still empty, and the combined result decides whether the body runs at all. After the
 * body, a lambda is registered that calls the function again with the same arguments and changed
 * or 1.
 */
package app.assigning.driver

import F.i0_2
import S.L4_2
import S.s0_2
import S.t0_2
import androidx.compose.ui.Modifier
import app.ui.components.ButtonComposables
import ui.model.PrimaryButtonModel
import app.theme.Dimens
import app.theme.TypographyStyles

fun AssigningDriverScreen(title: String, waitMessageText: String, numberOfSegments: Int, animatedProgressSegment: Int, isReady: Boolean, onTripDetailsClick: () -> Unit, composer: X.l_2, changed: Int) {
    val impl = composer.q(990763469)
    // Collect which arguments changed so the group can be skipped on recomposition
    val i1 = if ((changed and 6) == 0) {
        (if (impl.I(title)) 4 else 2) or changed
    } else { changed }
    val i2 = if ((changed and 48) == 0) {
        i1 or (if (impl.I(waitMessageText)) 32 else 16)
    } else { i1 }
    val i3 = if ((changed and 384) == 0) {
        i2 or (if (impl.h(numberOfSegments)) 256 else 128)
    } else { i2 }
    val i4 = if ((changed and 3072) == 0) {
        i3 or (if (impl.h(animatedProgressSegment)) 2048 else 1024)
    } else { i3 }
    val i5 = if ((changed and 24576) == 0) {
        i4 or (if (impl.c(isReady)) 16384 else 8192)
    } else { i4 }
    val i6 = if ((changed and 196608) == 0) {
        i5 or (if (impl.l(onTripDetailsClick)) 131072 else 65536)
    } else { i5 }
    // 74898 is 2+16+128+1024+8192+65536, the lower code of each of the six slots, so the test
    // holds only when every slot reports that its argument matched and bit 0 is clear. The restart
    // lambda sets bit 0 through changed or 1, so a restarted call always runs the body.
    if ((i6 and 74899) == 74898 && impl.t()) {
        impl.w()
    } else {
        val companion = Modifier

        val fillWidth = androidx.compose.foundation.layout.g_2.d(companion, 1.0f)
        val measurePolicy = F.q_2.a(F.d_2.c, k0.b_2.a_2.m, impl, 0)
        val keyHash = impl.P
        val localMap = impl.P()
        val materialized = androidx.compose.ui.c_2.c(impl, fillWidth)
        val constructor = J0.g_2.a_2.b_6
        // Create or reuse the column's layout node and apply its properties
        impl.s()
        if (impl.O) {
            impl.K(constructor)
        } else {
            impl.z()
        }
        N6.a_2.g(impl, measurePolicy, J0.g_2.a_2.e)
        N6.a_2.g(impl, localMap, J0.g_2.a_2.d_4)
        val setKeyHash = J0.g_2.a_2.f
        if (impl.O || impl.f() != keyHash) {
            S.m_2.c(keyHash, impl, keyHash, setKeyHash)
        }
        N6.a_2.g(impl, materialized, J0.g_2.a_2.c_4)

        impl.J(-442445211)
        val colorScheme = impl.k(t0_2.a_5) as s0_2

        impl.T(false)
        val titleColor = colorScheme.h()

        impl.J(71937340)
        TypographyStyles.instance
        impl.T(false)

        L4_2.b(title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypographyStyles.styles.heading3, impl, i6 and 14, 0, 65530)
        val spacing = Dimens.contentSpacing
        i0_2.c(impl, androidx.compose.foundation.layout.g_2.e(companion, spacing))

        // Shifting by 3 moves waitMessageText from bits 4-6 to bits 1-3, and numberOfSegments and
        // animatedProgressSegment to bits 4-6 and 7-9. The masks 14, 112 and 896 then pick out
        // exactly those slots for the callees below.
        val shifted = i6 shr 3
        y.n_2.a(waitMessageText, null, null, null, "", null, ComposableStubs.messageContent, impl, (shifted and 14) or 0x186000, 46)

        SegmentedProgress.SegmentedProgressIndicator(D5.d_2.a(companion, spacing, impl, companion, 1.0f), numberOfSegments, animatedProgressSegment, impl, (shifted and 112) or 6 or (shifted and 896))

        val buttonModifier = D5.d_2.a(companion, spacing, impl, companion, 1.0f)

        val string = i0_2.k(2131951686, impl)
        // The model's third argument is the inverse of isReady, so it is true for as long as the
        // screen is not ready.
        ButtonComposables.PrimaryButton(buttonModifier, PrimaryButtonModel(string, null, !isReady, false, onTripDetailsClick, 26), 0L, 0L, 0L, null, null, 0, null, null, null, impl, 6, 0, 2044)

        impl.T(true)
    }
    val scope = impl.V()
    if (scope != null) {
        scope.d = { nextComposer: X.l_2, _: Int ->
            AssigningDriverScreen(title, waitMessageText, numberOfSegments, animatedProgressSegment, isReady, onTripDetailsClick, nextComposer, changed or 1)
        }
    }
}
