package navigation

/** The callers name the flow to an activity FlowDestination. */
typealias FlowDestination = Flow
