package app.onboarding.name

import app.ui.booking.OnboardingScreen
import app.ui.components.OutlinedTextField
import app.ui.components.PrimaryButton
import ui.model.PrimaryButtonModel

internal fun OnboardingNameScreen(
    viewModel: OnboardingNameViewModel,
    composerLocal: X.l_2,
    changed: Int,
) {
    var dirty = changed
    val scopeDelegate = composerLocal.q(-1242486060)
    if (changed and 0x6 == 0) {
        dirty = changed or (if (scopeDelegate.l(viewModel)) 4 else 2)
    }
    if (dirty and 0x3 != 2 || !scopeDelegate.t()) {
        val baseTheme = X.u1_2.a(viewModel.uiState, scopeDelegate)
        val currentState = g0.d_2.a(viewModel.isRefreshingLive, scopeDelegate, 0)
        val firstNameValue = (baseTheme.value as OnboardingNameState).firstName
        scopeDelegate.J(-782403781)
        val recreateFirstName = scopeDelegate.l(viewModel)
        var currentValue = scopeDelegate.f()
        val availableConfig = X.l_2.a_2.a
        if (recreateFirstName || currentValue == availableConfig) {
            currentValue = FirstNameChangeHandler(viewModel)
            scopeDelegate.B(currentValue)
        }
        val expResult = currentValue as (String) -> Unit
        scopeDelegate.T(false)
        val handleChanged = (baseTheme.value as OnboardingNameState).lastName
        scopeDelegate.J(-782400582)
        val recreateLastName = scopeDelegate.l(viewModel)
        var lastNameHandler = scopeDelegate.f()
        if (recreateLastName || lastNameHandler == availableConfig) {
            lastNameHandler = LastNameChangeHandler(viewModel)
            scopeDelegate.B(lastNameHandler)
        }
        val actual = lastNameHandler as (String) -> Unit
        scopeDelegate.T(false)
        val inputText = (baseTheme.value as OnboardingNameState).email
        val first = (baseTheme.value as OnboardingNameState).emailError
        scopeDelegate.J(-782396457)
        val recreateEmail = scopeDelegate.l(viewModel)
        var emailHandler = scopeDelegate.f()
        if (recreateEmail || emailHandler == availableConfig) {
            emailHandler = NicknameChangeHandler(viewModel)
            scopeDelegate.B(emailHandler)
        }
        val second = emailHandler as (String) -> Unit
        scopeDelegate.T(false)
        val target = (baseTheme.value as OnboardingNameState).isFormValid
        val loadingResult = (currentState.value as Boolean?) ?: false
        scopeDelegate.J(-782391024)
        val recreateSubmit = scopeDelegate.l(viewModel)
        var submitHandler = scopeDelegate.f()
        if (recreateSubmit || submitHandler == availableConfig) {
            submitHandler = OnboardingNameSubmitAction(viewModel)
            scopeDelegate.B(submitHandler)
        }
        val fourth = submitHandler as () -> Unit
        scopeDelegate.T(false)
        OnboardingNameContent(
            id1 = 0,
            composerLocal = scopeDelegate,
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
    } else {
        scopeDelegate.w()
    }
    val res = scopeDelegate.V()
    if (res != null) {
        res.d = OnboardingNameScreenWrapper(viewModel, changed)
    }
}

internal fun OnboardingNameContent(
    id1: Int,
    composerLocal: X.l_2,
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
    // Collects which parameters changed since the previous composition.
    var dirty = id1
    val composerImpl = composerLocal.q(962099652)
    if (id1 and 0x6 == 0) {
        dirty = id1 or (if (composerImpl.I(firstName)) 4 else 2)
    }
    if (id1 and 0x30 == 0) {
        dirty =
            dirty or (if (composerImpl.l(onFirstNameChange)) 32 else 16)
    }
    if (id1 and 0x180 == 0) {
        dirty = dirty or (if (composerImpl.I(lastName)) 256 else 128)
    }
    if (id1 and 0xc00 == 0) {
        dirty =
            dirty or (if (composerImpl.l(onLastNameChange)) 2048 else 1024)
    }
    if (id1 and 0x6000 == 0) {
        dirty = dirty or (if (composerImpl.I(email)) 16384 else 8192)
    }
    if (id1 and 0x30000 == 0) {
        dirty = dirty or (if (composerImpl.c(emailError)) 131072 else 65536)
    }
    if (id1 and 0x180000 == 0) {
        dirty =
            dirty or (if (composerImpl.l(onEmailChange)) 1048576 else 524288)
    }
    if (id1 and 0xc00000 == 0) {
        dirty = dirty or (if (composerImpl.c(isFormValid)) 8388608 else 4194304)
    }
    if (id1 and 0x6000000 == 0) {
        dirty = dirty or (if (composerImpl.c(isLoading)) 67108864 else 33554432)
    }
    if (id1 and 0x30000000 == 0) {
        dirty =
            dirty or (if (composerImpl.l(onContinue)) 536870912 else 268435456)
    }
    if (dirty and 0x12492493 != 306783378 || !composerImpl.t()) {
        OnboardingScreen(
            null,
            OnboardingNameComposables.screenLambda,
            f0.c_2.c(
                -1304888246,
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
                ),
                composerImpl
            ),
            composerImpl,
            432
        )
    } else {
        composerImpl.w()
    }
    val res = composerImpl.V()
    if (res != null) {
        res.d = OnboardingNameFieldsContent(
            id1,
            firstName,
            lastName,
            email,
            onContinue,
            onFirstNameChange,
            onLastNameChange,
            onEmailChange,
            emailError,
            isFormValid,
            isLoading
        )
    }
}

