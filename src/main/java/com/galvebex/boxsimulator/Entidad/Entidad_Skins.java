/*
 * Mutable holder pairing a brawler id string with a skin image string; the constructor sets both,
 * and the accessors read or replace either one with no checks.
 */
package com.galvebex.boxsimulator.Entidad;

public class Entidad_Skins {
    String idBrawler,imageSkin;

    public Entidad_Skins(String idBrawler, String imageSkin) {
        this.idBrawler = idBrawler;
        this.imageSkin = imageSkin;
    }

    public String getIdBrawler() {
        return idBrawler;
    }

    public void setIdBrawler(String idBrawler) {
        this.idBrawler = idBrawler;
    }

    public String getImageSkin() {
        return imageSkin;
    }

    public void setImageSkin(String imageSkin) {
        this.imageSkin = imageSkin;
    }
}
