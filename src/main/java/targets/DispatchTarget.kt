package targets

/** Where a code is dispatched to (elnovia.DispatchLambda: the first [matches.CodeMatch] that has one wins). */
interface DispatchTarget
