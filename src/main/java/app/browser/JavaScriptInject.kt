package app.browser

import android.webkit.WebView

/**
 * Puts the page script into a loaded page once: it defines
 * `processPageToFindPlayListsOnHighLevelTrigger(url)`, which BrowserWebClient calls to gather the
 * page's media sources (video/audio/source elements and links to .m3u8/.mp4 files) into
 * `window.__maxMediaUrls` and answers with that list.
 */
class JavaScriptInject {
    private var lastPage: String? = null

    fun inject(view: WebView?, url: String?) {
        view ?: return
        val page = view.url ?: return
        if (page == "about:blank" || page == lastPage) return
        lastPage = page
        view.evaluateJavascript(SCRIPT, null)
    }

    companion object {
        private const val SCRIPT = """
(function(){
  if (window.processPageToFindPlayListsOnHighLevelTrigger) return;
  window.__maxMediaUrls = window.__maxMediaUrls || [];
  window.processPageToFindPlayListsOnHighLevelTrigger = function(trigger){
    var found = window.__maxMediaUrls;
    function add(u){ if (u && found.indexOf(u) < 0) found.push(u); }
    var els = document.querySelectorAll('video, audio, source');
    for (var i = 0; i < els.length; i++) { add(els[i].currentSrc || els[i].src); }
    var links = document.querySelectorAll('a[href]');
    for (var j = 0; j < links.length; j++) {
      var h = links[j].href;
      if (/\.(m3u8|mp4|webm)(\?|$)/i.test(h)) add(h);
    }
    return found;
  };
})();"""
    }
}
