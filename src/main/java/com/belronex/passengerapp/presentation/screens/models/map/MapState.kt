package com.belronex.passengerapp.presentation.screens.models.map

/** The callers name what the booking map shows models.map.MapState: it is [map.MapState]. */
typealias MapState = map.MapState
