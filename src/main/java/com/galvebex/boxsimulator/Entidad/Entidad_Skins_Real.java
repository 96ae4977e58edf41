/*
 * Mutable record for one skin entry: a brawler id, two image strings, a skin name, and three ints
 * named for unlock status, reward id and cost. Every value is stored exactly as passed, with no
 * validation or defaults, so nulls and negative numbers reach whoever reads them.
 */
package com.galvebex.boxsimulator.Entidad;

public class Entidad_Skins_Real {
    String idBrawler, imageBrawler,nameSkin;
    /**
     * What each int value means is left to callers; nothing here limits its range.
     */
    int statusUnlock,idReward,valueCost;
    String imageMini;

    /**
     * Arguments are positional and three adjacent ints share one type, so swapping statusUnlock,
     * idReward or valueCost still compiles.
     */
    public Entidad_Skins_Real(String idBrawler, String imageBrawler, String nameSkin, int statusUnlock, int idReward, int valueCost, String imageMini) {
        this.idBrawler = idBrawler;
        this.imageBrawler = imageBrawler;
        this.nameSkin = nameSkin;
        this.statusUnlock = statusUnlock;
        this.idReward = idReward;
        this.valueCost = valueCost;
        this.imageMini = imageMini;
    }

    public String getIdBrawler() {
        return idBrawler;
    }

    public void setIdBrawler(String idBrawler) {
        this.idBrawler = idBrawler;
    }

    public String getImageBrawler() {
        return imageBrawler;
    }

    public void setImageBrawler(String imageBrawler) {
        this.imageBrawler = imageBrawler;
    }

    public String getNameSkin() {
        return nameSkin;
    }

    public void setNameSkin(String nameSkin) {
        this.nameSkin = nameSkin;
    }

    public int getStatusUnlock() {
        return statusUnlock;
    }

    public void setStatusUnlock(int statusUnlock) {
        this.statusUnlock = statusUnlock;
    }

    public int getIdReward() {
        return idReward;
    }

    public void setIdReward(int idReward) {
        this.idReward = idReward;
    }

    public int getValueCost() {
        return valueCost;
    }

    public void setValueCost(int valueCost) {
        this.valueCost = valueCost;
    }

    public String getImageMini() {
        return imageMini;
    }

    public void setImageMini(String imageMini) {
        this.imageMini = imageMini;
    }
}
