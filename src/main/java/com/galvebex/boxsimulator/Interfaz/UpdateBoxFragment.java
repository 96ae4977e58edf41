package com.galvebex.boxsimulator.Interfaz;

/**
 * Pushes a box id, an amount and an image string to the implementing fragment.
 */
public interface UpdateBoxFragment {
    void UpdateData(int idBox, int cantidad, String image);
}
