/*
 * Callbacks for a tap or a long press on an item, given its position.
 */
package com.galvebex.boxsimulator.Interfaz;

public interface ItemsClick {
    void onItemClickUnlock(int position);
    void onLongItemClickUnlock(int position);
}
