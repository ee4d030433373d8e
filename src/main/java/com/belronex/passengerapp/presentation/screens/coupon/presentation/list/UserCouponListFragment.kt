/*
 * Shows a coupon list as a Compose screen inside a fragment, hands its view model to
 * CouponListScreen, and tells the view model when the view is created and on every resume.
 */
package com.belronex.passengerapp.presentation.screens.coupon.presentation.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.coupons.CouponListScreen
import fragments.BaseCouponListFragment
import coupon.list.CouponListReplayViewModel

internal class UserCouponListFragment : BaseCouponListFragment<CouponListReplayViewModel>(
    CouponListReplayViewModel::class.java
) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        // The base class's return value is discarded and only its side effects are kept, because
        // the view that is returned is a new ComposeView.
        super.onCreateView(inflater, container, savedInstanceState)

        return ComposeView(requireContext()).apply {
            setContent {
                CouponListScreen(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onStarted runs once per view creation, and the lifecycle calls it before the first
        // onResume triggers onResumed.
        viewModel.onStarted()
    }
}
