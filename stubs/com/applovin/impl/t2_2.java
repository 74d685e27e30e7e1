// Stand-in for the AppLovin SDK (it cannot be had here): own code written from the app's calls, no
// network. A mediated banner ad the SDK loads for a placement.
package com.applovin.impl;

public class t2_2 {
}
