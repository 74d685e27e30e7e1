package com.facebook.login

/** Not Facebook: the news list's adapter-attached action, imported under this name by NewsMidAdapterFactory. */
typealias l_2 = news.list.NewsAdapterAttachAction
