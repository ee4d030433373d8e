package app.ui.util

import android.content.Context
import fares.Fare
import fares.FareType

/** The label shown under an offer's price: an estimated fare says so. */
fun getFareText(context: Context, fare: Fare?): String = if (fare?.type == FareType.Estimated) "Estimated" else ""
