/*
 * Keeps the signed-in session as one object in MmkvStore under a fixed key, and reads the user id,
 * info and type from it, falling back to -1, null or 0 when the session or field is absent.
 * onLoginResponse runs the work after login: it stores flags and the token, posts events, starts
 * analytics and push, launches StartupJob in the background and imports cached bookmarks into
 * BrowserDB once per user. reportUserType sends the stored user type to the server unless forced
 * or less than 24 hours have passed since the login time that onLoginResponse writes.
 * postStartTime sends a start_time body to the domain whitelist endpoint and hands each page to
 * UiResultHandler.
 */
package startup

import app.adid.AdIdProvider

import analytics.Analytics

import app.analytics3.BookmarkStatus
import app.analytics3.DramaPlaying

import app.api.model.ActivateProgramRequest
import app.api.model.ApiClient
import app.api.model.HostRule
import app.api.model.UserSession

import util.AppScope
import app.util2.MmkvStore
import app.util2.ReadyLauncher
import app.cache.InitEventsJob

import bus.EventBus as MessageBus

import com.jeremyliao.liveeventbus.LiveEventBus
import com.web.devbroodyy.max.browser.db.BrowserDB

import core.AppContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull

import push.PushService

import record.DownloadRecord

import okhttp3.RequestBody.Companion.toRequestBody

import shortcut.ShortcutRegistry

import app.browser.work.SuspendTask
import app.dispatch.UiResultHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

import java.util.ArrayList

object AppInitializer {
	/**
	 * Default of 15 is used when no per-user value is stored; the init block overwrites it the
	 * first time the object is touched.
	 */
	var cacheVersion = 15
	
	/**
	 * Set to true by initialize; nothing in this object sets it back to false.
	 */
	var appStarted: Boolean = false
	
	
	init {
		// The key is suffixed with the current user id, so each user gets their own value; with no
		// stored session the suffix is -1.
		cacheVersion = MmkvStore.getInt("mdDgWBXZJF" + getUserId(), 15)
	}
	
	suspend fun postStartTime(time_limit: Long, hostRules: ArrayList<HostRule>) {
		// Built by concatenation, so a time_limit of 1700 gives {"start_time":1700}.
		val startTimeJson = "{\"start_time\":" + time_limit + "}"
		
		
		val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
		val body = startTimeJson.toRequestBody(mediaType)
		
		// hostRules is shared across pages, so each page's rules are added to the rules gathered
		// so far.
		ItemSyncFlow(ApiClient.get().seekDomainWhiteList(body), hostRules, time_limit)
			.flowOn(Dispatchers.IO)
			.catch { it.printStackTrace() }
			// A page's timestamp asks for the next page with the rules gathered so far; -1 ends
			// the sync (UiResultHandler kind 3).
			.collect(UiResultHandler(hostRules, 3) as FlowCollector<Any?>)
		
	}
	
	
	fun resetUserInfo() {
		var loginResponse =
			MmkvStore.getObject(UserSession::class.java, "dikBpKhqaN") as UserSession?
		if (loginResponse?.userInfo != null) {
			loginResponse!!.userInfo!!.userType = 0
		}
		// Drops the token and sets the user type to 0, then writes the same object back under the
		// session key.
		loginResponse?.token = ""
		MmkvStore.put(loginResponse, "dikBpKhqaN")
	}
	
	fun getUserId(): Long {
		val loginResponse =
			MmkvStore.getObject(UserSession::class.java, "dikBpKhqaN") as UserSession?
				?: return -1
		// Returns -1 both when nothing is stored and when userInfo or its id is missing.
		return loginResponse.userInfo?.userId ?: -1L
	}
	
	fun getUserInfo(): UserInfo? {
		val loginResponse =
			MmkvStore.getObject(UserSession::class.java, "dikBpKhqaN") as UserSession?
				?: return null
		return loginResponse.userInfo
	}
	
	fun getUserType(): Int {
		val loginResponse =
			MmkvStore.getObject(UserSession::class.java, "dikBpKhqaN") as UserSession?
				?: return 0
		// Returns 0 when the session, its user info or the type is missing.
		return loginResponse.userInfo?.userType ?: 0
	}
	

	
	
