package shortvideo

/** The short-video feed page under the name some files import. */
typealias ShortVideoPage = app.shortvideo.ShortVideoPage
