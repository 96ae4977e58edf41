package com.galvebex.boxsimulator.Interfaz;

/**
 * UpdateData takes a type: 1 grants one extra attempt, 2 brings new rewards.
 */
public interface UpdateFragmentGames {
    void UpdateDataReal();
    void UpdateData(int type);
}
