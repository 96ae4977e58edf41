/*
 * Two refresh callbacks: a general reload, and one that passes a new image string.
 */
package com.galvebex.boxsimulator.Interfaz;

public interface UpdateFragmentStateFragment {
    void UpdateData();
    void UpdateImageBrawlerSkin(String image);
}
