package login

import android.content.Intent
import ui.dialog.C_2
import ui.dialog.e0_2
import ui.dialog.w_2

class RedirectCoroutine(val viewModel: LoginViewModel, val intent: Intent) {
    suspend fun run() {
        val result = viewModel.authRepository.a(intent) as Z7.b_2
        when (result) {
            is Z7.b_2.a_2 -> {
                viewModel.n(2)
                viewModel.navigator.j()
            }
            else -> {
                viewModel.n(0)
                val shouldStart = result is Z7.b_2.h_2
                var handler: w_2? = null

                if (!shouldStart && result !is Z7.b_2.e_2) {
                    if (result is Z7.b_2.g_2) {
                        handler = e0_2(viewModel::requestLogin)
                    } else if (result is Z7.b_2.b_3) {
                        handler = hd.i_2(viewModel::requestLogin)
                    } else if (result is Z7.b_2.c_2) {
                        handler = hd.k(viewModel::requestLogin)
                    } else {
                        handler = C_2(viewModel::requestLogin, 1)
                    }
                }
                if (shouldStart) {
                    viewModel.appConfig.c()
                } else {
                    if (handler != null) {
                        viewModel.i.postValue(f6.c_2(handler))
                    }
                }
            }
        }
    }
}
