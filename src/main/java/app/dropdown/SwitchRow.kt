/*
 * Renders a labelled toggle row for a SwitchController. SwitchRow reads the controller's checked
 * and info flows, keeps one onValueChange reference in the composer and wraps the text in
 * MessageLabelRenderer and ItemLabel before handing everything to SwitchBody. SwitchBody builds a
 * column with a row holding a switch and the message text, plus an InfoLabel row in the theme's
 * warning colour when an ItemLabel exists. Each function packs per-argument bit groups into its
 * flags and registers itself to run again with bit 1 added to the flags it was given.
 */
package app.dropdown

import S.L4_2
import S.T1_2
import androidx.compose.ui.Modifier
import flows.FlowStates
import labels.LabelSemantics
import theme.AppColors
import theme.ThemeLocals

fun SwitchRow(modifier: Modifier, controller: SwitchController, errorExpectedValue: Boolean, r: X.l_2, i10: Int) {
    val composer = r.q(1442026933)
    var i: Int
    // A bit group is filled only when the caller left it zero: 4 or 2 for the modifier, 32 or 16
    // for the controller and 256 or 128 for errorExpectedValue, depending on the composer call's
    // result.
    if ((i10 and 6) == 0) {
        i = (if (composer.I(modifier)) 4 else 2) or i10
    } else {
        i = i10
    }
    if ((i10 and 48) == 0) {
        i = i or if (composer.l(controller)) 32 else 16
    }
    if ((i10 and 384) == 0) {
        i = i or if (composer.c(errorExpectedValue)) 256 else 128
    }
    // With all three groups at their lower values and bit 1 clear, i masked by 147 gives 2+16+128
    // = 146; if composer.t() is also true, composer.w() runs in place of the body.
    if ((i and 147) == 146 && composer.t()) {
        composer.w()
    } else {
        val isChecked = FlowStates.collect(controller.checked, composer, 0)
        val info = FlowStates.collect(controller.info, composer, 0)
        val booleanValue = isChecked.getValue() as Boolean
        composer.e(677755765)
        // The onValueChange reference is kept in the composer slot; a new one is stored only when
        // composer.l(controller) is true or the slot holds the X.l_2.a_2.a marker.
        val invalid = composer.l(controller)
        var f = composer.f()
        if (invalid || f == X.l_2.a_2.a) {
            val reference = controller::onValueChange
            composer.B(reference)
            f = reference
        }
        composer.T(false)
        val onValueChange = f as Function1<Boolean, Unit>
        val messageRenderer = MessageLabelRenderer(controller)
        // A null info value means no ItemLabel, which SwitchBody treats as no info row and the
        // default switch colours.
        val value = info.getValue() as TextResult?
        val itemLabel = if (value != null) ItemLabel(value) else null
        // 910 = 14 + 896 keeps the groups for modifier and errorExpectedValue, which match
        // SwitchBody's modifier and enabled positions; the controller's group at 48 is dropped
        // because checked takes that position.
        SwitchBody(modifier, booleanValue, errorExpectedValue, controller.debugTag, onValueChange, messageRenderer, itemLabel, composer, i and 910)
    }
    val endRestartGroup = composer.V()
    if (endRestartGroup != null) {
        // Re-runs this row when its scope is invalidated
        endRestartGroup.d = { c: X.l_2, _: Int -> SwitchRow(modifier, controller, errorExpectedValue, c, i10 or 1) }
    }
}

/**
 * The flags i23 hold one group per argument, in order: 6, 48, 384, 3072, 24576, 196608 and
 * 1572864; each empty group is filled below with its upper or lower value.
 */
