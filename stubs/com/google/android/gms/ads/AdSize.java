/*
 * Stand-in for the Google Mobile Ads banner size, with only the field AdActivity reads.
 */
package com.google.android.gms.ads;

public class AdSize {

    /** The size that AdActivity gives the banner. */
    public static final AdSize f = new AdSize();
}
