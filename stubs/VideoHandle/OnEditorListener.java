// Stand-in for EpMedia (VideoHandle.OnEditorListener), which no registry serves: what an EpEditor
// call reports.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
