package onboarding.paymentmethod

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.model.IconModel

/** An icon model's drawable, with its description (a payment method's start and end icons). */
@Composable
fun IconLookup(icon: IconModel) {
    Icon(painterResource(icon.resourceId), icon.contentDescription)
}
