package com.belronex.core.data.model.usersettings

import com.belronex.core.data.model.monetary.MonetaryAmountBase

/** The user's settings as the API server keeps them: the default tip. */
data class UserSettings(
    val defaultTipValue: Double? = null,
    val defaultTipBase: MonetaryAmountBase? = null
)
