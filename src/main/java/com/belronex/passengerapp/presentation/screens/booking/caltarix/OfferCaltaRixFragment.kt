/*
 * Pairs the CaltaRix fragment base with its default view model class and adds nothing else.
 */
package com.belronex.passengerapp.presentation.screens.booking.caltarix

import app.caltarix.ui.BaseCaltaRixFragment
import app.caltarix.ui.DefaultCaltaRixViewModel

class OfferCaltaRixFragment : BaseCaltaRixFragment<DefaultCaltaRixViewModel>(
    DefaultCaltaRixViewModel::class.java
)
