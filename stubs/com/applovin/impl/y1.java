// Stand-in for the AppLovin SDK (it cannot be had here): own code written from the app's calls, no
// network. An ad request's result, under its compiled name.
package com.applovin.impl;

public class y1 {
}
