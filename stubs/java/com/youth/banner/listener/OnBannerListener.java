// Stand-in for youth Banner 1.4.x (com.youth.banner), written from the app's calls.
package com.youth.banner.listener;

/**
 * Click on a banner page; position is 0-based, in the order of the images given to the banner.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
