package login

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import com.belronex.passengerapp.R

/**
 * The login screen: the logo and the message, and a progress indicator while the sign-in's result is
 * taken. The source form of the decompiled LoginScreenKt.kt (which calls library composables with an
 * explicit composer, so the Compose compiler keeps it out of the build).
 */
@Composable
fun LoginScreen(viewModel: LoginViewModel) {
    val isRedirecting by viewModel.isRefreshingLive.observeAsState(false)
    val message by viewModel.errorMessage.observeAsState("")
    ConstraintLayout(Modifier.fillMaxSize()) { // the first commit's form: the banner in the middle, the progress indicator below it
        val (banner, progress) = createRefs()
        Column(Modifier.constrainAs(banner, ConstrainToParent), Arrangement.Center, Alignment.CenterHorizontally) {
            Image(painterResource(R.drawable.logo_login), "")
            Text(message, Modifier.fillMaxWidth(), textAlign = TextAlign.Center, maxLines = 2)
        }
        if (isRedirecting) CircularProgressIndicator(Modifier.constrainAs(progress, ConstrainToAnchor(banner)))
    }
}
