// Stand-in for EpMedia (VideoHandle.EpEditor), which no registry serves. EpMedia runs FFmpeg,
// which is not here: there is no encoder, so every editing call reports onFailure.
package VideoHandle;

import java.util.List;

public class EpEditor {
    private EpEditor() {
    }

    public static void music(String videoPath, String audioPath, String outputPath,
            float videoVolume, float audioVolume, OnEditorListener listener) {
        listener.onFailure();
    }

    public static void merge(List<EpVideo> videos, OutputOption outputOption,
            OnEditorListener listener) {
        listener.onFailure();
    }

    public static void execCmd(String cmd, long duration, OnEditorListener listener) {
        listener.onFailure();
    }

    public static class OutputOption {
        private final String outPath;
        private int width;
        private int height;
        public int frameRate;
        public int bitRate;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
