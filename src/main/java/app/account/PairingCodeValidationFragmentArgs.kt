/*
 * Carries the pairing code step's two navigation arguments through a Bundle: toBundle writes them
 * under fixed keys, and fromBundle reads the same keys back.
 */
package app.account

import android.os.Bundle
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.pairing.DomainPairingInfo

/** The pairing code step's arguments: the trip chosen and the pairing intent the server created for it. */
data class PairingCodeValidationFragmentArgs(val pairingInfo: DomainPairingInfo, val pairingIntentId: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putSerializable("pairingInfo", pairingInfo)
        putString("pairingIntentId", pairingIntentId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PairingCodeValidationFragmentArgs {
            bundle.classLoader = PairingCodeValidationFragmentArgs::class.java.classLoader
            // A missing pairingIntentId throws in requireNotNull, and a missing pairingInfo fails
            // the cast, so the bundle must hold both keys.
            @Suppress("DEPRECATION")
            return PairingCodeValidationFragmentArgs(
                bundle.getSerializable("pairingInfo") as DomainPairingInfo,
                requireNotNull(bundle.getString("pairingIntentId")),
            )
        }
    }
}