internal fun OnboardingNameScreenBottom(
    id1: Int,
    composerLocal: X.l_2,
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
    // Collects which parameters changed since the previous composition.
    var dirty = id1
    val composerImpl = composerLocal.q(-1005173229)
    if (id1 and 0x6 == 0) {
        dirty = id1 or (if (composerImpl.I(firstName)) 4 else 2)
    }
    if (id1 and 0x30 == 0) {
        dirty = dirty or (if (composerImpl.I(lastName)) 32 else 16)
    }
    if (id1 and 0x180 == 0) {
        dirty = dirty or (if (composerImpl.I(email)) 256 else 128)
    }
    if (id1 and 0xc00 == 0) {
        dirty = dirty or (if (composerImpl.c(emailError)) 2048 else 1024)
    }
    if (id1 and 0x6000 == 0) {
        dirty =
            dirty or (if (composerImpl.l(onFirstNameChange)) 16384 else 8192)
    }
    if (id1 and 0x30000 == 0) {
        dirty =
            dirty or (if (composerImpl.l(onLastNameChange)) 131072 else 65536)
    }
    if (id1 and 0x180000 == 0) {
        dirty =
            dirty or (if (composerImpl.l(onEmailChange)) 1048576 else 524288)
    }
    if (id1 and 0xc00000 == 0) {
        dirty = dirty or (if (composerImpl.c(isFormValid)) 8388608 else 4194304)
    }
    if (id1 and 0x6000000 == 0) {
        dirty = dirty or (if (composerImpl.c(isLoading)) 67108864 else 33554432)
    }
    if (id1 and 0x30000000 == 0) {
        dirty =
            dirty or (if (composerImpl.l(onContinue)) 536870912 else 268435456)
    }
    if (dirty and 0x12492493 != 306783378 || !composerImpl.t()) {
        composerImpl.J(-1708531648)
        val rememberedFocus = composerImpl.f()
        val composerEmpty = X.l_2.a_2.a
        val lValue = (if (rememberedFocus == composerEmpty) N.B_2.b(composerImpl) else rememberedFocus) as p0.C_2
        composerImpl.T(false)
        val currentCompositionLocalReceiver = composerImpl.k(K0.J0_2.n_4) as K0.O1_2
        composerImpl.J(-1708527699)
        val isLeading =
            ((dirty and 0x70000000) == 0x20000000) or composerImpl.I(currentCompositionLocalReceiver)
        var nextComposer = composerImpl.f()
        if (isLeading || nextComposer == composerEmpty) {
            nextComposer = ChainedClickAction(onContinue, currentCompositionLocalReceiver)
            composerImpl.B(nextComposer)
        }
        val nextValue2 = nextComposer as () -> Unit
        composerImpl.T(false)
        composerImpl.J(-1708524496)
        var nodeValue = composerImpl.f()
        if (nodeValue == composerEmpty) {
            val requestFocus: suspend Gj.J_2.() -> Unit = { lValue.b() }
            nodeValue = requestFocus
            composerImpl.B(nodeValue)
        }
        val focusEffect = nodeValue as suspend Gj.J_2.() -> Unit
        composerImpl.T(false)
        // Moves focus to the first name field when the screen is first shown.
        X.Y_2.d(composerImpl, Unit, focusEffect)

        val modifierCompanion = androidx.compose.ui.d_2.a_2.b
        val scrollModifier = A.I0_2.c(modifierCompanion, A.I0_2.b(composerImpl))
        val firstItem = F.q_2.a(F.d_2.c, k0.b_2.a_2.m, composerImpl, 0)
        val remember = composerImpl.P
        val nextComposer2 = composerImpl.P()
        val materializedModifier = androidx.compose.ui.c_2.c(composerImpl, scrollModifier)
        val next3 = J0.g_2.a_2.b_6
        composerImpl.s()
        if (composerImpl.O) {
            composerImpl.K(next3)
        } else {
            composerImpl.z()
        }
        N6.a_2.g(composerImpl, firstItem, J0.g_2.a_2.e)
        N6.a_2.g(composerImpl, nextComposer2, J0.g_2.a_2.d_4)
        val resultDef = J0.g_2.a_2.f
        if (composerImpl.O || composerImpl.f() != remember) {
            S.m_2.c(remember, composerImpl, remember, resultDef)
        }
        N6.a_2.g(composerImpl, materializedModifier, J0.g_2.a_2.c_4)

        val parents = androidx.compose.ui.platform.j_2.a(
            androidx.compose.foundation.layout.g_2.d(
                androidx.compose.ui.focus.e_2.a(modifierCompanion, lValue),
                1.0f
            ),
            "OnboardingFirstName"
        )
        val handleScrollStopped = !isLoading
        val inputText = F.i0_2.k(2131952467, composerImpl)
        val type = N.B0_2(0, 1, 6, 113)
        val shiftedDirty = dirty shr 6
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
            null,
            null,
            composerImpl,
            (dirty and 0xe) or 0x6006000 or (shiftedDirty and 0x380),
            0,
            1632
        )

        val handleScrollDelta = androidx.compose.ui.platform.j_2.a(
            androidx.compose.foundation.layout.f_2.j(
                androidx.compose.foundation.layout.g_2.d(modifierCompanion, 1.0f),
                0.0f,
                O0.e_2.b(2131100473, composerImpl),
                0.0f,
                0.0f,
                13
            ),
            "OnboardingLastName"
        )
        val handleScrollDeltaValue = F.i0_2.k(2131952468, composerImpl)
        val keyboardOptions = N.B0_2(0, 1, 6, 113)
        composerImpl.J(1249843427)
        val formValidBits = dirty and 0x1c00000
        val lastNameActionChanged = (formValidBits == 8388608) or composerImpl.I(nextValue2)
        var lastNameAction = composerImpl.f()
        if (lastNameActionChanged || lastNameAction == composerEmpty) {
            lastNameAction = ImeDoneIfEnabledAction(nextValue2, isFormValid)
            composerImpl.B(lastNameAction)
        }
        val onLastNameIme = lastNameAction as Function1<Any?, Unit>
        composerImpl.T(false)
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
            N.A0_2(onLastNameIme, null, null, 62),
            null,
            composerImpl,
            ((dirty shr 3) and 0xe) or 0x6006000 or ((dirty shr 9) and 0x380),
            0,
            1120
        )

        val seekbarThumbMainshape = androidx.compose.ui.platform.j_2.a(
            androidx.compose.foundation.layout.f_2.j(
                androidx.compose.foundation.layout.g_2.d(modifierCompanion, 1.0f),
                0.0f,
                O0.e_2.b(2131100473, composerImpl),
                0.0f,
                0.0f,
                13
            ),
            "OnboardingEmail"
        )
        val provider = F.i0_2.k(2131951652, composerImpl)
        val selectAnimationInsets = N.B0_2(0, 6, 7, 113)
        composerImpl.J(1249873891)
        val formValidChanged = formValidBits == 8388608
        val composerEmpty2 = composerImpl.I(nextValue2) or formValidChanged
        var expResult = composerImpl.f()
        if (composerEmpty2 || expResult == composerEmpty) {
            expResult = ImeNextIfEnabledAction(nextValue2, isFormValid)
            composerImpl.B(expResult)
        }
        val actual = expResult as Function1<Any?, Unit>
        composerImpl.T(false)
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
            N.A0_2(actual, null, null, 62),
            null,
            composerImpl,
            (shiftedDirty and 0xe) or 0x6006000 or ((dirty shr 12) and 0x380) or ((dirty shl 6) and 0x70000),
            0,
            1088
        )

        val searchBarColors = androidx.compose.ui.platform.j_2.a(
            androidx.compose.foundation.layout.f_2.j(
                androidx.compose.foundation.layout.g_2.d(modifierCompanion, 1.0f),
                0.0f,
                O0.e_2.b(2131100475, composerImpl),
                0.0f,
                0.0f,
                13
            ),
            "OnboardingContinueButton"
        )
        val name = F.i0_2.k(2131951779, composerImpl)
        composerImpl.J(1249892370)
        val allItems2 = composerImpl.I(nextValue2)
        var item2 = composerImpl.f()
        if (allItems2 || item2 == composerEmpty) {
            item2 = SingleClickAction(nextValue2)
            composerImpl.B(item2)
        }
        val info2 = item2 as () -> Unit
        composerImpl.T(false)
        PrimaryButton(
            searchBarColors,
            PrimaryButtonModel(
                title = name,
                isLoading = isLoading,
                isEnabled = isFormValid,
                onClick = info2
            ),
            null,
            null,
            false,
            0,
            null,
            null,
            null,
            composerImpl,
            0,
            508
        )

        composerImpl.T(true)
    } else {
        composerImpl.w()
    }
    val res = composerImpl.V()
    if (res != null) {
        res.d = OnboardingNameScreenContent(
            id1,
            firstName,
            lastName,
            email,
            onContinue,
            onFirstNameChange,
            onLastNameChange,
            onEmailChange,
            emailError,
            isFormValid,
            isLoading
        )
    }
}
