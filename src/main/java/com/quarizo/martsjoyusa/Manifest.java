/*
 * Holds the app's C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.quarizo.martsjoyusa;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.quarizo.martsjoyusa.permission.C2D_MESSAGE";
    }
}
