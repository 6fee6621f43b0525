// Stand-in for Broccoli (me.samlss:broccoli is not served): placeholders on a row's views while data loads.
package me.samlss.broccoli;

/**
 * The placeholders of one row. The app's rows add no views to it (their onBindBroccoli is empty),
 * so showing and removing the placeholders leaves every view as it is.
 */
public class Broccoli {

    public void show() {
    }

    public void removeAllPlaceholders() {
    }
}
