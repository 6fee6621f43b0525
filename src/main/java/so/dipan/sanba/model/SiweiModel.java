/*
 * Immutable holder for one title string set at construction.
 */
package so.dipan.sanba.model;

public class SiweiModel {
    private String title;
    public SiweiModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
