// Stand-in for the AppLovin SDK (it cannot be had here): own code written from the app's calls, no
// network. A consent form, under its compiled name.
package com.applovin.impl;

public class g0_2 {
}
