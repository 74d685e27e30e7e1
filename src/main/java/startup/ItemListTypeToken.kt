/*
 * Gson type token so StartupJob can read stored host rules as ArrayList<HostRule>.
 */
package startup

import app.api.model.HostRule

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class ItemListTypeToken : TypeToken<ArrayList<HostRule>>()
