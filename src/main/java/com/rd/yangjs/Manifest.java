/*
 * Holds one permission name string inside a nested permission class.
 */
package com.rd.yangjs;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.rd.yangjs.permission.JPUSH_MESSAGE";
    }
}
