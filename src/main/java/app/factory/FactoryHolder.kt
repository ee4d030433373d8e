package app.factory

import androidx.lifecycle.ViewModelProvider

/**
 * Holds the view-model factory that a screen's `viewModels { ... }` producer hands out (IxneVikAction's kind 1 returns
 * [factory]).
 */
class FactoryHolder(@JvmField val factory: ViewModelProvider.Factory)
