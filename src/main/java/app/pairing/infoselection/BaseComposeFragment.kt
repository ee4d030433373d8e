package app.pairing.infoselection

import android.content.Context
import app.di.BaseApplication
import app.dialog2.BaseScreenFragment
import app.dialog2.BaseViewModel
import sheet.SheetState

/** The pairing screens' base: injected from the composition root, it holds the screen's view model. */
abstract class BaseComposeFragment<T : BaseViewModel>(viewModelClass: Class<T>) : BaseScreenFragment<T>(viewModelClass) {
    open val sheetState: SheetState get() = sizeMode

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity().application as BaseApplication).component.inject(this)
    }
}
