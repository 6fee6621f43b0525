/*
 * Empty event type with only a no-argument constructor, carrying no data.
 */
package so.dipan.sanba.model;

public class PlayAdEvent {
    public PlayAdEvent() {
    }
}
