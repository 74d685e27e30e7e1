package adconsent

/** The consent state holder (loaded form, consent information) under the name CommonUtils imports. */
typealias ConsentHost = app.ads.ConsentManager
