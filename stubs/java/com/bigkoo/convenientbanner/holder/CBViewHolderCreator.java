// Stand-in for the ConvenientBanner library (looping banners), which is not served; written from this app's callers.
package com.bigkoo.convenientbanner.holder;

/**
 * Stand-in for the ConvenientBanner library: makes a new Holder for each banner page; written
 * from this app's callers.
 */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
