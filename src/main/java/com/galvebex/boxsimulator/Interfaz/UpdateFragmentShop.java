package com.galvebex.boxsimulator.Interfaz;

/**
 * The position int is the list position of the skin whose claim status to refresh; the Especial
 * variant takes no argument.
 */
public interface UpdateFragmentShop {
    void UpdateData();
    void UpdateFragmentShopSkinStatusClaimend(int position);
    void UpdateFragmentShopSkinStatusClaimendEspecial();
}
