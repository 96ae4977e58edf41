package com.galvebex.boxsimulator.Interfaz;

/**
 * The typeSkin int chooses which skin claim status to refresh; the Especial variant takes no
 * argument.
 */
public interface UpdateFragmentShop {
    void UpdateData();
    void UpdateFragmentShopSkinStatusClaimend(int typeSkin);
    void UpdateFragmentShopSkinStatusClaimendEspecial();
}
