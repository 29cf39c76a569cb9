package com.google.ar.sceneform.ux;

import android.Manifest;

/**
 * AR fragment that also asks for storage, because recorded videos and screenshots are written to
 * external storage.
 */
public class WritingArFragment extends ArFragment {

    @Override
    public String[] getAdditionalPermissions() {
        // The base list may be null or empty. The storage permission is always at index 0, with
        // the base permissions after it in their order.
        String[] additionalPermissions = super.getAdditionalPermissions();
        int permissionLength = additionalPermissions != null ? additionalPermissions.length : 0;
        String[] permissions = new String[permissionLength + 1];
        permissions[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (permissionLength > 0) {
            System.arraycopy(additionalPermissions, 0, permissions, 1, additionalPermissions.length);
        }
        return permissions;
    }
}
