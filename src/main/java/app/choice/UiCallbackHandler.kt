/*
 * Implements one Function1 whose behaviour is fixed by caseIndex at construction, so a single
 * class serves as many small callbacks. Each index casts the argument to the type that case
 * expects, then either returns a computed value or falls through to the shared Unit return. Cases
 * that only cast still throw when given the wrong type. Empty cases simply return Unit. Indices
 * outside 0 to 28 take the else branch, which expects a non-null Boolean.
 */
package app.choice

import android.view.View
import androidx.sqlite.SQLiteStatement
import app.data.AdItem
import app.drama.DramaHistoryItem
import app.drama.DramaTabItem
import app.settings.TabManager
import app.update.UpdateChecker
import app.browser.actions.WebFragment
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.bookmark.vm.BookmarkCreateVM
import com.web.devbroodyy.max.browser.ui.news.TodayHistoryDetailVM

class UiCallbackHandler(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (caseIndex) {
            0 -> {
            }

            1 -> {
                p.toString()
            }

            2 -> {
                p as Boolean
            }

            3 -> {

                return BookmarkCreateVM.handleResult(p as Boolean?)
            }

            4 -> {

                val s = p as String
                // Rejects empty or whitespace-only text and the literal word null in any letter
                // case. For example, "NULL" and "  " give false, while " x " gives true.
                return s.isNotBlank() && !s.equals("null", ignoreCase = true)
            }

            5 -> {

                // True for every AdItem type except 20.
                return (p as AdItem).type != 20

            }

            6 -> {
                val item = p as AdItem
                // True unless the type is 4 or 11. Cases 7 and 8 follow the same pattern: each
                // excludes type 11 plus one other type (26 or 22).
                return item.type != 4 && item.type != 11
            }

            7 -> {

                val item = p as AdItem
                return item.type != 26 && item.type != 11
            }

            8 -> {

                val item = p as AdItem
                return item.type != 22 && item.type != 11
            }

            9 -> {

                val value = p as Int
                // Works on a raw type number instead of an AdItem. It is true only for 11, 26 or
                // 22, the types that cases 6 to 8 exclude besides 4.
                return value == 11 || value == 26 || value == 22
            }

            10 -> {
                p as Boolean
            }

            11 -> {

                val view = p as View
            }

            12 -> {

                val view = p as View
            }

            13 -> {

                val view = p as View
            }

            14 -> {

                val item = p as DramaHistoryItem
                item.title
            }

            15 -> {

                val item = p as DramaHistoryItem
                item.title
            }

            16 -> {

                val recentItem = p as DramaTabItem
                // Asks the item's own owner to select this same item, passing true as the second
                // argument.
                recentItem.owner.select(recentItem, true)
            }

            17 -> {

                val view = p as View
                val currentTabFragment = TabManager.currentFragment
                val targetFragment = WebFragment::class.java
                // Does nothing when the current fragment is already a WebFragment. Otherwise it
                // calls selectOrAddTab with the WebFragment class and a null second argument.
                if (currentTabFragment !is WebFragment) {
                    TabManager.selectOrAddTab(targetFragment, null)
                }
            }

            18 -> {
                p as Boolean
            }

            19 -> {

                val cursor = p as SQLiteStatement
                // Advances the statement by one row and returns whether a row was produced.
                return cursor.step()
            }


            20 -> {

                val cursor = p as SQLiteStatement

                // Steps through every remaining row and collects column 0 as an Int. A statement
                // with no rows gives an empty list. toInt keeps only the low 32 bits of each Long.
                return buildList {
                    while (cursor.step()) {
                        add(cursor.getLong(0).toInt())
                    }
                }
            }

            21 -> {

                val view = p as View
                // Runs an update check with false as its argument; the clicked view is not used.
                UpdateChecker.check(false)
            }

            22 -> {

                val view = p as View
                // Always throws, so this case ends the call with a RuntimeException every time it
                // runs.
                throw RuntimeException("Test Crash")
            }

            23 -> {

                val view = p as View
            }

            24 -> {
            }

            25 -> {
            }

            26 -> {
                p as Boolean?
            }

            27 -> {

                val newsList = p as List<*>?
            }

            28 -> {

                // The nullable cast lets null reach handleList, whose result becomes this case's
                // return value.
                val itemsToLoadAds = p as List<*>?
                return TodayHistoryDetailVM.handleList(itemsToLoadAds)
            }

            else -> {

                // Any index above 28 lands here and only performs the cast, throwing for null or
                // non-Boolean input.
                val isSuccess = p as Boolean
            }
        }
        // Reached by every case that does not return early, including the empty ones.
        return Unit
    }
}
