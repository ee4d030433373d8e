package com.belronex.passengerapp.presentation.screens.models.map

/** A map marker's tag: what a tap on the marker runs (app.booking2.MarkerClickListener), if anything. */
class MapMarkerOnClickListener(val clickListener: (() -> Unit)?)
