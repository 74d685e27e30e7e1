/*
 * Turns one decoded weather condition into a display label, an icon drawable, a background
 * drawable and a precipitation flag. Gson fills the three fields from JSON, but only the
 * description drives the outputs. Each method hashes "zb" plus the description through HashUtil
 * and looks up the resulting string in its own fixed table of 28 hashes. The four tables list the
 * same hashes, so a new condition must be added to every table, or the methods will disagree about
 * it. Nothing is cached, so each method call and each read of text computes the hash again.
 */
package app.weather

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.web.devbroodyy.max.browser.BaseApplication
import app.hashing.HashUtil
import core.AppContext
import com.web.devbroodyy.max.browser.R

/**
 * Gson builds instances through the implicit no-argument constructor, so any field whose key is
 * missing from the JSON keeps the initial value declared below.
 */
class WeatherCondition {

    /**
     * Filled from the JSON key "id" and stays 0 when that key is absent.
     */
    @SerializedName("id")
    private var conditionId = 0

    /**
     * Filled from the JSON key "main" and stays an empty string when that key is absent.
     */
    @SerializedName("main")
    private var group: String = ""

    /**
     * This is the only input to every lookup below. A description whose hash is not listed in a
     * table takes that table's else branch.
     */
    @SerializedName("description")
    private var description: String = ""

    /**
     * Returns the description as Gson decoded it, without the hashing and resource lookup that
     * getLabel applies to it.
     */
    fun getDescription(): String = description

    /** [getLabel] as a property. */
    val text: String get() = getLabel()

    // Conditions are matched by the hash of the prefixed description.
    fun getLabel(): String {
        val context = BaseApplication.instance
        // Strings are resolved through AppContext, so it must already hold a context when a label
        // is requested.
        val ctx: Context = AppContext.getContext()
        // Entries are compared by string equality and tried in order, and every hash in this table
        // is distinct. The else branch returns weather_condition_24, which is the same label as
        // the 24th entry. An unrecognised description therefore reads exactly like that condition.
        return when (HashUtil.hash("zb$description")) {
            "b0a77e8d741ac2084635a20747eff13e" -> ctx.getString(R.string.weather_condition_01)
            "99621e310e0ec423e17345bd03582b17" -> ctx.getString(R.string.weather_condition_02)
            "59f842acac3f48389fdc88dcb59f31f8" -> ctx.getString(R.string.weather_condition_03)
            "7d7c4ad53e6da971be8e2c4e0dadbb25" -> ctx.getString(R.string.weather_condition_04)
            "9f50f1d57edb921d08eac17e3c1d2d73" -> ctx.getString(R.string.weather_condition_05)
            "09eb0745e71f4ec52ff70bfadf735939" -> ctx.getString(R.string.weather_condition_06)
            "3f019d44cb5b439e5f992396308f700e" -> ctx.getString(R.string.weather_condition_07)
            "a320c6da3e88ac09138abcabf4215be7" -> ctx.getString(R.string.weather_condition_08)
            "f642c1ec642912fa60125fa99e9ed7b0" -> ctx.getString(R.string.weather_condition_09)
            "05563920b15f07d2ae8ffde642f586cc" -> ctx.getString(R.string.weather_condition_10)
            "6d67666ba5b7fa8e7e5743f313663577" -> ctx.getString(R.string.weather_condition_11)
            "3e9dcbb45d5f2bbb9801d85bbaff93df" -> ctx.getString(R.string.weather_condition_12)
            "c68b7e76fed555fade9f3480f66ebe66" -> ctx.getString(R.string.weather_condition_13)
            "38c7df5dee6c9e41a66b6c4900645efa" -> ctx.getString(R.string.weather_condition_14)
            "a69dec3b475a79b7a9b725bd1b5120dc" -> ctx.getString(R.string.weather_condition_15)
            "88661daee55af5ea97b597f2e5ee710e" -> ctx.getString(R.string.weather_condition_16)
            "e91ec3e9bedf36110f683ccd0241cfb9" -> ctx.getString(R.string.weather_condition_17)
            "5a19bbeaebea6c1af825905984efdd41" -> ctx.getString(R.string.weather_condition_18)
            "7c396810cb1e1797fd078762da4b3b28" -> ctx.getString(R.string.weather_condition_19)
            "aec15064a172f4408c693ef17befe666" -> ctx.getString(R.string.weather_condition_20)
            "dae331edecc5e4c4f439e421dae8ad7b" -> ctx.getString(R.string.weather_condition_21)
            "ed256c6b3cff63203dd6ef9b88591902" -> ctx.getString(R.string.weather_condition_22)
            "c55eb6acd42473b9e77ed482264ab06f" -> ctx.getString(R.string.weather_condition_23)
            "020af99a9f1d9f29705c4a3a999874cc" -> ctx.getString(R.string.weather_condition_24)
            "aff5d149f537a1582619bfa4094dbcb8" -> ctx.getString(R.string.weather_condition_25)
            "e4595e49811f7dcf16c9d02201c4817c" -> ctx.getString(R.string.weather_condition_26)
            "a557cbd1049d17eadf912ff27e9c83bb" -> ctx.getString(R.string.weather_condition_27)
            "7ada32451104f5655664eda355e8fd69" -> ctx.getString(R.string.weather_condition_28)

            // Default
            else -> ctx.getString(R.string.weather_condition_24)
        }
    }

