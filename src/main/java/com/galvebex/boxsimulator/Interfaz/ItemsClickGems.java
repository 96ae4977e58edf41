/*
 * Position-based callbacks that tell top and bottom taps on an item apart.
 */
package com.galvebex.boxsimulator.Interfaz;

public interface ItemsClickGems {
    void onItemClickGemsTop(int position);
    void onItemClickGemsBottom(int position);
}
