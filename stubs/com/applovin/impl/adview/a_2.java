// Stand-in for the AppLovin SDK (it cannot be had here): own code written from the app's calls, no
// network. An ad view's expanded (full-screen) state, under its compiled name.
package com.applovin.impl.adview;

public class a_2 {
}
