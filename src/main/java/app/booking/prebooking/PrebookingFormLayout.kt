/*
 * Lays out the prebooking form with its two action buttons beneath it, inside a full-width, padded
 * ConstraintLayout. The buttons are pinned to the layout's bottom, and the form's bottom is linked
 * to the buttons' top, so the form sits directly above them. All form inputs pass unchanged to
 * LegacyFormContent, and the two button models go to FormButtons.
 */
package app.booking.prebooking

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import ui.model.AlertModel
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import app.offers.Selectable
import content.DaysFieldModel
import app.offers.OfferCellModel
import app.theme.Dimens
import app.dialog2.BaseScreenFragment

@Composable
fun PrebookingFormLayout(
    onError: BaseScreenFragment,
    onFormFound: AlertModel,
    offersField: InputFieldModel,
    datesField: List<Selectable>,
    daysField: DaysFieldModel,
    minimumDaysField: OfferCellModel,
    actionDate: String,
    allowedChange: Function1<in BaseScreenFragment, Unit>,
    prepayAction: PrimaryButtonModel,
    arrivalAction: PrimaryButtonModel,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = Dimens.screenPadding,
                top = Dimens.formTopPadding,
                end = Dimens.screenPadding,
                bottom = Dimens.screenPadding,
            ),
    ) {
        val (formRef, buttonsRef) = createRefs()

        LegacyFormContent(
            Modifier.constrainAs(formRef) {
                // Only the bottom edge of the form is linked. No top or side constraints are set
                // for it.
                bottom.linkTo(buttonsRef.top)
            },
            onError,
            onFormFound,
            offersField,
            datesField,
            daysField,
            minimumDaysField,
            actionDate,
            allowedChange,
        )

        // Padding is applied before constrainAs, so the top gap counts toward the buttons'
        // measured size and becomes the space between the form and the buttons.
        FormButtons(
            Modifier
                .padding(top = Dimens.buttonsTopPadding)
                .constrainAs(buttonsRef) {
                    bottom.linkTo(parent.bottom)
                },
            prepayAction,
            arrivalAction,
        )
    }
}
