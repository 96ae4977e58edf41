/*
 * Position-based callbacks for a tap and a long press on an item.
 */
package com.galvebex.boxsimulator.Interfaz;

public interface ItemsClickSkinsNew {
    void onItemClickLock(int position);
    void onLongItemClickLock(int position);
}
