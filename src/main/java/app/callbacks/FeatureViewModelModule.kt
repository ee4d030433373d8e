package app.callbacks

/** The module that the feature view models' factories (StepFlowFactory, ...) are declared on; it holds nothing. */
class FeatureViewModelModule
