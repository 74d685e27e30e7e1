package mediation

/** The base of every network adapter and full-screen wrapper the AdMob callbacks are routed to. */
abstract class MediationAd
