/*
 * Lists the category tabs in display order; each constant's name is used as its tab title and its
 * position matches its ordinal.
 */
package so.dipan.sanba.fragment.news;

public enum ContentPage {
    全部(0),睡眠(1),冥想(2),专注(3);

    private final int position;

    ContentPage(int position) {
        this.position = position;
    }

    /**
     * Indexes by ordinal, not the position field, so position must lie in 0..size()-1, or this
     * throws ArrayIndexOutOfBoundsException.
     */
    public static ContentPage getPage(int position) {
        return values()[position];
    }

    public static String[] getPageNames() {
        ContentPage[] pages = values();
        String[] pageNames = new String[pages.length];
        for (int i = 0; i < pages.length; i++) {
            pageNames[i] = pages[i].name();
        }
        return pageNames;
    }

    public static int size() {
        return values().length;
    }

    public int getPosition() {
        return position;
    }
}
