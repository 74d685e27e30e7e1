/*
 * Handles one page of a host-rule sync: it adds the page's rules to the shared collected list and
 * passes the page's timestamp to the downstream collector. When the timestamp matches the previous
 * one or the page is empty, the sync counts as done. The collector then stores the full list, the
 * timestamp and today's day of month, and replaces VideoSniffer's host rules under its lock.
 */
package startup

import app.api.model.ApiResponse
import app.api.model.DomainWhiteListResponse
import app.api.model.HostRule

import app.browser.VideoSniffer

import app.util2.MmkvStore

import java.util.ArrayList
import java.util.Calendar

import kotlinx.coroutines.flow.FlowCollector

class ItemSyncCollector(
	val upstream: FlowCollector<Any?>,
	val collected: ArrayList<HostRule>,
	val lastTimestamp: Long
) : FlowCollector<Any?> {
	override suspend fun emit(value: Any?) {
		val r = value as ApiResponse<DomainWhiteListResponse>
		// Stays 0 when the code is non-zero or data, list or entries are null, so 0 goes
		// downstream.
		var result = 0L
		if (r.code == 0 && r.data != null) {
			val list = r.data
			if (list != null) {
				val entries = list.list
				if (entries != null) {
					collected.addAll(entries)

					val timestamp = list.timestamp ?: 0L
					result = timestamp

					// Either an unchanged timestamp or an empty page ends the sync; a missing
					// timestamp counts as 0.
					if (lastTimestamp == result || entries.isEmpty()) {
						MmkvStore.putJson(collected, "EuxqwXTgNJ")
						MmkvStore.put(result, "XBAawlyPIw")
						val dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
						MmkvStore.put(dayOfMonth, "MRjTRYEeIY")
						synchronized(VideoSniffer.lock) {
							val hostRules = VideoSniffer.hostRules
							hostRules.clear()
							hostRules.addAll(collected)
							// -1 marks the list as complete
							result = -1L
						}
					}
				}
			}
		}
		upstream.emit(result)
	}
}
