// Stand-in for the AppLovin SDK (it cannot be had here): own code written from the app's calls, no
// network. A dialog a full-screen ad may show first.
package com.applovin.impl;

public class h_2 {
}
