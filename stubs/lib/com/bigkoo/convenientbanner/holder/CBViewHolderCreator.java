// Stand-in for ConvenientBanner 2.0's CBViewHolderCreator (com.bigkoo.convenientbanner.holder.CBViewHolderCreator): makes a Holder per page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator {
    Holder createHolder();
}
