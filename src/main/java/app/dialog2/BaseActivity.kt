/*
 * Base activity that builds one view model of the given class from an injected factory and draws
 * the window under a transparent status bar. It also forwards permission results to a nested
 * fragment. The factory must be assigned before onCreate reads the view model. A permission result
 * goes to the last child fragment of the first fragment in the fragment manager.
 */
package app.dialog2

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di.ViewModelFactory
import app.logging.AppLogger
import theme.isDarkMode
import util.logTag

abstract class BaseActivity<T : BaseViewModel>(
	private val viewModelClass: Class<T>
) : AppCompatActivity() {

	/**
	 * Must be set before the first read of viewModel, which happens in onCreate; otherwise a
	 * lateinit access error is thrown.
	 */
	lateinit var viewModelFactory: ViewModelFactory<T>

	val viewModel: T by lazy {
		ViewModelProvider(viewModelStore, viewModelFactory)[viewModelClass]
	}

	// Handle UI setup and bind observers in onCreate
	override fun onCreate(savedInstanceState: Bundle?) {
		// Runs before super.onCreate, so overrides of computeTheme cannot rely on anything that
		// call sets up.
		computeTheme()
		super.onCreate(savedInstanceState)

		viewModel.bindCommonObservers(this, this)
	}

	// Open function for subclasses to provide a banner anchor view
	open fun bannerAnchor(): View? = null

	open fun bannerParent(): View? = null

	// Handle theme setup
	open fun computeTheme() {
		window.takeIf { it != null }?.run {
			clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
			addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
			// This assignment replaces every earlier visibility flag, so the light status bar flag
			// further down must be OR'd in after it.
			decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
			statusBarColor = Color.TRANSPARENT

			if (!isDarkMode(this@BaseActivity)) {
				decorView.apply {
					systemUiVisibility =
						systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
				}
			}
		}
	}

	// The last child fragment of the first fragment in the support fragment manager
	private val topFragment: Fragment?
		get() = if (supportFragmentManager.fragments.size > 0) {
			(supportFragmentManager.fragments[0] as Fragment?)?.run {
				childFragmentManager.run {
					fragments.lastOrNull()
				}
			}
		} else {
			null
		}

	// Handle permissions result
	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<out String>,
		grantResults: IntArray
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// A request with empty arrays is neither logged nor forwarded. Only the first permission
		// is named in the log, but the fragment receives the full arrays.
		if (permissions.isNotEmpty() && grantResults.isNotEmpty()) {
			val permission = permissions[0]
			AppLogger.info(
				12,
				logTag(this),
				"Granted data $permission by request code $requestCode can be handled."
			)
			val fragment = topFragment
			// The forwarded call returns Unit, so the warning runs only when topFragment is null.
			// That happens when there are no fragments or the first one has no children.
			fragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
				?: AppLogger.warning(
					logTag(this),
					12,
					false,
					"Unable to forward call to fragment for onRequestPermissionsResult. No fragments found in fragment manager.",
					null
				)
		}
	}
}
