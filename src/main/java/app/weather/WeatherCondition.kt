package app.weather

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.web.devbroodyy.max.browser.BaseApplication
import app.hashing.HashUtil
import core.AppContext

/**
 * Gson fills the fields from the "id", "main" and "description" keys. A missing key leaves the
 * default of 0 or an empty string.
 */
class WeatherCondition {

    @SerializedName("id")
    private var conditionId = 0

    @SerializedName("main")
    private var group: String = ""

    @SerializedName("description")
    private var description: String = ""

    /**
     * Returns the description as received, with no lookup.
     */
    fun getDescription(): String = description

    /** [getLabel] as a property. */
    val text: String get() = getLabel()

    // Conditions are matched by the hash of the prefixed description.
    fun getLabel(): String {
        val context = BaseApplication.instance
        val ctx: Context = AppContext.getContext()
        // The key is HashUtil.hash of "zb" followed by the description. getIconResId,
        // getBackgroundResId and isPrecipitating match on the same keys. A new condition needs its
        // key added to each of them, or it falls to the default in any that lack it.
        return when (HashUtil.hash("zb$description")) {
            "b0a77e8d741ac2084635a20747eff13e" -> ctx.getString(2131951964)
            "99621e310e0ec423e17345bd03582b17" -> ctx.getString(2131951988)
            "59f842acac3f48389fdc88dcb59f31f8" -> ctx.getString(2131951961)
            "7d7c4ad53e6da971be8e2c4e0dadbb25" -> ctx.getString(2131951947)
            "9f50f1d57edb921d08eac17e3c1d2d73" -> ctx.getString(2131951966)
            "09eb0745e71f4ec52ff70bfadf735939" -> ctx.getString(2131951945)
            "3f019d44cb5b439e5f992396308f700e" -> ctx.getString(2131951973)
            "a320c6da3e88ac09138abcabf4215be7" -> ctx.getString(2131951986)
            "f642c1ec642912fa60125fa99e9ed7b0" -> ctx.getString(2131951997)
            "05563920b15f07d2ae8ffde642f586cc" -> ctx.getString(2131951984)
            "6d67666ba5b7fa8e7e5743f313663577" -> ctx.getString(2131951977)
            "3e9dcbb45d5f2bbb9801d85bbaff93df" -> ctx.getString(2131951998)
            "c68b7e76fed555fade9f3480f66ebe66" -> ctx.getString(2131951975)
            "38c7df5dee6c9e41a66b6c4900645efa" -> ctx.getString(2131951962)
            "a69dec3b475a79b7a9b725bd1b5120dc" -> ctx.getString(2131951974)
            "88661daee55af5ea97b597f2e5ee710e" -> ctx.getString(2131951979)
            "e91ec3e9bedf36110f683ccd0241cfb9" -> ctx.getString(2131951967)
            "5a19bbeaebea6c1af825905984efdd41" -> ctx.getString(2131951980)
            "7c396810cb1e1797fd078762da4b3b28" -> ctx.getString(2131951965)
            "aec15064a172f4408c693ef17befe666" -> ctx.getString(2131951999)
            "dae331edecc5e4c4f439e421dae8ad7b" -> ctx.getString(2131952004)
            "ed256c6b3cff63203dd6ef9b88591902" -> ctx.getString(2131951995)
            "c55eb6acd42473b9e77ed482264ab06f" -> ctx.getString(2131951978)
            "020af99a9f1d9f29705c4a3a999874cc" -> ctx.getString(2131951946)
            "aff5d149f537a1582619bfa4094dbcb8" -> ctx.getString(2131951968)
            "e4595e49811f7dcf16c9d02201c4817c" -> ctx.getString(2131952000)
            "a557cbd1049d17eadf912ff27e9c83bb" -> ctx.getString(2131951976)
            "7ada32451104f5655664eda355e8fd69" -> ctx.getString(2131951985)

            // Default
            else -> ctx.getString(2131951946)
        }
    }