    /**
     * Maps the same hashes to icons in the same order as getLabel. isNight changes the result only
     * for the 16th entry, the 24th entry and the default. The default repeats the 24th entry's
     * pair: weather_icon_4ac at night and weather_icon_490 by day. The 6th, 14th and 22nd entries
     * all share weather_icon_4a5, so those conditions cannot be told apart by icon.
     */
    fun getIconResId(isNight: Boolean): Int = when (HashUtil.hash("zb$description")) {
        "b0a77e8d741ac2084635a20747eff13e" -> R.drawable.weather_icon_49c
        "99621e310e0ec423e17345bd03582b17" -> R.drawable.weather_icon_4a7
        "59f842acac3f48389fdc88dcb59f31f8" -> R.drawable.weather_icon_492
        "7d7c4ad53e6da971be8e2c4e0dadbb25" -> R.drawable.weather_icon_4a0
        "9f50f1d57edb921d08eac17e3c1d2d73" -> R.drawable.weather_icon_4aa
        "09eb0745e71f4ec52ff70bfadf735939" -> R.drawable.weather_icon_4a5
        "3f019d44cb5b439e5f992396308f700e" -> R.drawable.weather_icon_495
        "a320c6da3e88ac09138abcabf4215be7" -> R.drawable.weather_icon_493
        "f642c1ec642912fa60125fa99e9ed7b0" -> R.drawable.weather_icon_499
        "05563920b15f07d2ae8ffde642f586cc" -> R.drawable.weather_icon_49f
        "6d67666ba5b7fa8e7e5743f313663577" -> R.drawable.weather_icon_4a9
        "3e9dcbb45d5f2bbb9801d85bbaff93df" -> R.drawable.weather_icon_4a4
        "c68b7e76fed555fade9f3480f66ebe66" -> R.drawable.weather_icon_49d
        "38c7df5dee6c9e41a66b6c4900645efa" -> R.drawable.weather_icon_4a5
        "a69dec3b475a79b7a9b725bd1b5120dc" -> R.drawable.weather_icon_4a6
        "88661daee55af5ea97b597f2e5ee710e" -> if (isNight) R.drawable.weather_icon_491 else R.drawable.weather_icon_49b
        "e91ec3e9bedf36110f683ccd0241cfb9" -> R.drawable.weather_icon_4ab
        "5a19bbeaebea6c1af825905984efdd41" -> R.drawable.weather_icon_4a1
        "7c396810cb1e1797fd078762da4b3b28" -> R.drawable.weather_icon_49e
        "aec15064a172f4408c693ef17befe666" -> R.drawable.weather_icon_497
        "dae331edecc5e4c4f439e421dae8ad7b" -> R.drawable.weather_icon_4a3
        "ed256c6b3cff63203dd6ef9b88591902" -> R.drawable.weather_icon_4a5
        "c55eb6acd42473b9e77ed482264ab06f" -> R.drawable.weather_icon_498
        "020af99a9f1d9f29705c4a3a999874cc" -> if (isNight) R.drawable.weather_icon_4ac else R.drawable.weather_icon_490
        "aff5d149f537a1582619bfa4094dbcb8" -> R.drawable.weather_icon_49a
        "e4595e49811f7dcf16c9d02201c4817c" -> R.drawable.weather_icon_4a8
        "a557cbd1049d17eadf912ff27e9c83bb" -> R.drawable.weather_icon_494
        "7ada32451104f5655664eda355e8fd69" -> R.drawable.weather_icon_496

        // Default
        else -> if (isNight) R.drawable.weather_icon_4ac else R.drawable.weather_icon_490
    }

