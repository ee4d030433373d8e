/*
 * Builds the name-entry onboarding screen in three layers. OnboardingNameScreen reads the view
 * model's state flow and loading LiveData, wraps each view-model action in a remembered handler,
 * and passes plain values down. OnboardingNameContent places a fixed note and the form into
 * OnboardingScreen. OnboardingNameScreenBottom draws the first name, last name and email fields
 * and the continue button. Values flow down as parameters and user input flows back up through the
 * passed callbacks, so these composables keep no form values of their own.
 */
package app.onboarding.name

import app.ui.booking.OnboardingScreen
import app.ui.components.OutlinedTextField
import app.ui.components.PrimaryButton
import ui.model.PrimaryButtonModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

@Composable
internal fun OnboardingNameScreen(
    viewModel: OnboardingNameViewModel,
) {
    run {
        // Collecting the flow makes every uiState update recompose this function, and each field
        // below is read from that same snapshot cast to OnboardingNameState.
        val baseTheme = viewModel.uiState.collectAsState()
        val currentState = viewModel.isRefreshingLive.observeAsState()
        val firstNameValue = (baseTheme.value as OnboardingNameState).firstName
        // The handler is remembered with viewModel as its key, so the same object is passed on
        // every recomposition and is replaced only if a different view model arrives. A fresh
        // instance each time would make the callback parameter look changed.
        var currentValue: Any = remember(viewModel) {
            FirstNameChangeHandler(viewModel)
        }
        val expResult = currentValue as (String) -> Unit
        val handleChanged = (baseTheme.value as OnboardingNameState).lastName
        var lastNameHandler: Any = remember(viewModel) {
            LastNameChangeHandler(viewModel)
        }
        val actual = lastNameHandler as (String) -> Unit
        val inputText = (baseTheme.value as OnboardingNameState).email
        val first = (baseTheme.value as OnboardingNameState).emailError
        var emailHandler: Any = remember(viewModel) {
            NicknameChangeHandler(viewModel)
        }
        val second = emailHandler as (String) -> Unit
        val target = (baseTheme.value as OnboardingNameState).isFormValid
        // observeAsState yields null until the LiveData holds a value, so the loading flag starts
        // as false.
        val loadingResult = (currentState.value as Boolean?) ?: false
        // Pressing continue reaches the view model only through this handler, which ScreenBottom
        // wraps again together with the keyboard controller.
        var submitHandler: Any = remember(viewModel) {
            OnboardingNameSubmitAction(viewModel)
        }
        val fourth = submitHandler as () -> Unit
        OnboardingNameContent(
            firstName = firstNameValue,
            lastName = handleChanged,
            email = inputText,
            onContinue = fourth,
            onFirstNameChange = expResult,
            onLastNameChange = actual,
            onEmailChange = second,
            emailError = first,
            isFormValid = target,
            isLoading = loadingResult
        )
    }
}

@Composable
internal fun OnboardingNameContent(
    firstName: String,
    lastName: String,
    email: String,
    onContinue: () -> Unit,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onEmailChange: (String) -> Unit,
    emailError: Boolean,
    isFormValid: Boolean,
    isLoading: Boolean,
) {
    run {
        // The first argument is passed as null, the second is the shared note lambda, and the
        // third is the form, built anew on each call so it always carries the latest values.
        OnboardingScreen(
            null,
            OnboardingNameComposables.screenLambda,
            (
                OnboardingNameBottomLambda(
                    firstName = firstName,
                    lastName = lastName,
                    email = email,
                    emailError = emailError,
                    onFirstNameChange = onFirstNameChange,
                    onLastNameChange = onLastNameChange,
                    onEmailChange = onEmailChange,
                    isFormValid = isFormValid,
                    isLoading = isLoading,
                    onContinue = onContinue
                ) as Any) as @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit, // the (ColumnScope, Composer, Int) form it is compiled to
        )
    }
}

