/*
 * Gson type token for reading the cached request list as an ArrayList of AtmosphereRequest.
 */
package app.choice

import app.api.model.AtmosphereRequest

internal class WeatherRequestCacheTypeA : com.google.gson.reflect.TypeToken<ArrayList<AtmosphereRequest>>()
