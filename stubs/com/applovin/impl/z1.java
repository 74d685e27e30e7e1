// Stand-in for the AppLovin SDK (it cannot be had here): own code written from the app's calls, no
// network. Handles the server's answer to an ad request; the stand-in never has one.
package com.applovin.impl;

import org.json.JSONObject;

public class z1 {
    public static void a(z1 loader, String response, y1 ad, JSONObject serverResponse) {
    }
}
