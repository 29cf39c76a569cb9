package com.galvodor.photopicker;

/**
 * Whether the picker returns one photo or several.
 */
public enum SelectModel {
    /**
     * The picker matches these by name(), so renaming a constant changes the extra's value.
     */
    SINGLE, MULTI
}
