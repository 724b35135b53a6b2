package com.garlaren.teacherlive.constant;

import android.Manifest;

/**
 * Shared constants.
 */
public class MMConstant {
    /**
     * Permissions LocationUtil asks for before it starts locating.
     */
    public static final String[] locationPermissionList = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
}
