// Stand-in for a library internal that app/support2/BackgroundTask.java names (BackgroundTask is an
// R8-merged Runnable of several libraries' jobs and has no caller); the library cannot be had
// under this name here, so only the members BackgroundTask calls exist.
// An unknown view library's animation start (BackgroundTask kind 10): attaches a state object to a view, then starts the animator.
package app.view;

/** The item the animation belongs to; BackgroundTask does not keep it. */
public class Bookmark {
}
