// Stand-in for a library internal that app/support2/BackgroundTask.java names (BackgroundTask is an
// R8-merged Runnable of several libraries' jobs and has no caller); the library cannot be had
// under this name here, so only the members BackgroundTask calls exist.
// The ad SDK's exception monitor (BackgroundTask kind 11 and default): "ensure" reports of unexpected states, kept in memory; nothing is uploaded.
package app.stack;

/** Appends one stack frame as a line "at class.method(file:line)". */
public final class StackFormatter {
    private StackFormatter() {
    }

    public static void append(StackTraceElement frame, StringBuilder out) {
        out.append("at ").append(frame).append('\n');
    }
}
