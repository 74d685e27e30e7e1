/*
 * Holds one Comparator that serves many sort sites. The kind chosen at construction picks a
 * branch, and each branch casts both arguments to the type it expects, so a sorted list must hold
 * only that type. Video kinds rank by resolution or by the digits in the URL's file name. Other
 * kinds rank by view position, stored keys or priorities, folder type or file age.
 */
package app.dialog

import android.view.View
import androidx.viewpager.widget.a_2
import com.web.devbroodyy.max.browser.download.model.VideoInfo
import dao.StoredItem
import entries.KeyedEntry
import entries.ValuedEntry
import filetype.ItemType
import java.io.File
import java.math.BigInteger
import java.util.Comparator
import ordering.PriorityEntry
import ranking.RankedValue
import sorting.IndexedEntry
import util.UrlUtils
import viewcompat.ViewInsetsHelper

/** Comparators for several item types; [kind] selects the ordering. */
class ItemComparator(private val kind: Int) : Comparator<Any> {

    override fun compare(left: Any, right: Any): Int {
        return when (kind) {
            // Kinds 0 and 5 sort descending, with the arguments swapped, by resolution, falling
            // back to the file-name digits when resolution is 0. VideoListViewHolder uses kind 0
            // to put the highest resolution first.
            0 -> compareValues(
                right.resolutionOrExtensionNumber(),
                left.resolutionOrExtensionNumber(),
            )

            1 -> (left as View).top - (right as View).top
            2 -> (left as IndexedEntry).index - (right as IndexedEntry).index
            // false sorts before true, so folders come before every other type, and the rest keep
            // their relative order in a stable sort.
            3 -> compareValues(
                (left as StoredItem).type != ItemType.FOLDER,
                (right as StoredItem).type != ItemType.FOLDER,
            )

            4 -> (left as a_2).b - (right as a_2).b
            5 -> compareValues(
                right.resolutionOrExtensionNumber(),
                left.resolutionOrExtensionNumber(),
            )

            6 -> {
                // Kind 6 strips every non-digit from the file name and compares what remains as a
                // BigInteger, descending, so long digit runs cannot overflow. A name with no
                // digits counts as zero.
                val rightText = UrlUtils.fileName((right as VideoInfo).url ?: "")
                val rightDigits = Regex("[^0-9]").replace(rightText, "")
                val rightNumber = if (Regex("[0-9]+").matches(rightDigits)) rightDigits.toBigInteger() else BigInteger.ZERO
                val leftText = UrlUtils.fileName((left as VideoInfo).url ?: "")
                val leftDigits = Regex("[^0-9]").replace(leftText, "")
                val leftNumber = if (Regex("[0-9]+").matches(leftDigits)) leftDigits.toBigInteger() else BigInteger.ZERO
                compareValues(rightNumber, leftNumber)
            }

            7 -> (left as Comparable<Any>).compareTo(right)
            8 -> {
                // Higher z comes first.
                val leftZ = ViewInsetsHelper.getZ(left as View)
                val rightZ = ViewInsetsHelper.getZ(right as View)
                if (leftZ > rightZ) {
                    -1
                } else if (leftZ < rightZ) {
                    1
                } else {
                    0
                }
            }

            9 -> compareValues((left as RankedValue).key, (right as RankedValue).key)
            10 -> (left as PriorityEntry).priority - (right as PriorityEntry).priority
            11 -> compareValues((left as Map.Entry<*, *>).key as Int?, (right as Map.Entry<*, *>).key as Int?)
            12 -> compareValues((left as Map.Entry<*, *>).key as Int?, (right as Map.Entry<*, *>).key as Int?)
            13 -> compareValues((left as KeyedEntry).key, (right as KeyedEntry).key)
            14 -> compareValues((left as ValuedEntry).value, (right as ValuedEntry).value)
            else -> {
                // Newest file first.
                val difference = (right as File).lastModified() - (left as File).lastModified()
                if (difference == 0L) {
                    0
                } else if (difference >= 0L) {
                    1
                } else {
                    -1
                }
            }
        }
    }

    private fun Any.resolutionOrExtensionNumber(): Int {
        val item = this as VideoInfo
        return if (item.resolution != 0) {
            item.resolution
        } else {
            extractFirstNumber(item)
        }
    }
}

/**
 * Joins every digit of the URL's file name into one number, e.g. text 'ep12_720' gives 12720. Ten
 * or more digits are cut to the first nine so the value fits in an Int, and a name with no digit
 * gives 0.
 */
private fun extractFirstNumber(item: VideoInfo): Int {
    val text = UrlUtils.fileName(item.url ?: "")
    return if (Regex("[0-9]").containsMatchIn(text)) {
        val digits = Regex("[^0-9]").replace(text, "")
        if (digits.length >= 10) {
            digits.substring(0, 9).toInt()
        } else {
            digits.toInt()
        }
    } else {
        0
    }
}
