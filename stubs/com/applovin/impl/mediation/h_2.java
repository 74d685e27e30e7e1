// Stand-in for the AppLovin SDK (it cannot be had here): own code written from the app's calls, no
// network. The wrapper around one mediated network's adapter.
package com.applovin.impl.mediation;

public class h_2 {
}
