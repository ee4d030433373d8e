/*
 * Fragment base for the notes dialog. It builds the Hilt component for the fragment and injects
 * the fragment into it when it attaches.
 */
package lanrenex

import android.content.Context
import app.dialog2.BaseFragment
import app.dialog2.BaseViewModel
import com.belronex.passengerapp.presentation.screens.booking.lanrenex.NotesDialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/** The notes dialog's base: the composition root hands it its view model (Hilt's way), shown in the dialog theme. */
abstract class BaseLanreNexDialogFragment<T : BaseViewModel>(viewModelClass: Class<T>) :
    BaseFragment<T>(viewModelClass), GeneratedComponentManager<Any> {

    /**
     * Lazy, so the component manager is created on first use, which is in onAttach.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    val dialogTheme: Int get() = themeResId

    /**
     * The fragment is injected after super.onAttach. The casts throw if the component doesn't
     * implement NotesDialogInjector or if the fragment isn't a NotesDialogFragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as NotesDialogInjector).inject(this as NotesDialogFragment)
    }
}

interface NotesDialogInjector {
    fun inject(fragment: NotesDialogFragment)
}
