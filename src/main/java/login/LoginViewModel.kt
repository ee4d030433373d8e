package login

import D0.T_2
import Qb.AddressLookupCallback
import Qb.StringCallback
import Qb.StartAction
import android.app.Application
import androidx.lifecycle.Q_2
import androidx.lifecycle.viewModelScope
import ui.dialog.C_2
import ui.dialog.Z_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoginViewModel(
    application: Application,
    val authRepository: X9.b_2,
    val navigator: AddressLookupCallback,
    val sessionProvider: J9.a_2,
    val analytics: io.sentry.android.replay.util.g_2,
    val deprecationHandler: StringCallback,
    val appConfig: StartAction
) : Wb.c_2(application) {
    val errorMessage = Q_2<String>()

    override fun onStarted() {
        val formatArgs = arrayOf(De.c_2.i(this, 2131951679))
        this.errorMessage.postValue(De.c_2.f(this, 2131952986, formatArgs))
        val sessionState = this.sessionProvider.a()
        if (sessionState is yb.b_2.b_3) {
            when (val data = sessionState.a) {
                is Y6.c_2.f_2 -> {
                    eb.e_2.a_2.f(T_2.d(this), 12, false, "Login session expired", null)
                    i.postValue(
                        f6.c_2(
                            Z_2(
                                ShowSessionExpired(this),
                                ShowDeprecation(this)
                            )
                        )
                    )
                }
                is Y6.c_2.d_2 -> {
                    eb.e_2.a_2.f(T_2.d(this), 12, false, "Deprecation notice", null)
                    this.deprecationHandler.j(data.d)
                }
                Y6.c_2.a_2, is Y6.c_2.b_2, is Y6.c_2.c_3, is Y6.c_2.e_2, is Y6.c_2.h_2, is Y6.c_2.g_2 -> {}
            }
        } else {
            this.requestLogin()
        }
    }

    override fun onStopped() {
        Wb.d_2.b(this, analytics, k6.c_2.e)
        this.n(0)
    }

    fun requestLogin() {
        viewModelScope.launch(Dispatchers.IO) {
            // Short pause before the login request is sent.
            delay(1000L)
            val result = authRepository.a.c(Z7.a_2(listOf("offline", "openid"))) as Z7.b_2
            if (result !is Z7.b_2.f_2) {
                n(0)
                i.postValue(f6.c_2(C_2(null, 3)))
            }
        }
    }
}
