/*
 * Position-based callbacks for a tap and a long press on an item.
 */
package com.galvebex.boxsimulator.Interfaz;

public interface ItemsClickSpecial {
    void onItemClickSpecial(int position);
    void onItemLongClickSpecial(int position);
}
