/*
 * Stand-in for an obfuscated page analytics SDK (vendor unknown): a(page) marks a page start, b(page) its end.
 * Nothing is sent anywhere; it only counts the pages that are open.
 */
package com.d.a;

public class g {
    private static int sOpenPages = 0;

    public static synchronized void a(String page) {
        sOpenPages++;
    }

    public static synchronized void b(String page) {
        if (sOpenPages > 0) {
            sOpenPages--;
        }
    }
}
