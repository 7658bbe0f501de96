// Stand-in for EpMedia (VideoHandle.EpEditor), which no registry serves. EpMedia runs FFmpeg,
// which is not here: there is no encoder, so every editing call reports onFailure. execCmd keeps
// the arguments FFmpeg would get, the command split at each space as EpMedia splits it.
package VideoHandle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EpEditor {
    public static final List<List<String>> commands = Collections.synchronizedList(new ArrayList<>());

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
        commands.add(Arrays.asList(cmd.split(" ")));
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
