/*
 * Declares TodayHistoryDetailType, an annotation kept at runtime so reflection can read it.
 */
package com.web.devbroodyy.max.browser.ui.news

@Retention(AnnotationRetention.RUNTIME)
annotation class TodayHistoryDetailType
