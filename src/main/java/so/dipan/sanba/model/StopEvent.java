package so.dipan.sanba.model;

/**
 * Posted to stop playback; carries the index of the tab that was selected.
 */
public class StopEvent {

    private int tabIndex;

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
