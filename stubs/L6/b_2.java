// Stand-in for an obfuscated interface of the Facebook SDK (the SDK cannot be had here): the
// handler of the deferred app-link fetch that app/support2/BackgroundTask.java kind 7 passes to
// com.facebook.applinks.b_2.w; without the Facebook server it is never called.
package L6;

public interface b_2 {
    void onDeferredAppLinkDataFetched(Object appLinkData);
}
