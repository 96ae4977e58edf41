/*
 * Position-based callbacks for item taps and long presses, and for free, premium and more-level
 * taps.
 */
package com.galvebex.boxsimulator.Interfaz;

public interface ItemsClickBrawlPass {
    void onItemClickLock(int position);
    void onLongItemClickLock(int position);
    void onFreeClick(int position);
    void onPremiunClick(int position);
    void onMoreLevelClick(int position);
}