    /**
     * Only two keys and the default depend on isNight. Every other key gives the same icon by day
     * and by night. The default returns the same ids as key "020af99a…", so an unmatched
     * description shows that icon. Keys "09eb0745…", "38c7df5d…" and "ed256c6b…" share one icon
     * here and also share one background in getBackgroundResId.
     */
    fun getIconResId(isNight: Boolean): Int = when (HashUtil.hash("zb$description")) {
        "b0a77e8d741ac2084635a20747eff13e" -> 2131231900
        "99621e310e0ec423e17345bd03582b17" -> 2131231911
        "59f842acac3f48389fdc88dcb59f31f8" -> 2131231890
        "7d7c4ad53e6da971be8e2c4e0dadbb25" -> 2131231904
        "9f50f1d57edb921d08eac17e3c1d2d73" -> 2131231914
        "09eb0745e71f4ec52ff70bfadf735939" -> 2131231909
        "3f019d44cb5b439e5f992396308f700e" -> 2131231893
        "a320c6da3e88ac09138abcabf4215be7" -> 2131231891
        "f642c1ec642912fa60125fa99e9ed7b0" -> 2131231897
        "05563920b15f07d2ae8ffde642f586cc" -> 2131231903
        "6d67666ba5b7fa8e7e5743f313663577" -> 2131231913
        "3e9dcbb45d5f2bbb9801d85bbaff93df" -> 2131231908
        "c68b7e76fed555fade9f3480f66ebe66" -> 2131231901
        "38c7df5dee6c9e41a66b6c4900645efa" -> 2131231909
        "a69dec3b475a79b7a9b725bd1b5120dc" -> 2131231910
        "88661daee55af5ea97b597f2e5ee710e" -> if (isNight) 2131231889 else 2131231899
        "e91ec3e9bedf36110f683ccd0241cfb9" -> 2131231915
        "5a19bbeaebea6c1af825905984efdd41" -> 2131231905
        "7c396810cb1e1797fd078762da4b3b28" -> 2131231902
        "aec15064a172f4408c693ef17befe666" -> 2131231895
        "dae331edecc5e4c4f439e421dae8ad7b" -> 2131231907
        "ed256c6b3cff63203dd6ef9b88591902" -> 2131231909
        "c55eb6acd42473b9e77ed482264ab06f" -> 2131231896
        "020af99a9f1d9f29705c4a3a999874cc" -> if (isNight) 2131231916 else 2131231888
        "aff5d149f537a1582619bfa4094dbcb8" -> 2131231898
        "e4595e49811f7dcf16c9d02201c4817c" -> 2131231912
        "a557cbd1049d17eadf912ff27e9c83bb" -> 2131231892
        "7ada32451104f5655664eda355e8fd69" -> 2131231894

        // Default
        else -> if (isNight) 2131231916 else 2131231888
    }

    /**
     * Uses the same keys and the same day/night split as getIconResId. The default again equals
     * the "020af99a…" entry, so unmatched descriptions get its background.
     */
    fun getBackgroundResId(isNight: Boolean): Int = when (HashUtil.hash("zb$description")) {
        "b0a77e8d741ac2084635a20747eff13e" -> 2131232131
        "99621e310e0ec423e17345bd03582b17" -> 2131232142
        "59f842acac3f48389fdc88dcb59f31f8" -> 2131232121
        "7d7c4ad53e6da971be8e2c4e0dadbb25" -> 2131232135
        "9f50f1d57edb921d08eac17e3c1d2d73" -> 2131232145
        "09eb0745e71f4ec52ff70bfadf735939" -> 2131232140
        "3f019d44cb5b439e5f992396308f700e" -> 2131232124
        "a320c6da3e88ac09138abcabf4215be7" -> 2131232122
        "f642c1ec642912fa60125fa99e9ed7b0" -> 2131232128
        "05563920b15f07d2ae8ffde642f586cc" -> 2131232134
        "6d67666ba5b7fa8e7e5743f313663577" -> 2131232144
        "3e9dcbb45d5f2bbb9801d85bbaff93df" -> 2131232139
        "c68b7e76fed555fade9f3480f66ebe66" -> 2131232132
        "38c7df5dee6c9e41a66b6c4900645efa" -> 2131232140
        "a69dec3b475a79b7a9b725bd1b5120dc" -> 2131232141
        "88661daee55af5ea97b597f2e5ee710e" -> if (isNight) 2131232120 else 2131232130
        "e91ec3e9bedf36110f683ccd0241cfb9" -> 2131232146
        "5a19bbeaebea6c1af825905984efdd41" -> 2131232136
        "7c396810cb1e1797fd078762da4b3b28" -> 2131232133
        "aec15064a172f4408c693ef17befe666" -> 2131232126
        "dae331edecc5e4c4f439e421dae8ad7b" -> 2131232138
        "ed256c6b3cff63203dd6ef9b88591902" -> 2131232140
        "c55eb6acd42473b9e77ed482264ab06f" -> 2131232127
        "020af99a9f1d9f29705c4a3a999874cc" -> if (isNight) 2131232147 else 2131232119
        "aff5d149f537a1582619bfa4094dbcb8" -> 2131232129
        "e4595e49811f7dcf16c9d02201c4817c" -> 2131232143
        "a557cbd1049d17eadf912ff27e9c83bb" -> 2131232123
        "7ada32451104f5655664eda355e8fd69" -> 2131232125

        // Default
        else -> if (isNight) 2131232147 else 2131232119
    }


    /**
     * Only these nine keys count as precipitation. Any other description, listed elsewhere or not,
     * returns false.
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
