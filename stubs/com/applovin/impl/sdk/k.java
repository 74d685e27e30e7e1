// Stand-in for the AppLovin SDK (it cannot be had here): own code written from the app's calls, no
// network. The SDK instance, under its compiled name.
package com.applovin.impl.sdk;

public class k {
}
