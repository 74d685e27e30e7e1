package errors

/** The analysis of a detached camera use case was cancelled, as the analyzer names androidx's exception. */
typealias DetachedException = androidx.core.os.OperationCanceledException