@Composable
internal fun OnboardingNameScreenBottom(
    firstName: String,
    lastName: String,
    email: String,
    onContinue: () -> Unit,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onEmailChange: (String) -> Unit,
    emailError: Boolean,
    isFormValid: Boolean,
    isLoading: Boolean,
) {
    run {
        // The requester is kept across recompositions so the LaunchedEffect below and the first
        // field refer to the same one.
        val lValue = remember { FocusRequester() }
        val currentCompositionLocalReceiver = LocalSoftwareKeyboardController.current
        // The combined action is rebuilt only when onContinue or the keyboard controller changes.
        // The last-name IME action, the email IME action and the button all go through it rather
        // than calling onContinue directly.
        var nextComposer: Any = remember(onContinue, currentCompositionLocalReceiver) {
            ChainedClickAction(onContinue, currentCompositionLocalReceiver)
        }
        val nextValue2 = nextComposer as () -> Unit
        // Moves focus to the first name field when the screen is first shown.
        LaunchedEffect(Unit) { lValue.requestFocus() }

        val modifierCompanion = Modifier
        // The scroll modifier goes on the Column alone; each field's modifier below starts again
        // from the bare Modifier.
        val scrollModifier = modifierCompanion.verticalScroll(rememberScrollState())
        Column(scrollModifier) {

        // The requester ties the launch-time focus to this field, and the test tags here and below
        // give UI tests a fixed handle on each control.
        val parents = modifierCompanion.focusRequester(lValue).fillMaxWidth(
                1.0f
            ).testTag(
            "OnboardingFirstName"
        )
        // This is true only while no submission is loading. It is passed to all three fields so
        // they lock together; for example, isLoading = true gives false for each.
        val handleScrollStopped = !isLoading
        val inputText = stringResource(2131952467)
        val type = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next)
        // The email field passes emailError in the sixth position, but the name fields fix that
        // argument to false, so no error can show on them.
        OutlinedTextField(
            firstName,
            inputText,
            onFirstNameChange,
            parents,
            true,
            false,
            null,
            handleScrollStopped,
            type,
            KeyboardActions.Default,
            VisualTransformation.None,
        )

        val handleScrollDelta = modifierCompanion.fillMaxWidth(1.0f).padding(
                top =
                dimensionResource(2131100473),
            ).testTag(
            "OnboardingLastName"
        )
        val handleScrollDeltaValue = stringResource(2131952468)
        val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next)
        // The action is also keyed on isFormValid, so when the form's validity flips a new action
        // is built that sees the current value and not a stale one.
        var lastNameAction: Any = remember(nextValue2, isFormValid) {
            ImeDoneIfEnabledAction(nextValue2, isFormValid)
        }
        val onLastNameIme = lastNameAction as Function1<Any?, Unit>
        OutlinedTextField(
            lastName,
            handleScrollDeltaValue,
            onLastNameChange,
            handleScrollDelta,
            true,
            false,
            null,
            handleScrollStopped,
            keyboardOptions,
            KeyboardActions(onDone = onLastNameIme),
            VisualTransformation.None,
        )

        val seekbarThumbMainshape = modifierCompanion.fillMaxWidth(1.0f).padding(
                top =
                dimensionResource(2131100473),
            ).testTag(
            "OnboardingEmail"
        )
        val provider = stringResource(2131951652)
        val selectAnimationInsets = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done)
        // This uses the same keys as the last-name action for the same reason, and the email
        // field's onDone goes through it, matching its Done IME action.
        var expResult: Any = remember(nextValue2, isFormValid) {
            ImeNextIfEnabledAction(nextValue2, isFormValid)
        }
        val actual = expResult as Function1<Any?, Unit>
        OutlinedTextField(
            email,
            provider,
            onEmailChange,
            seekbarThumbMainshape,
            true,
            emailError,
            null,
            handleScrollStopped,
            selectAnimationInsets,
            KeyboardActions(onDone = actual),
            VisualTransformation.None,
        )

        val searchBarColors = modifierCompanion.fillMaxWidth(1.0f).padding(
                top =
                dimensionResource(2131100475),
            ).testTag(
            "OnboardingContinueButton"
        )
        val name = stringResource(2131951779)
        var item2: Any = remember(nextValue2) {
            SingleClickAction(nextValue2)
        }
        val info2 = item2 as () -> Unit
        // The button is enabled by isFormValid and shows loading from isLoading; both come
        // straight from the parameters, so the button follows each recomposition.
        PrimaryButton(
            searchBarColors,
            PrimaryButtonModel(
                title = name,
                isLoading = isLoading,
                isEnabled = isFormValid,
                onClick = info2
            ),
        )

        }
    }
}
