// Stand-in for EpMedia (Jni.VideoUitls), which no registry serves: reads a media file's duration
// with Android's MediaMetadataRetriever.
package Jni;

import android.media.MediaMetadataRetriever;

import java.io.IOException;

public class VideoUitls {
    private VideoUitls() {
    }

    /**
     * The duration in microseconds, as EpMedia gives it; 0 when the file cannot be read.
     */
    public static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return millis == null ? 0 : Long.parseLong(millis) * 1000;
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }
}