fun SwitchBody(
    modifier: Modifier,
    checked: Boolean,
    enabled: Boolean,
    debugTag: String,
    onValueChange: Function1<Boolean, Unit>,
    messageRenderer: MessageLabelRenderer,
    itemLabel: ItemLabel?,
    r: X.l_2,
    i23: Int
) {
    val composer = r.q(-602050013)
    var i: Int
    if ((i23 and 6) == 0) {
        i = (if (composer.I(modifier)) 4 else 2) or i23
    } else {
        i = i23
    }
    if ((i23 and 48) == 0) {
        i = i or if (composer.c(checked)) 32 else 16
    }
    if ((i23 and 384) == 0) {
        i = i or if (composer.c(enabled)) 256 else 128
    }
    if ((i23 and 3072) == 0) {
        i = i or if (composer.I(debugTag)) 2048 else 1024
    }
    if ((i23 and 24576) == 0) {
        i = i or if (composer.l(onValueChange)) 16384 else 8192
    }
    if ((i23 and 196608) == 0) {
        i = i or if (composer.l(messageRenderer)) 131072 else 65536
    }
    if ((i23 and 1572864) == 0) {
        i = i or if (composer.l(itemLabel)) 1048576 else 524288
    }
    // 599186 is the sum of each group's lower value (2, 16, 128, 1024, 8192, 65536, 524288), so
    // the body is bypassed only when all seven groups hold that value, bit 1 is clear and
    // composer.t() is true.
    if ((i and 599187) == 599186 && composer.t()) {
        composer.w()
    } else {
        val base = Modifier
        // The resource id depends on checked, and the resulting text is used only as the column's
        // semantics label.
        val stateLabel = F.i0_2.k(if (checked) 2131952570 else 2131952215, composer)
        val localColors = ThemeLocals.LocalColors
        // The theme's warning colour sets the switch colours when an ItemLabel exists and also
        // tints the InfoLabel.
        val infoColor = (composer.k(localColors) as AppColors).warning.color()
        composer.e(-483755633)
        val infoColors = if (itemLabel == null) {
            null
        } else {
            io.sentry.config.b_2.a(infoColor, infoColor, T1_2.a(composer).j(), composer, 0, 24)
        }
        composer.T(false)
        composer.e(-483755611)
        // Without an ItemLabel, the switch colours come from T1_2 values and the theme border.
        val colors = infoColors
            ?: io.sentry.config.b_2.a(T1_2.a(composer).h(), (composer.k(localColors) as AppColors).border, T1_2.a(composer).j(), composer, 0, 24)
        composer.T(false)
        composer.e(-483740860)
        // LabelSemantics is rebuilt only when composer.I(stateLabel) is true or the slot holds the
        // marker; otherwise the stored lambda is reused.
        val invalid = composer.I(stateLabel)
        var f2 = composer.f()
        if (invalid || f2 == X.l_2.a_2.a) {
            f2 = LabelSemantics(stateLabel, 1)
            composer.B(f2)
        }
        val function12 = f2 as Function1<Any?, Unit>
        composer.T(false)
        val semanticsModifier = Q0.n_2.a(modifier, false, function12)
        composer.e(-483455358)
        val columnPolicy = F.q_2.a(F.d_2.c, k0.b_2.a_2.m, composer, 0)
        composer.e(-1323940314)
        val columnHash = composer.P
        val columnLocals = composer.P()
        val constructor = J0.g_2.a_2.b_6
        val columnContent = H0.y_2.b(semanticsModifier)
        composer.s()
        if (composer.O) {
            composer.K(constructor)
        } else {
            composer.z()
        }
        val setPolicy = J0.g_2.a_2.e
        N6.a_2.g(composer, columnPolicy, setPolicy)
        val setLocals = J0.g_2.a_2.d_4
        N6.a_2.g(composer, columnLocals, setLocals)
        val setHash = J0.g_2.a_2.f
        // The compound hash is written only when composer.O is true or the stored value differs
        // from columnHash.
        if (composer.O || composer.f() != columnHash) {
            S.m_2.c(columnHash, composer, columnHash, setHash)
        }
        columnContent.i(X.k1_2(composer), composer, 0)
        composer.e(2058660585)
        val role = Q0.i_2(1)
        // The selection-package modifier is built from checked, enabled, the role and
        // onValueChange, and it goes on the whole row, not only on the switch.
        val rowModifier = androidx.compose.foundation.layout.g_2.d(
            androidx.compose.ui.platform.j_2.a(
                androidx.compose.ui.c_2.a(
                    base,
                    K0.e1_2.e,
                    androidx.compose.foundation.selection.d_2(checked, enabled, role, onValueChange)
                ),
                debugTag
            ),
            1.0f
        )
        composer.e(693286680)
        val rowPolicy = F.c0_2.a(F.d_2.a, k0.b_2.a_2.j, composer, 0)
        composer.e(-1323940314)
        val rowHash = composer.P
        val rowLocals = composer.P()
        val rowContent = H0.y_2.b(rowModifier)
        composer.s()
        if (composer.O) {
            composer.K(constructor)
        } else {
            composer.z()
        }
        N6.a_2.g(composer, rowPolicy, setPolicy)
        N6.a_2.g(composer, rowLocals, setLocals)
        if (composer.O || composer.f() != rowHash) {
            S.m_2.c(rowHash, composer, rowHash, setHash)
        }
        el.a_2.a(0, rowContent, X.k1_2(composer), composer, 2058660585)
        // (i shr 3) and 0xe moves checked's group from 16-64 down to 2-8, (i shl 3) and 0x1c00
        // moves enabled's group from 128-512 up to 1024-4096, and 0x1b0 is a fixed part.
        S.q0_2.a(
            checked,
            androidx.compose.foundation.layout.f_2.j(base, 0.0f, 0.0f, 8f, 0.0f, 11),
            enabled,
            null,
            colors,
            composer,
            ((i shr 3) and 0xe) or 0x1b0 or ((i shl 3) and 0x1c00)
        )
        // (i shr 15) and 0xe shifts messageRenderer's group (65536-262144) down to 2-8 for its own
        // flags.
        val message = messageRenderer.invoke(composer, (i shr 15) and 0xe)
        val textStyle = T1_2.b(composer).g
        L4_2.b(message, null, (composer.k(localColors) as AppColors).text, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530)
        F2.r_2.b(composer, false, true, false, false)
        composer.e(-244075763)
        // The info row is added after the switch row, and only when an ItemLabel exists.
        if (itemLabel != null) {
            InfoLabel(itemLabel, infoColor, composer, 0)
        }
        F2.r_2.b(composer, false, false, true, false)
        composer.T(false)
    }
    val endRestartGroup = composer.V()
    if (endRestartGroup != null) {
        endRestartGroup.d = { c: X.l_2, _: Int ->
            SwitchBody(modifier, checked, enabled, debugTag, onValueChange, messageRenderer, itemLabel, c, i23 or 1)
        }
    }
}

