/*
 * Builds the booking sheet shown while a driver is being assigned. AssigningDriverDialog passes
 * onDismiss to i1.k.a and fills it with a full-size box holding a surface shaped from
 * Dimens.sheetCornerRadius, whose content is an AssigningDriverContent. That content calls
 * AssigningDriverBody, which stacks a control wired to onDismiss, BookingDetailsSection and
 * AssigningDriverDialogActions in one column. Each function packs per-argument comparison results
 * into a changed bitmask, three bits per argument, then shifts and masks it so every child
 * receives the slots for the arguments it is given. Each function ends by registering a lambda
 * that calls it again with changed or 1.
 */
package app.assigning.driver

import S.s0_2
import S.t0_2
import androidx.compose.ui.Modifier
import app.ui.components.PaymentDetailModel
import app.ui.components.PaymentContent
import app.ui.components.PaymentDetailsComponents
import ui.model.BadgeModel
import ui.model.OptionCellModel
import booking.fee.FeeMessage
import booking.details.BookingDetailsModel
import app.theme.Dimens
import app.theme.TypographyStyles

object AssigningDriverSections {

    @JvmStatic
    fun AssigningDriverBody(
        modifier: Modifier,
        bookingId: String?,
        bookingDetails: BookingDetailsModel?,
        paymentDetails: List<PaymentDetailModel>?,
        feeExplanations: List<FeeMessage>?,
        onCancelClick: () -> Unit,
        onCallDriverClick: (() -> Unit)?,
        onDismiss: () -> Unit,
        composer: X.l_2,
        changed: Int,
        defaults: Int
    ) {
        val impl = composer.q(-1880572635)
        var resolvedModifier = modifier
        // When bit 0 of defaults is set, the modifier slot is forced to 6, so the given modifier
        // is never compared and is later replaced by Modifier. Otherwise the slot gets 4 or 2
        // depending on the comparison.
        val i5 = if ((defaults and 1) != 0) changed or 6 else if ((changed and 6) == 0) (if (impl.I(modifier)) 4 else 2) or changed else changed
        val i6 = if ((changed and 48) == 0) i5 or (if (impl.I(bookingId)) 32 else 16) else i5
        val i7 = if ((changed and 384) == 0) i6 or (if (impl.l(bookingDetails)) 256 else 128) else i6
        val i8 = if ((changed and 3072) == 0) i7 or (if (impl.l(paymentDetails)) 2048 else 1024) else i7
        val i9 = if ((changed and 24576) == 0) i8 or (if (impl.l(feeExplanations)) 16384 else 8192) else i8
        val i10 = if ((changed and 196608) == 0) i9 or (if (impl.l(onCancelClick)) 131072 else 65536) else i9
        val i11 = if ((changed and 1572864) == 0) i10 or (if (impl.l(onCallDriverClick)) 1048576 else 524288) else i10
        val i12 = if ((changed and 12582912) == 0) i11 or (if (impl.l(onDismiss)) 8388608 else 4194304) else i11
        // 4793490 is 2+16+128+1024+8192+65536+524288+4194304, the lower code of all eight slots.
        // Bit 0, which changed or 1 sets on restart, always forces the body to run.
        if ((i12 and 4793491) == 4793490 && impl.t()) {
            impl.w()
        } else {
            val companion = Modifier
            // Bit 1 of defaults means no modifier was supplied
            if ((defaults and 1) != 0) {
                resolvedModifier = companion
            }
            val columnModifier = androidx.compose.foundation.layout.g_2.d(androidx.compose.foundation.layout.d_2.a(resolvedModifier, F.K_2.Min), 1.0f)
            val measurePolicy = F.q_2.a(F.d_2.c, k0.b_2.a_2.m, impl, 0)
            val keyHash = impl.P
            val localMap = impl.P()
            val materialized = androidx.compose.ui.c_2.c(impl, columnModifier)
            val constructor = J0.g_2.a_2.b_6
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
            // onDismiss sits in bits 22-24; shifting by 21 and masking with 14 moves it into the
            // first slot of S.L1_2.a, which is drawn with DialogComposableStubs.closeIcon and
            // aligned by k0.b_2.a_2.o.
            S.L1_2.a(onDismiss, F.v_2.a.a(companion, k0.b_2.a_2.o), false, null, DialogComposableStubs.closeIcon, impl, ((i12 shr 21) and 14) or 0x6000, 12)
            // The mask 0xfff0 keeps bits 4-15, the bookingId, bookingDetails, paymentDetails and
            // feeExplanations slots, which sit at the same positions in BookingDetailsSection. It
            // clears the modifier slot so the section compares its own modifier, and bookingId is
            // passed in as the section's title.
            BookingDetailsSection(F.t_2.a(androidx.compose.foundation.layout.g_2.d(companion, 1.0f), 1.0f), bookingId, bookingDetails, paymentDetails, feeExplanations, impl, i12 and 0xfff0)
            F.i0_2.c(impl, androidx.compose.foundation.layout.g_2.e(companion, Dimens.sectionSpacing))
            // Shifting by 12 moves onCancelClick from bits 16-18 and onCallDriverClick from bits
            // 19-21 down to bits 4-9, the two slots kept by 0x3f0. The modifier is passed as null.
            AssigningDriverDialogActions(null, onCancelClick, onCallDriverClick, impl, (i12 shr 12) and 0x3f0)
            impl.T(true)
        }
        val scope = impl.V()
        if (scope != null) {
            // The lambda captures resolvedModifier after any default was applied, and still passes
            // defaults on unchanged.
            scope.d = { nextComposer: X.l_2, _: Int ->
                AssigningDriverBody(resolvedModifier, bookingId, bookingDetails, paymentDetails, feeExplanations, onCancelClick, onCallDriverClick, onDismiss, nextComposer, changed or 1, defaults)
            }
        }
    }

