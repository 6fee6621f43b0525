// Stand-in for grantor's PermissionListener (grantor 2.5 needs the support library, not served here).
package com.github.dfqin.grantor;

/**
 * Answer of PermissionsUtil: all asked permissions granted, or the ones denied.
 */
public interface PermissionListener {

    void permissionGranted(String[] permissions);

    void permissionDenied(String[] permissions);
}
