package com.belronex.passengerapp.presentation.screens.booking.customfields

import app.customfields.CustomFieldDialogBase

/** The custom fields dialog's theme (its base's, as the notes dialog's). */
val CustomFieldDialogBase<*>.dialogTheme: Int get() = themeResId
