/*
 * Holds a single long value, read and written through its getter and setter.
 */
package so.dipan.sanba.model;

public class ThisTime {
    private long thisTime;

    public long getThisTime() {
        return thisTime;
    }

    public void setThisTime(long thisTime) {
        this.thisTime = thisTime;
    }
}
