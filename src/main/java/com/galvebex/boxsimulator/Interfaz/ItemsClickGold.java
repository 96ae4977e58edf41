/*
 * Position-based callbacks that tell top and bottom taps on an item apart.
 */
package com.galvebex.boxsimulator.Interfaz;

public interface ItemsClickGold {
    void onItemClickGoldTop(int position);
    void onItemClickGoldBottom(int position);
}