    @JvmStatic
    fun AssigningDriverDialog(
        bookingId: String?,
        bookingDetails: BookingDetailsModel?,
        paymentDetails: List<PaymentDetailModel>?,
        feeExplanations: List<FeeMessage>?,
        onCancelClick: () -> Unit,
        callAvailable: Boolean,
        onCallDriverClick: () -> Unit,
        onDismiss: () -> Unit,
        composer: X.l_2,
        changed: Int
    ) {
        val impl = composer.q(1359589563)
        val i2 = if ((changed and 6) == 0) (if (impl.I(bookingId)) 4 else 2) or changed else changed
        val i3 = if ((changed and 48) == 0) i2 or (if (impl.l(bookingDetails)) 32 else 16) else i2
        val i4 = if ((changed and 384) == 0) i3 or (if (impl.l(paymentDetails)) 256 else 128) else i3
        val i5 = if ((changed and 3072) == 0) i4 or (if (impl.l(feeExplanations)) 2048 else 1024) else i4
        val i6 = if ((changed and 24576) == 0) i5 or (if (impl.l(onCancelClick)) 16384 else 8192) else i5
        val i7 = if ((changed and 196608) == 0) i6 or (if (impl.c(callAvailable)) 131072 else 65536) else i6
        val i8 = if ((changed and 1572864) == 0) i7 or (if (impl.l(onCallDriverClick)) 1048576 else 524288) else i7
        val i9 = if ((changed and 12582912) == 0) i8 or (if (impl.l(onDismiss)) 8388608 else 4194304) else i8
        // Same test as in AssigningDriverBody: eight slots, each at its lower code, with bit 0
        // clear.
        if ((i9 and 4793491) == 4793490 && impl.t()) {
            impl.w()
        } else {
            // onDismiss is moved from bits 22-24 into bits 1-3 for i1.k.a. It is also passed
            // inside AssigningDriverContent, so both the dialog and the sheet's own control call
            // the same handler.
            i1.k.a(onDismiss, app.belverix.F_2(3, 0), f0.c_2.c(-1970743278, { dialogComposer: X.l_2, dialogChanged: Int ->
                if ((dialogChanged and 3) == 2 && dialogComposer.t()) {
                    dialogComposer.w()
                } else {
                    val companion = Modifier
                    val fillMaxSize = androidx.compose.foundation.layout.g_2.c
                    val boxPolicy = F.h_2.e(k0.b_2.a_2.h, false)
                    val keyHash = dialogComposer.C()
                    val localMap = dialogComposer.y()
                    val materialized = androidx.compose.ui.c_2.c(dialogComposer, fillMaxSize)
                    val constructor = J0.g_2.a_2.b_6
                    if (dialogComposer.v() !is X.e_2) {
                        Q3.l_2.c()
                    }
                    // Create or reuse the full-size box node that hosts the sheet
                    dialogComposer.s()
                    if (dialogComposer.n()) {
                        dialogComposer.K(constructor)
                    } else {
                        dialogComposer.z()
                    }
                    N6.a_2.g(dialogComposer, boxPolicy, J0.g_2.a_2.e)
                    N6.a_2.g(dialogComposer, localMap, J0.g_2.a_2.d_4)
                    val setKeyHash = J0.g_2.a_2.f
                    if (dialogComposer.n() || dialogComposer.f() != keyHash) {
                        C5.v_2.a(keyHash, dialogComposer, keyHash, setKeyHash)
                    }
                    N6.a_2.g(dialogComposer, materialized, J0.g_2.a_2.c_4)
                    val cornerRadius = Dimens.sheetCornerRadius
                    // Both arguments of M.g_2.d are the same radius.
                    val shape = M.g_2.d(cornerRadius, cornerRadius)
                    // Each run of this lambda builds a fresh AssigningDriverContent from every
                    // dialog argument, including callAvailable, which that class uses to drop the
                    // call handler.
                    S.Q3_2.a(companion, shape, 0L, 0L, null, 0.0f,
                        f0.c_2.c(-1508940844, AssigningDriverContent(bookingId, bookingDetails, paymentDetails, feeExplanations, onCancelClick, callAvailable, onCallDriverClick, onDismiss), dialogComposer), dialogComposer, 1572870,
                        60)
                    dialogComposer.H()
                }
                Unit
            }, impl), impl, ((i9 shr 21) and 14) or 0x1b0, 0)
        }
        val scope = impl.V()
        if (scope != null) {
            scope.d = { nextComposer: X.l_2, _: Int ->
                AssigningDriverDialog(bookingId, bookingDetails, paymentDetails, feeExplanations, onCancelClick, callAvailable, onCallDriverClick, onDismiss, nextComposer, changed or 1)
            }
        }
    }

