package com.galvebex.boxsimulator.Interfaz;

/**
 * UpdateData takes an int id while brawler ids elsewhere in the Entidad classes are Strings.
 */
public interface UpdateFragmentGames {
    void UpdateDataReal();
    void UpdateData(int idBrawlerSkin);
}
