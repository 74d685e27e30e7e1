package app.ads

/** Where a clean-up flow started, under the name some files import. */
typealias EndFlowSource = flow.EndFlowSource