/**
 * The flags carry itemLabel's group at 6 and tint's at 48, so the skip test below needs 2 + 16 =
 * 18 with bit 1 clear.
 */
fun InfoLabel(itemLabel: ItemLabel, tint: Long, r: X.l_2, i: Int) {
    val composer = r.q(1442355652)
    var i2: Int
    if ((i and 6) == 0) {
        i2 = (if (composer.l(itemLabel)) 4 else 2) or i
    } else {
        i2 = i
    }
    if ((i and 48) == 0) {
        i2 = i2 or if (composer.i(tint)) 32 else 16
    }
    if ((i2 and 19) == 18 && composer.t()) {
        composer.w()
    } else {
        val base = Modifier
        val spacing = 8f
        val rowModifier = androidx.compose.foundation.layout.g_2.d(
            androidx.compose.foundation.layout.f_2.j(base, 0.0f, spacing, 0.0f, 0.0f, 13),
            1.0f
        )
        val end = k0.b_2.a_2.k
        composer.e(693286680)
        val rowPolicy = F.c0_2.a(F.d_2.a, end, composer, 48)
        composer.e(-1323940314)
        val rowHash = composer.P
        val rowLocals = composer.P()
        val constructor = J0.g_2.a_2.b_6
        val rowContent = H0.y_2.b(rowModifier)
        composer.s()
        if (composer.O) {
            composer.K(constructor)
        } else {
            composer.z()
        }
        N6.a_2.g(composer, rowPolicy, J0.g_2.a_2.e)
        N6.a_2.g(composer, rowLocals, J0.g_2.a_2.d_4)
        val setHash = J0.g_2.a_2.f
        if (composer.O || composer.f() != rowHash) {
            S.m_2.c(rowHash, composer, rowHash, setHash)
        }
        el.a_2.a(0, rowContent, X.k1_2(composer), composer, 2058660585)
        // The outlined info icon is built once and cached
        var icon = V.a_2.a
        if (icon == null) {
            val builder = x0.d_2.a_2("Outlined.Info", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillType = x0.m_2.a
            val fill = r0.g1(r0.d0_2.b)
            val path = x0.e_2()
            path.c(11.0f, 7.0f)
            path.b(2.0f)
            path.e(2.0f)
            path.b(-2.0f)
            path.a()
            path.c(11.0f, 11.0f)
            path.b(2.0f)
            path.e(6.0f)
            path.b(-2.0f)
            path.a()
            path.c(12.0f, 2.0f)
            val nodes = path.a
            nodes.add(x0.g_2.c_2(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f))
            path.d(4.48f, 10.0f, 10.0f, 10.0f)
            path.d(10.0f, -4.48f, 10.0f, -10.0f)
            nodes.add(x0.g_2.h_2(17.52f, 2.0f, 12.0f, 2.0f))
            path.a()
            path.c(12.0f, 20.0f)
            nodes.add(x0.g_2.k(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f))
            path.d(3.59f, -8.0f, 8.0f, -8.0f)
            path.d(8.0f, 3.59f, 8.0f, 8.0f)
            path.d(-3.59f, 8.0f, -8.0f, 8.0f)
            path.a()
            x0.d_2.a_2.a(builder, nodes, fill)
            icon = builder.b()
            V.a_2.a = icon
        }
        // ((i2 shl 6) and 0x1c00) moves tint's group from 16-64 to 1024-4096, and 0x1b0 is fixed.
        S.M1_2.b(
            icon,
            null,
            androidx.compose.foundation.layout.f_2.j(base, 0.0f, 0.0f, spacing, 0.0f, 11),
            tint,
            composer,
            ((i2 shl 6) and 0x1c00) or 0x1b0,
            0
        )
        val right = itemLabel.invoke(composer, i2 and 0xe)
        // The text gets the same tint as the icon, and (i2 shl 3) and 0x380 moves tint's group
        // from 16-64 to 128-512 for this call.
        L4_2.b(right, null, tint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, (i2 shl 3) and 0x380, 0, 131066)
        F2.r_2.b(composer, false, true, false, false)
    }
    val endRestartGroup = composer.V()
    if (endRestartGroup != null) {
        endRestartGroup.d = { c: X.l_2, _: Int -> InfoLabel(itemLabel, tint, c, i or 1) }
    }
}
