package startup

import app.api.model.HostRule

import typeinfo.TypeHolder

import java.util.ArrayList

/**
 * Subclassing keeps the ArrayList<HostRule> type argument readable at runtime.
 */
class ItemListTypeToken : TypeHolder<ArrayList<HostRule>>()
