/*
 * Position-based callbacks for a tap and a long press on an item.
 */
package com.galvebex.boxsimulator.Interfaz;

public interface ItemsClickSkin {
    void onItemClickSkin(int position);
    void onItemLongClickSkin(int position);
}
