package cancellationreason

import android.content.Context
import app.cancellationreason.BaseInputDialog
import app.cancellationreason.CustomCancellationReasonViewModel
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/** The base of a booking's typed cancellation reason sheet: the composition root hands it its view model (Hilt's way). */
abstract class BaseCustomBottomSheetFragment<T : CustomCancellationReasonViewModel>(viewModelClass: Class<T>) :
    BaseInputDialog<T>(viewModelClass), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as CancellationReasonSheetInjector).inject(this)
    }
}