    @JvmStatic
    fun AssigningDriverDialogActions(
        modifier: Modifier?,
        onCancelClick: () -> Unit,
        onCallDriverClick: (() -> Unit)?,
        composer: X.l_2,
        changed: Int
    ) {
        val impl = composer.q(524646602)
        // The modifier slot is forced to 6, so modifier is never compared. Under the mask 147
        // (2+16+128 plus bit 0) that slot contributes only 2, so the check depends on the two
        // callbacks and bit 0.
        val i2 = changed or 6
        val i3 = if ((changed and 48) == 0) i2 or (if (impl.l(onCancelClick)) 32 else 16) else i2
        val i4 = if ((changed and 384) == 0) i3 or (if (impl.l(onCallDriverClick)) 256 else 128) else i3
        val resolvedModifier: Modifier?
        if ((i4 and 147) == 146 && impl.t()) {
            impl.w()
            resolvedModifier = modifier
        } else {
            // The list is always laid out with Modifier. The modifier argument is only kept, on
            // the w() branch, for the restart lambda.
            resolvedModifier = Modifier
            // Rows are added in order, cancel first and call second, so a null onCallDriverClick
            // leaves exactly one row.
            val resId = arrayListOf<OptionCellModel>()

            val string: String = F.i0_2.k(2131952498, impl)
            val cancelBadge = BadgeModel(false, null, null, 7)
            resId.add(OptionCellModel(2131165475, string, cancelBadge, onCancelClick))

            impl.J(398381269)
            if (onCallDriverClick != null) {
                val string2 = F.i0_2.k(2131952502, impl)
                val callBadge = BadgeModel(false, null, null, 7)
                resId.add(OptionCellModel(2131165506, string2, callBadge, onCallDriverClick))
            }
            impl.T(false)
            // Only the modifier slot is forwarded; 0x180 puts 6 in the third slot for the constant
            // true argument.
            PaymentDetailsComponents.OptionCellList(resolvedModifier, resId, true, impl, (i4 and 14) or 0x180, 0)
        }
        val scope = impl.V()
        if (scope != null) {
            scope.d = { nextComposer: X.l_2, _: Int ->
                AssigningDriverDialogActions(resolvedModifier, onCancelClick, onCallDriverClick, nextComposer, changed or 1)
            }
        }
    }

