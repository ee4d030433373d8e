/*
 * Address search opened from an offer: the base class builds the view, the focusedField navigation
 * argument tells the view model which field to open, and then the binding root is returned.
 */
package com.belronex.passengerapp.presentation.screens.addresssearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import addresssearch.AddressForOfferFragmentArgs
import addresssearch.AddressForOfferFragmentBase
import addresssearch.AddressSearchViewModelFactory

class AddressForOfferFragment : AddressForOfferFragmentBase<AddressSearchViewModelFactory>(AddressSearchViewModelFactory::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view this returns is ignored and binding.root is used instead, so this call must
        // create the binding first.
        super.onCreateView(inflater, container, savedInstanceState)

        val args by navArgs<AddressForOfferFragmentArgs>()
        viewModel.openField(args.focusedField)

        return binding.root
    }
}
