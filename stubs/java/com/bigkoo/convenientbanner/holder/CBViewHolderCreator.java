package com.bigkoo.convenientbanner.holder;

/**
 * Stand-in for the convenientbanner library's holder factory (not the real library):
 * the banner asks it for a new Holder for each page.
 */
public interface CBViewHolderCreator<H extends Holder<?>> {
    H createHolder();
}