    /**
     * Follows the same layout as getIconResId but returns background drawables. The 6th, 14th and
     * 22nd entries share weather_bg_58c. Only the 16th entry, the 24th entry and the default
     * consult isNight. The default repeats the 24th entry's pair: weather_bg_593 at night and
     * weather_bg_577 by day.
     */
    fun getBackgroundResId(isNight: Boolean): Int = when (HashUtil.hash("zb$description")) {
        "b0a77e8d741ac2084635a20747eff13e" -> R.drawable.weather_bg_583
        "99621e310e0ec423e17345bd03582b17" -> R.drawable.weather_bg_58e
        "59f842acac3f48389fdc88dcb59f31f8" -> R.drawable.weather_bg_579
        "7d7c4ad53e6da971be8e2c4e0dadbb25" -> R.drawable.weather_bg_587
        "9f50f1d57edb921d08eac17e3c1d2d73" -> R.drawable.weather_bg_591
        "09eb0745e71f4ec52ff70bfadf735939" -> R.drawable.weather_bg_58c
        "3f019d44cb5b439e5f992396308f700e" -> R.drawable.weather_bg_57c
        "a320c6da3e88ac09138abcabf4215be7" -> R.drawable.weather_bg_57a
        "f642c1ec642912fa60125fa99e9ed7b0" -> R.drawable.weather_bg_580
        "05563920b15f07d2ae8ffde642f586cc" -> R.drawable.weather_bg_586
        "6d67666ba5b7fa8e7e5743f313663577" -> R.drawable.weather_bg_590
        "3e9dcbb45d5f2bbb9801d85bbaff93df" -> R.drawable.weather_bg_58b
        "c68b7e76fed555fade9f3480f66ebe66" -> R.drawable.weather_bg_584
        "38c7df5dee6c9e41a66b6c4900645efa" -> R.drawable.weather_bg_58c
        "a69dec3b475a79b7a9b725bd1b5120dc" -> R.drawable.weather_bg_58d
        "88661daee55af5ea97b597f2e5ee710e" -> if (isNight) R.drawable.weather_bg_578 else R.drawable.weather_bg_582
        "e91ec3e9bedf36110f683ccd0241cfb9" -> R.drawable.weather_bg_592
        "5a19bbeaebea6c1af825905984efdd41" -> R.drawable.weather_bg_588
        "7c396810cb1e1797fd078762da4b3b28" -> R.drawable.weather_bg_585
        "aec15064a172f4408c693ef17befe666" -> R.drawable.weather_bg_57e
        "dae331edecc5e4c4f439e421dae8ad7b" -> R.drawable.weather_bg_58a
        "ed256c6b3cff63203dd6ef9b88591902" -> R.drawable.weather_bg_58c
        "c55eb6acd42473b9e77ed482264ab06f" -> R.drawable.weather_bg_57f
        "020af99a9f1d9f29705c4a3a999874cc" -> if (isNight) R.drawable.weather_bg_593 else R.drawable.weather_bg_577
        "aff5d149f537a1582619bfa4094dbcb8" -> R.drawable.weather_bg_581
        "e4595e49811f7dcf16c9d02201c4817c" -> R.drawable.weather_bg_58f
        "a557cbd1049d17eadf912ff27e9c83bb" -> R.drawable.weather_bg_57b
        "7ada32451104f5655664eda355e8fd69" -> R.drawable.weather_bg_57d

        // Default
        else -> if (isNight) R.drawable.weather_bg_593 else R.drawable.weather_bg_577
    }


    /**
     * Returns true for 9 of the 28 hashes. These are the 2nd, 3rd, 5th, 8th, 11th, 12th, 15th,
     * 17th and 26th entries of the other tables. Every other hash returns false, including that of
     * any unrecognised description.
     */
    fun isPrecipitating(): Boolean = when (HashUtil.hash("zb$description")) {
        "99621e310e0ec423e17345bd03582b17",
        "59f842acac3f48389fdc88dcb59f31f8",
        "9f50f1d57edb921d08eac17e3c1d2d73",
        "a320c6da3e88ac09138abcabf4215be7",
        "6d67666ba5b7fa8e7e5743f313663577",
        "3e9dcbb45d5f2bbb9801d85bbaff93df",
        "a69dec3b475a79b7a9b725bd1b5120dc",
        "e91ec3e9bedf36110f683ccd0241cfb9",
        "e4595e49811f7dcf16c9d02201c4817c" -> true

        else -> false
    }
}
