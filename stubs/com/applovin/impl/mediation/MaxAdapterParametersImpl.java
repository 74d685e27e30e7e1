// Stand-in for the AppLovin SDK (it cannot be had here): own code written from the app's calls, no
// network. The parameters a mediated adapter loads an ad with.
package com.applovin.impl.mediation;

public class MaxAdapterParametersImpl {
}
