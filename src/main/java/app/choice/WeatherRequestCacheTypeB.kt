/*
 * Gson type token for reading the cached request list as an ArrayList of AtmosphereRequest.
 */
package app.choice

import app.api.model.AtmosphereRequest

internal class WeatherRequestCacheTypeB : com.google.gson.reflect.TypeToken<ArrayList<AtmosphereRequest>>()
