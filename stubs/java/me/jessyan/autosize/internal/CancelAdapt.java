// Stand-in for AndroidAutoSize's CancelAdapt (me.jessyan:autosize is not served here): a marker interface.
package me.jessyan.autosize.internal;

/**
 * Marks an activity whose sizes are not adapted.
 */
public interface CancelAdapt {
}
