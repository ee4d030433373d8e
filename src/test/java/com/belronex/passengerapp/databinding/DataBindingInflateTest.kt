package com.belronex.passengerapp.databinding

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentFactory
import app.databinding.BaseConstraintSlotBinding
import app.databinding.ConstraintSlotBinding
import app.databinding.ImageTextBinding
import app.databinding.MapScreenBinding
import com.belronex.passengerapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Data binding as the activities use it: DataBindingUtil.inflate finds the app's mapper and binds the layout. */
@RunWith(RobolectricTestRunner::class)
class DataBindingInflateTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().apply {
        // The layouts' NavHostFragments open their graphs' start screens, which are either not in the build
        // yet or injected by the app's own activities: those stand as empty fragments here, so that the
        // binding itself is what is tested.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.startsWith("androidx.")) super.instantiate(classLoader, className) else Fragment()
        }
    }

    @Test
    fun onboardingSlotInflatesAndBindsItsLayout() {
        // as OnboardingActivity.onCreate does
        val binding: BaseConstraintSlotBinding = DataBindingUtil.inflate(
            activity.layoutInflater, R.layout.base_constraint_slot, null, false
        )
        assertTrue(binding.hasPendingBindings())
        binding.lifecycleOwner = activity // started: the pending bindings run now
        assertFalse(binding.hasPendingBindings())
        activity.setContentView(binding.root)

        assertTrue(binding is ConstraintSlotBinding)
        val root = binding.root as ConstraintLayout
        assertSame(binding, root.getTag(R.id.dataBinding))
        assertNull(root.tag) // the binding took the "layout/activity_onboarding_0" tag off
        assertTrue(root.getChildAt(0) is FragmentContainerView)
        assertEquals(R.id.onboardingNavHost, root.getChildAt(0).id)
        assertSame(activity, binding.lifecycleOwner)
    }

    @Test
    fun bindingFieldsAreTheLayoutsViews() {
        // views found by their binding_N tags, inflated into a parent
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        val empty: ImageTextBinding = DataBindingUtil.inflate(activity.layoutInflater, R.layout.layout_empty, parent, true)
        val emptyRoot = parent.getChildAt(0) as ConstraintLayout
        assertSame(emptyRoot, empty.root)
        assertSame(emptyRoot, empty.rootLayout)
        assertSame(emptyRoot.getChildAt(0) as ImageView, empty.image)
        assertSame(emptyRoot.getChildAt(1) as TextView, empty.title)
        // the pending bindings run on the next frame: with nothing to show, the empty state is hidden
        assertEquals(View.VISIBLE, emptyRoot.visibility)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, emptyRoot.visibility)

        // views found by their ids
        val booking: MapScreenBinding = DataBindingUtil.inflate(activity.layoutInflater, R.layout.activity_booking, null, false)
        val root = booking.root
        assertSame(root, booking.coordinator)
        assertSame(root.findViewById<View>(R.id.content_root), booking.consumerMap)
        assertSame(root.findViewById<View>(R.id.map_container), booking.contentRoot)
        assertSame(root.findViewById<View>(R.id.compose_top), booking.composeBanner)
        assertSame(root.findViewById<View>(R.id.bottom_sheet), booking.bottomSheet)
        assertSame(root.findViewById<View>(R.id.workflow_container), booking.actionRow)
    }
}
