// Stand-in for EpMedia (VideoHandle.EpVideo), which no registry serves: a video to edit, by path.
package VideoHandle;

public class EpVideo {
    private final String videoPath;

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }
}
