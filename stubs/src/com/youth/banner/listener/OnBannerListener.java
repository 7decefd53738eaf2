package com.youth.banner.listener;

/**
 * Stand-in for youth banner's click listener (not served by Maven Central): told the position of
 * the clicked image.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
