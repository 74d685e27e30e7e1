// Stand-in for the AppLovin SDK (it cannot be had here): own code written from the app's calls, no
// network. The SDK's base of full-screen MAX ads; a_3 is the listener its loads report to.
package com.applovin.impl.mediation.ads;

public abstract class a_2 {
    /** Told how a MAX ad load ends. */
    public interface a_3 {
    }
}
