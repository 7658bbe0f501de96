// Stand-in for EpMedia (VideoHandle.CmdList), which no registry serves: the parts of an FFmpeg
// command, joined with spaces by toString.
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

public class CmdList {
    private final List<String> parts = new ArrayList<>();

    public CmdList append(String part) {
        parts.add(part);
        return this;
    }

    @Override
    public String toString() {
        return String.join(" ", parts);
    }
}