    @JvmStatic
    fun BookingDetailsSection(
        modifier: Modifier,
        title: String?,
        bookingDetails: BookingDetailsModel?,
        paymentDetails: List<PaymentDetailModel>?,
        feeExplanations: List<FeeMessage>?,
        composer: X.l_2,
        changed: Int
    ) {
        val impl = composer.q(1803866311)
        val i2 = if ((changed and 6) == 0) (if (impl.I(modifier)) 4 else 2) or changed else changed
        val i3 = if ((changed and 48) == 0) i2 or (if (impl.I(title)) 32 else 16) else i2
        val i4 = if ((changed and 384) == 0) i3 or (if (impl.l(bookingDetails)) 256 else 128) else i3
        val i5 = if ((changed and 3072) == 0) i4 or (if (impl.l(paymentDetails)) 2048 else 1024) else i4
        val i6 = if ((changed and 24576) == 0) i5 or (if (impl.l(feeExplanations)) 16384 else 8192) else i5
        // 9362 is 2+16+128+1024+8192, the lower codes of the five slots.
        if ((i6 and 9363) == 9362 && impl.t()) {
            impl.w()
        } else {
            val companion = Modifier

            // Scrollable column
            val scrollModifier = A.I0_2.c(modifier, A.I0_2.b(impl))
            val measurePolicy = F.q_2.a(F.d_2.c, k0.b_2.a_2.m, impl, 0)
            val i7 = impl.P
            val localMap = impl.P()
            val materialized = androidx.compose.ui.c_2.c(impl, scrollModifier)
            val constructor = J0.g_2.a_2.b_6
            impl.s()
            if (impl.O) {
                impl.K(constructor)
            } else {
                impl.z()
            }
            N6.a_2.g(impl, measurePolicy, J0.g_2.a_2.e)
            N6.a_2.g(impl, localMap, J0.g_2.a_2.d_4)
            val setKeyHash = J0.g_2.a_2.f
            if (impl.O || impl.f() != i7) {
                S.m_2.c(i7, impl, i7, setKeyHash)
            }
            N6.a_2.g(impl, materialized, J0.g_2.a_2.c_4)

            impl.J(-409021782)
            // The title block runs only for a non-null title. Called from AssigningDriverBody, the
            // title is the bookingId, so a null booking id leaves just the spacer above the
            // details.
            if (title != null) {
                 impl.J(71937340)
                 TypographyStyles.instance
                 impl.T(false)

                 val textStyle = TypographyStyles.styles.heading2
                 impl.J(-442445211)
                 val colorScheme = impl.k(t0_2.a_5) as s0_2
                 impl.T(false)
                 val titleColor = colorScheme.d()
                 // The title's slot moves from bits 4-6 to bits 1-3, the first slot of S.L4_2.b.
                 S.L4_2.b(title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, impl, (i6 shr 3) and 14, 0, 65530)
            }
            impl.T(false)

            F.i0_2.c(impl, androidx.compose.foundation.layout.g_2.e(companion, Dimens.sectionSpacing))

            impl.J(-409012026)
            // Payment details render only when bookingDetails is non-null; paymentDetails and
            // feeExplanations may still be null and are passed through as they are.
            if (bookingDetails != null) {
                // Shifting by 3 and masking with 0x1f80 moves paymentDetails and feeExplanations
                // from bits 10-15 to bits 7-12. The bookingDetails slot is dropped, so
                // PaymentDetails compares bookingDetails itself.
                PaymentContent.PaymentDetails(null, bookingDetails, paymentDetails, feeExplanations, false, false, null, impl, (i6 shr 3) and 0x1f80, 113)
            }
            impl.T(false)
            impl.T(true)
        }
        val scope = impl.V()
        if (scope != null) {
            scope.d = { nextComposer: X.l_2, _: Int ->
                BookingDetailsSection(modifier, title, bookingDetails, paymentDetails, feeExplanations, nextComposer, changed or 1)
            }
        }
    }
}
