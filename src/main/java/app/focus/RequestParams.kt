package app.focus

/** The empty request bodies under the name some files import. */
typealias RequestParams = request.RequestParams