	fun onLoginResponse(loginResponse: UserSession?) {
		if (loginResponse == null) return
		// Only code 1 stores the two flags and the token; ReadyLauncher then starts in GlobalScope
		// unless its own flag is already true.
		if (loginResponse.code != null && loginResponse.code == 1) {
			MmkvStore.put(true, "kldjfjbljdfsadfdgf1ntsvny")
			MmkvStore.put(true, "uCbiwjsLVo")
			MmkvStore.put(loginResponse.token, "lkisdi1liljdfgssdf")
			
			val boolean = MmkvStore.getBoolean("SpPdqMTjjG", false)
			if (!boolean) {
				val application = AppContext.application()
				GlobalScope.launch {
					ReadyLauncher.initialize(application)
				}
			}
		}
		
		LiveEventBus.get<Any>(DramaPlaying::class.java.name).post(DramaPlaying())
		Analytics.start()
		
		
		val string = MmkvStore.getString("zWdJKtRhZa", "")
		PushService.register(string)
		
		
		if (!MmkvStore.getBoolean("kldjfjbljdfsadfdgf1ntsvny", false)) {
			val adId = AdIdProvider.getAdId(AppContext.application())
			if (adId != null && adId!!.length != 0) {
				AppScope.scope.launch(Dispatchers.IO) {
					InitEventsJob.run()
				}
			}
		}
		
		
		// This login time is what reportUserType measures its 24-hour throttle against.
		MmkvStore.put(System.currentTimeMillis(), "FnwmgUMPcb")
		
		AppScope.launch {
			StartupJob.run()
		}
		
		
		//pull bookmark
		
		val boolean = MmkvStore.getBoolean(
			"QlmmpxnSnz" + getUserId(), false
		)
		getUserId()
		
		// The per-user flag is set only after a non-null cache with items is handled, so a login
		// without one leaves it false and a later login tries again.
		if (!boolean) {
			
			val cache = loginResponse.cache
			if (cache != null && cache!!.items != null) {
				val objectList = ArrayList<DownloadRecord>()
				
				val browserDB = BrowserDB.holder
				// New positions continue after the existing root bookmarks: with 3 there, imported
				// items get 4, 5 and so on.
				var i = rootBookmarkCount(browserDB.get().bookmarkDao()) + 1
				
				for (item in cache!!.items!!) {
					val bookmarks = DownloadRecord()
					bookmarks.setTitle(item.getTitle())
					bookmarks.setUrl(item.getUrl())
					bookmarks.setIcon(item.getIcon())
					bookmarks.setParentId(item.getParentId())
					bookmarks.setType(item.getType())
					
					bookmarks.position = i++
					objectList.add(bookmarks)
				}
				
				if (objectList.size > 0) {
					
					browserDB.get().bookmarkDao().insertAll(objectList.map { it.toEntity(getUserId()) })
					
					// The shared bookmark list is replaced with only the imported records, not the
					// ones already in the database.
					val bookmarkList = ShortcutRegistry.bookmarks
					bookmarkList.clear()
					bookmarkList.addAll(objectList)
				}
				
				// Posted whenever items exist, even if the list was empty and nothing was
				// inserted.
				LiveEventBus.get<Any>(BookmarkStatus::class.java.name).post(BookmarkStatus())
				
				MmkvStore.put(true, "QlmmpxnSnz" + getUserId())
			}
		}
		
	}
	
	/**
	 * Starts the user's session again, in the background, after the server dropped its token
	 * (answer code -107): the user type is reported anew; [force] skips the 24-hour throttle.
	 */
	fun initialize(force: Boolean) {
		appStarted = true
		AppScope.launch {
			reportUserType(force)
		}
	}
	
	suspend fun reportUserType(force: Boolean) {
		// Set before the throttle check; this method clears it only on the early return and in the
		// catch block.
		ApiClient.inProgress = true
		try {
			
			if (!force) {
				val currentTimeMillis = System.currentTimeMillis()
				val elapsed = currentTimeMillis - MmkvStore.getLong("FnwmgUMPcb", 0)
				// 86400000 ms is 24 hours; with no stored time the elapsed value is the full
				// clock, so it reports, while exactly 24 hours still skips.
				if (elapsed <= 86400000L) {
					ApiClient.inProgress = false
					return
				}
			}
			
			
			// Refs let SuspendTask (kind 7) see the stored session and whether none was found.
			val loginRef = Ref.ObjectRef<UserSession?>()
			
			val spLoginResponse = MmkvStore.getObject(
				UserSession::class.java, "dikBpKhqaN"
			) as UserSession?
			
			
			loginRef.element = spLoginResponse
			val noLoginFlag = Ref.BooleanRef()
			
			val userType: Int
			// No stored session means type 0 and the no-login flag set.
			if (spLoginResponse == null) {
				userType = 0
				noLoginFlag.element = true
			} else {
				val spUserInfo = spLoginResponse!!.userInfo
				userType = if (spUserInfo != null && spUserInfo!!.userType != null) {
					spUserInfo!!.userType!!
				} else {
					0
				}
			}
			
			val body = ActivateProgramRequest(userType)
			
			ApiClient.get().reportActivation(body)
				.flowOn(Dispatchers.IO)
				.catch { it.printStackTrace() }
				.collect(SuspendTask(7, loginRef, noLoginFlag))
			
		} catch (throwable: Throwable) {
			// The flow's catch only handles failures in the request; exceptions thrown while
			// collecting reach here, which clear ShortcutRegistry and reset inProgress.
			throwable.printStackTrace()
			ShortcutRegistry.clear()
			ApiClient.inProgress = false
		}
		
	}
}
