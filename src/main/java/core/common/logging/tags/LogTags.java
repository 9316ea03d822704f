package core.common.logging.tags;

/**
 * Log tags shared by classes that have no tag of their own.
 */
public final class LogTags {
    public static final String TAG = "Settings";

    private LogTags() {
    }
}
