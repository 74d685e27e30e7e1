/*
 * Runs the daily refresh steps in a fixed order, each gated by comparing a stored day of month
 * with today's. The blacklist fetch runs synchronously, then the host-rule sync goes through
 * AppInitializer.postStartTime, then four feeds are collected into ItemCollectors. Only the
 * blacklist step sits inside the try, so exceptions from the later steps reach the caller.
 */
package startup

import app.analytics3.EventReporter

import app.api.model.ApiClient
import app.api.model.HostRule
import app.api.model.PackageListResponse

import app.util2.MmkvStore

import history.HistoryRepository

import request.RequestParams

import java.util.ArrayList
import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

object StartupJob {
	suspend fun run() {

		try {
			val getInt = MmkvStore.getInt("GrJOsSUlVh", 0) //day
			val get = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
			// Only the day of month is compared, so a run on the 5th of the next month matches a
			// stored 5 and skips.
			if (get != getInt) {
				val execute = ApiClient.get().seekDotBlacklist(RequestParams.defaults()).execute()
				if (execute.body() != null) {
					if (execute.body()!!.code == 0) {
						val data = execute.body()!!.data as PackageListResponse?

						val list = data?.list
						if (list != null) {

							val list1 = EventReporter.blockedEvents
							list1.clear()
							list1.addAll(list)

							val post = HistoryRepository.instance().saveRecords(execute.body()!!.data)

							MmkvStore.put(post, "gnzTZLUnIO")
						}
					}
				}
				// Stored even when the body is null or the code is non-zero, so a failed answer is
				// not retried until the day changes; an exception skips this, so the next run
				// retries.
				MmkvStore.put(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), "GrJOsSUlVh")
			}
		} catch (e: Throwable) {
			e.printStackTrace()
		}


		// ItemSyncCollector writes this day only when a sync completes, so the sync repeats on
		// each run until a complete list arrives that day.
		if (MmkvStore.getInt("MRjTRYEeIY", 0) != Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) {
			// Holds the timestamp ItemSyncCollector saved, or 0 if none; it is passed as
			// time_limit.
			val userId = MmkvStore.getLong("XBAawlyPIw", 0)

			val tag = MmkvStore.getObjectByType(
				"EuxqwXTgNJ",
				ItemListTypeToken()
			) as ArrayList<HostRule>?
			val blacklistObj: MutableList<HostRule> =
				if (tag == null) ArrayList() else ArrayList(tag)

			HistoryRepository.instance().saveRecords(blacklistObj as ArrayList<HostRule>)
			AppInitializer.postStartTime(userId, blacklistObj)
		}


		if (MmkvStore.getInt("gVGTOFxYdv", 0) != Calendar.getInstance()
				.get(Calendar.DAY_OF_MONTH)
		) {
			// The day keys for these four feeds are not written in this method.
			ApiClient.get().seekDownloadWebsites(RequestParams.defaults())
				.flowOn(Dispatchers.IO)
				.catch { it.printStackTrace() }
				.collect(ItemCollectors.downloadWebsites)
		}


		if (MmkvStore.getInt(
				"kupQKQDYjx", 0
			) != Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
		) {
			ApiClient.get().seekPromotionPositions(RequestParams.defaults())
				.flowOn(Dispatchers.IO)
				.catch { it.printStackTrace() }
				.collect(ItemCollectors.promotionPositions)
		}


		if (MmkvStore.getInt("iDUASkHynJ", 0) != Calendar.getInstance()
				.get(Calendar.DAY_OF_MONTH)
		) {
			ApiClient.get().seekAdbWhiteList(RequestParams.defaults())
				.flowOn(Dispatchers.IO)
				.catch { it.printStackTrace() }
				.collect(ItemCollectors.adbWhiteList)
		}


		if (MmkvStore.getInt("wPXwBhcccq", 0) != Calendar.getInstance()
				.get(Calendar.DAY_OF_MONTH)
		) {
			ApiClient.get().seekGlobalSettings(RequestParams.defaults())
				.flowOn(Dispatchers.IO)
				.catch { it.printStackTrace() }
				.collect(ItemCollectors.globalSettings)
		}
	}
}
