// Stand-in for nhb-common's Initializer (nhb-common is served by no registry).
package com.nhb.common.utils;

public class Initializer {

    /** Prepares the process for the given main class: slf4j-simple needs no set-up, so nothing is left to do. */
    public static void bootstrap(Class<?> mainClass) {
    }
}
