package com.belronex.passengerapp.payments

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import org.robolectric.shadows.ShadowDialog
import androidx.navigation.fragment.NavHostFragment
import com.belronex.passengerapp.signIn
import com.belronex.passengerapp.openFlow
import com.belronex.passengerapp.R
import com.stripe.android.paymentsheet.PaymentSheet
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.di.BaseApplication
import app.flows.OnboardingDestinations
import com.belronex.passengerapp.composeNodes
import com.belronex.passengerapp.nodeText
import com.belronex.passengerapp.presentation.screens.payments.presentation.ManagePaymentMethodsFlowActivity
import com.belronex.passengerapp.presentation.screens.payments.presentation.AddCardFlowActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.ApiServer
import java.time.Duration

/** A signed-in user with cash and a saved card on the server opens the payment methods and picks the card. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsTest {
    private val component = ApplicationProvider.getApplicationContext<BaseApplication>().component
    private lateinit var server: ApiServer
    private lateinit var card: String
    private lateinit var activity: Activity

    @Before
    fun openThePaymentMethods() {
        server = ApiServer.startForApp()
        signIn("user-21")
        server.setSetting("paymentMethodSettings", mapOf("isCreditCardEnabled" to true))
        server.addPaymentMethod("user-21", "cash")
        card = server.addPaymentMethod("user-21", "card", "Visa 4242", provider = "stripe")
        server.addPaymentMethod("user-21", "card", "Amex 0005", provider = "other")

        activity = openFlow(OnboardingDestinations.PAYMENT_METHODS, null, ManagePaymentMethodsFlowActivity::class.java)
        settle { "Visa 4242" in texts() }
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun theServersPaymentMethodsAreListedAndTheTappedOneBecomesCurrent() {
        assertEquals(listOf("Cash", "Visa 4242"), texts().filter { it == "Cash" || it.startsWith("Visa") || it.startsWith("Amex") })
        tap("Visa 4242")
        settle { "Visa 4242 (selected)" in texts() }
        assertEquals(card, component.paymentSelectionStore.getSelectedPaymentMethodId().dataOrNull)
        assertTrue("Cash" in texts())
    }

    @Test
    fun aCardDeletedFromItsActionsIsGoneOnTheServerAndFromTheList() {
        val more = composeNodes(activity)  // the card's more-options icon (cash has none)
            .single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("More options") }
        more.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = composeNodesIn(ShadowDialog.getLatestDialog().window!!.decorView)
        sheet.first { nodeText(it) == "Delete" }.let { node ->
            generateSequence(node) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!.invoke()
        }
        settle({ server.paymentMethods("user-21").toString() }) { server.paymentMethods("user-21").size == 2 }
        settle { "Visa 4242" !in texts() && "Cash" in texts() }
        assertEquals(listOf("cash", "card"), server.paymentMethods("user-21").map { it["paymentMethodType"].asString })
        assertEquals(listOf("Amex 0005"), server.paymentMethods("user-21").mapNotNull { it["displayName"]?.takeIf { n -> !n.isJsonNull }?.asString })
    }

    @Test
    fun theCardActionsOpenedASecondTimeStillDeleteTheCard() {
        val more = { composeNodes(activity).single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("More options") } }
        more().config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().cancel()  // closed without a choice
        shadowOf(Looper.getMainLooper()).idle()
        more().config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        composeNodesIn(ShadowDialog.getLatestDialog().window!!.decorView).first { nodeText(it) == "Delete" }.let { node ->
            generateSequence(node) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!.invoke()
        }
        settle { "Visa 4242" !in texts() && "Cash" in texts() }
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
    }

    /** The card's actions left by back before its delete failed: opened again, they show no error (the failed delete's showed on them). */
    @Test
    fun theCardActionsOpenedAfterTheOnesLeftFailedToDeleteShowNoError() {
        val deleted = java.util.concurrent.CountDownLatch(1).also { server.held["DELETE /v1/payment/methods/$card"] = it }
        server.failing["DELETE /v1/payment/methods/$card"] = 500
        val more = { composeNodes(activity).single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("More options") } }
        more().config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        composeNodesIn(ShadowDialog.getLatestDialog().window!!.decorView).first { nodeText(it) == "Delete" }.let { node ->
            generateSequence(node) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!.invoke()
        }
        ShadowDialog.getLatestDialog().cancel()  // left before the delete answers
        shadowOf(Looper.getMainLooper()).idle()
        deleted.countDown()
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }  // the failure answered, no sheet shown
        more().config[SemanticsActions.OnClick].action!!.invoke()
        settle { ShadowDialog.getShownDialogs().any { it.isShowing } }
        assertEquals(listOf<Any>(), ShadowDialog.getShownDialogs().filter { it.isShowing && it is androidx.appcompat.app.AlertDialog })
    }

    @Test
    fun aNewCardIsDeclinedByDefaultAndSavedOnTheServerWhenTheProcessorAcceptsIt() {
        tap("Add card")
        settle({ dialogTexts().toString() }) { "Card not added" in dialogTexts() }
        assertEquals(3, server.paymentMethods("user-21").size)

        PaymentSheet.succeedNextWith("Mastercard 4444")
        NavHostFragment.findNavController((activity as ManagePaymentMethodsFlowActivity).supportFragmentManager
            .findFragmentById(R.id.managePaymentMethodsNavHost)!!.childFragmentManager.fragments.first()).popBackStack()
        settle { "Add card" in texts() }
        tap("Add card")
        settle { "Card added" in dialogTexts() }
        assertEquals(listOf("Visa 4242", "Amex 0005", "Mastercard 4444"),
            server.paymentMethods("user-21").drop(1).map { it["displayName"].asString })
    }

    @Test
    fun afterARotationAddCardStillOpensTheCardFormAndBackClosesTheList() {
        activity.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        activity = component.activityTracker.getCurrentActivity()!!
        settle { "Add card" in texts() }
        tap("Add card")
        settle({ dialogTexts().toString() }) { "Card not added" in dialogTexts() }
        NavHostFragment.findNavController((activity as ManagePaymentMethodsFlowActivity).supportFragmentManager
            .findFragmentById(R.id.managePaymentMethodsNavHost)!!.childFragmentManager.fragments.first()).popBackStack()
        settle { "Add card" in texts() }
        (activity as ManagePaymentMethodsFlowActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /** The system back on the add-card screen, turned there, goes back to the list; on the add-card flow's, it leaves the flow. */
    @Test
    fun backOnTheAddCardScreenGoesBackToTheListOrLeavesTheAddCardFlow() {
        tap("Add card")
        settle({ dialogTexts().toString() }) { "Card not added" in dialogTexts() }
        activity.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        activity = component.activityTracker.getCurrentActivity()!!
        (activity as ManagePaymentMethodsFlowActivity).onBackPressedDispatcher.onBackPressed()
        settle { "Add card" in texts() && "Cash" in texts() }

        component.startAddCardFlow()
        val flow = org.robolectric.Robolectric.buildActivity(AddCardFlowActivity::class.java, shadowOf(component.application).nextStartedActivity).setup().get()
        activity = flow
        settle({ dialogTexts().toString() }) { "Card not added" in dialogTexts() }
        flow.onBackPressedDispatcher.onBackPressed()
        assertTrue(flow.isFinishing)
    }

    /** Likuma cards enabled by the operator, the payment methods opened and Add a Likuma card tapped. */
    private fun tapAddALikumaCard() {
        server.setSetting("paymentMethodSettings", mapOf("isCreditCardEnabled" to true, "isLikumaCardEnabled" to true))
        com.belronex.passengerapp.processStartedAgain() // the settings read anew
        activity = openFlow(OnboardingDestinations.PAYMENT_METHODS, null, ManagePaymentMethodsFlowActivity::class.java)
        settle { "Add a Likuma card" in texts() }
        tap("Add a Likuma card")
    }

    /** With Likuma cards enabled by the operator, Add a Likuma card opens the add-card sheet (it did nothing). A Likuma card number too short says so in its field, the first commit's card_number_invalid; a card's length clears it, a shorter one shows it again (it said nothing). */
    @Test
    fun aLikumaCardNumberTooShortSaysSoUntilItIsLongEnough() {
        tapAddALikumaCard()
        val invalid = activity.getString(R.string.card_number_invalid)
        fun type(number: String) = composeNodes(activity).first { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString(number))
        settle { texts().any { it.startsWith("Card number") } && composeNodes(activity).any { SemanticsActions.SetText in it.config } }
        type("4242")
        settle { texts().any { invalid in it } }
        type("4242424242424242")
        settle { texts().any { "4242424242424242" in it } && texts().none { invalid in it } }
        type("424242")
        settle { texts().any { invalid in it } }
    }

    /** The list left and brought back twice while its methods are read (the server slow) lists each method once (both reads' methods were listed: each twice). */
    @Test
    fun theListBroughtBackWhileItsMethodsAreReadListsEachMethodOnce() {
        component.flowNavigator.navigate(OnboardingDestinations.PAYMENT_METHODS, null)
        val controller = org.robolectric.Robolectric.buildActivity(ManagePaymentMethodsFlowActivity::class.java, shadowOf(component.application).nextStartedActivity).setup()
        activity = controller.get()
        settle { "Visa 4242" in texts() }
        val first = com.belronex.passengerapp.ReachedLatch()
        server.held["GET /v1/payment/methods"] = first
        controller.pause().stop().restart().start().resume()
        assertTrue(first.reached.await(10, java.util.concurrent.TimeUnit.SECONDS))
        val second = java.util.concurrent.CountDownLatch(1).also { server.held["GET /v1/payment/methods"] = it }
        controller.pause().stop().restart().start().resume()
        first.countDown()
        Thread.sleep(1000)  // the first read answered (the main looper kept still: its spinner would keep it busy)
        second.countDown()
        settle { "Visa 4242" in texts() }
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        assertEquals(listOf("Cash", "Visa 4242"), texts().filter { it == "Cash" || it.startsWith("Visa") })
    }

    /** The card's more options tapped twice before its actions opened (a quick double tap): one actions sheet (two stacked). */
    @Test
    fun theCardsMoreOptionsTappedTwiceOpenOneActionsSheet() {
        composeNodes(activity).single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("More options") }
            .config[SemanticsActions.OnClick].action!!.let { it(); it() }
        settle { ShadowDialog.getShownDialogs().any { it.isShowing } }
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
    }

    /** A card whose name fills its row keeps its more-options icon on the screen (the name took the row and left the icon no width). */
    @Test
    fun aCardWithALongNameKeepsItsMoreOptions() {
        server.addPaymentMethod("user-21", "card", "Corporate card of Belronex International Travel Holdings ".repeat(5) + "4444", provider = "stripe") // wider than the row (a letter is a pixel here)
        activity = openFlow(OnboardingDestinations.PAYMENT_METHODS, null, ManagePaymentMethodsFlowActivity::class.java)
        settle { texts().any { it.endsWith("4444") } }
        val width = composeNodes(activity).first().size.width
        assertEquals(listOf(24, 24), composeNodes(activity).filter { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("More options") }
            .map { it.size.width.takeIf { _ -> it.boundsInRoot.right <= width } })
    }

    /** A registered-domain card is listed as a card: it has a card's more-options icon too. */
    @Test
    fun aRegisteredDomainCardHasItsMoreOptions() {
        server.addPaymentMethod("user-21", "registeredDomain", "Visa 1111", provider = "stripe")
        activity = openFlow(OnboardingDestinations.PAYMENT_METHODS, null, ManagePaymentMethodsFlowActivity::class.java)
        settle { "Visa 1111" in texts() }
        assertEquals(2, composeNodes(activity).count { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("More options") })
    }

    /** A card added, its dialog's button goes back to the list, which shows it; so does a second card added after it. */
    @Test
    fun theCardAddedDialogGoesBackToTheListWhichShowsTheNewCard() {
        for (name in listOf("Mastercard 4444", "Visa 1881")) {
            PaymentSheet.succeedNextWith(name)
            tap("Add card")
            settle({ dialogTexts().toString() }) { "Card added" in dialogTexts() }
            composeNodesIn(ShadowDialog.getLatestDialog().window!!.decorView).first { nodeText(it) == "Cancel" }.let { node ->
                generateSequence(node) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!.invoke()
            }
            settle { name in texts() && "Add card" in texts() }
        }
    }

    /** On an Android 15 device the window is drawn edge-to-edge (the app targets SDK 35): the toolbar's back is below the status bar (it lay under it). */
    @Test
    fun onAnEdgeToEdgeWindowTheBackIsBelowTheStatusBar() {
        val bar = com.belronex.passengerapp.dispatchSystemBars(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val back = composeNodes(activity).first { it.config.getOrNull(SemanticsProperties.TestTag) == "toolbarNavigationIcon" }
        assertTrue("back at ${back.positionInWindow.y}", back.positionInWindow.y >= bar / 2)
    }

    private fun dialogTexts() = ShadowDialog.getLatestDialog()?.window?.decorView
        ?.let { runCatching { composeNodesIn(it) }.getOrNull() }.orEmpty().map(::nodeText)

    private fun texts() = composeNodes(activity).map(::nodeText)

    private fun composeNodesIn(view: View): List<SemanticsNode> {
        fun find(view: View): ViewRootForTest? = when (view) {
            is ViewRootForTest -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        val root = find(view)!!.semanticsOwner.rootSemanticsNode
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return all(root)
    }

    private fun tap(text: String) {
        val node = composeNodes(activity).first { nodeText(it) == text }
        generateSequence(node) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!.invoke()
    }

    private fun settle(until: () -> Boolean) = settle({ texts().toString() }, until)

    private fun settle(what: () -> String, until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(what(), until())
    }
}
