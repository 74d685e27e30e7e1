package app.data;

import app.file.FileCategory;

/** A local media or document file found on the device (table FileData): one row per mediaId. */
public final class AudioEntry {
    public long id;
    public Long mediaId;
    public String displayName;
    public long dateModifiedInSeconds;
    public String data;
    public long size;
    public String ext;
    public FileCategory category;

    /** The file's path on the device (MediaStore's DATA column). */
    public String getFilePath() {
        return data;
    }
}
