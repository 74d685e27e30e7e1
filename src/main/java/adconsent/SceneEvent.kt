package adconsent

/** The same event groups, imported under this name by CommonUtils. */
typealias SceneEvent = app.ads.EventGroup
