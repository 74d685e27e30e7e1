// Stand-in for the native FFmpeg wrapper com.media.ffmpeg.FFMpegCmd (a JNI library that is not
// served). exec runs the same command line through an `ffmpeg` program on the host when one is
// installed, and otherwise returns 1 ("failed") at once, so the caller takes its failure path.
package com.media.ffmpeg;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public final class FFMpegCmd {
    private FFMpegCmd() {
    }

    /** Runs the ffmpeg command line argv (argv[0] is "ffmpeg"); its exit code, 1 when it cannot run. */
    public static int exec(int argc, String[] argv) {
        String program = findProgram();
        if (program == null || argc < 1) {
            return 1;
        }
        String[] command = Arrays.copyOf(argv, argc);
        command[0] = program;
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            return process.waitFor();
        } catch (IOException e) {
            return 1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return 1;
        }
    }

    private static String findProgram() {
        String path = System.getenv("PATH");
        if (path == null) {
            return null;
        }
        for (String dir : path.split(File.pathSeparator)) {
            File candidate = new File(dir, "ffmpeg");
            if (candidate.canExecute()) {
                return candidate.getAbsolutePath();
            }
        }
        return null;
    }
}
