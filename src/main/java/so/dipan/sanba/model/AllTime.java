/*
 * Holds a single long total, read and written through its getter and setter.
 */
package so.dipan.sanba.model;

public class AllTime {

    private long allTime;

    public long getAllTime() {
        return allTime;
    }

    public void setAllTime(long allTime) {
        this.allTime = allTime;
    }
}
