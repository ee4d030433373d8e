/*
 * Shows the about screen as a Compose activity: a toolbar with a back icon sits above AboutScreen,
 * which draws from the activity's view model. The column is padded by the status bar and
 * navigation bar insets, so content stays clear of the system bars.
 */
package com.belronex.passengerapp.presentation.screens.about.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.belronex.passengerapp.R
import app.about.AboutScreen
import app.about.AboutViewModel
import about.BaseComposeActivity
import app.ui.model.IconModel
import text.asTextHelper
import app.theme.Dimens
import app.theme.PassengerAppTheme
import ui.model.ToolbarModel
import app.ui.components.Toolbar

class AboutActivity : BaseComposeActivity<AboutViewModel>() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            PassengerAppTheme(false) {
                Column(
                    modifier = Modifier
                        .statusBarsPadding()
                        .navigationBarsPadding()
                ) {
                    // The title is read from the string resource inside composition, so it follows
                    // the current configuration's locale.
                    Toolbar(
                        toolbarModel = ToolbarModel(
                            title = stringResource(R.string.about).asTextHelper(),
                            toolbarNavigationIconModel = IconModel(
                                resourceId = R.drawable.ic_top_bar_back_icon,
                                onClick = {onBackPressedDispatcher.onBackPressed()}
                            )
                        )
                    )

                    // Spacer that sets the fixed gap between the toolbar and the screen content.
                    Spacer(modifier = Modifier.height(Dimens.contentTopSpacing))
                    AboutScreen(viewModel)
                }
            }
        }
    }
}
