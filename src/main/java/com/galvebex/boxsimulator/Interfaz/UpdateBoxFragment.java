package com.galvebex.boxsimulator.Interfaz;

/**
 * Pushes a box id, an amount and a brawler id (or the text "null") to the implementing fragment.
 */
public interface UpdateBoxFragment {
    void UpdateData(int idBox, int cantidad, String idBrawler);
}
