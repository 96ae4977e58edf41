/*
 * Three no-argument refresh callbacks, so each named view can be reloaded on its own.
 */
package com.galvebex.boxsimulator.Interfaz;

public interface UpdateFragmentBrawlers {
    void UpdateRecyclerViewItemsLock();
    void UpdateBrawlersUnlock();
    void UpdateBrawlersLock();
}
