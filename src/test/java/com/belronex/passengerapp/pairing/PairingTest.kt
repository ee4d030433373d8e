package com.belronex.passengerapp.pairing

import com.belronex.passengerapp.composeNodes
import com.belronex.passengerapp.nodeText
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.account.TokenReader
import app.di.BaseApplication
import com.belronex.passengerapp.presentation.screens.pairing.infoselection.PairingInfoSelectionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.ApiServer
import java.time.Duration
import java.util.Base64

/**
 * Pairing with a street-hail trip, hosted as the booking tabs' navigation hosts the pairing screens (the tabs
 * and their TabDirections are not in the build): the trip found by its reference is chosen, the server issues
 * a code for the pairing intent, a wrong code is refused with the server's message and the code sent pairs.
 */
@RunWith(RobolectricTestRunner::class)
class PairingTest {
    private val server = ApiServer.startForApp()
    private lateinit var activity: AppCompatActivity

    @After
    fun stopServer() = server.stop()

    @Test
    fun theCodeIssuedForTheChosenTripPairsAndAWrongCodeIsRefused() {
        server.addPairingTrip("HAIL-4821", "fleet-1", "Ana Ruiz", "Toyota", "Prius", "12-D-3456")
        server.addPairingTrip("HAIL-7000", "fleet-1", "Bo Lin", "Skoda", "Octavia", "10-G-1")
        val component = ApplicationProvider.getApplicationContext<BaseApplication>().component
        val claims = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"sub":"rider-17"}""".toByteArray())
        component.preferences.putString(TokenReader.ACCESS_TOKEN, "e30.$claims.sig")
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, PairingInfoSelectionFragment()).commitNow()
        settle { "Find the trip" in texts() }

        enter("4821", "Find the trip")
        settle { texts().any { it.startsWith("Toyota Prius") } }
        assertEquals(1, texts().count { it.startsWith("Toyota") || it.startsWith("Skoda") })
        clickable { it.startsWith("Toyota Prius") }.config[SemanticsActions.OnClick].action!!()
        settle { "Ana Ruiz · Toyota · Prius · 12-D-3456" in texts() }
        val intentId = server.pairingIntentIds("rider-17").single()
        val code = server.pairingCode(intentId)!!

        val wrong = if (code == "1234") "4321" else "1234"
        val before = ShadowDialog.getLatestDialog()
        enter(wrong, "Validate the code")
        settle { ShadowDialog.getLatestDialog() !== before }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("The code $wrong is not the one sent for this trip.",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.dismiss()

        enter(code, "Validate the code")
        settle { "Paired with trip HAIL-4821" in texts() }
    }

    /** Types into the screen's field and presses the button, as the user does. */
    private fun enter(text: String, button: String) {
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        settle { nodes().any { text(it) == text } }
        clickable { it == button }.config[SemanticsActions.OnClick].action!!()
    }

    private fun clickable(which: (String) -> Boolean) =
        nodes().first { which(text(it)) && it.config.getOrNull(SemanticsActions.OnClick) != null }

    private fun settle(done: () -> Boolean) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("screen never settled: ${texts()}")
    }

    private fun nodes(): List<SemanticsNode> = composeNodes(activity)

    private fun text(node: SemanticsNode): String = nodeText(node)

    private fun texts(): List<String> = nodes().map { text(it) }.filter { it.isNotEmpty() }
}
