/*
 * Holds the same skin data as Entidad_Skins_Real plus a statusSelected int. It is a separate
 * class, with no inheritance or conversion between the two, so a copy must pass all eight fields
 * by hand. Values are stored unchecked, and every field has a plain getter and setter.
 */
package com.galvebex.boxsimulator.Entidad;

public class Entidad_Skins_Real_Adapter {
    /**
     * Fields are package-private, so other classes in this package can read or change them
     * directly and skip the setters.
     */
    String idBrawler, imageBrawler,nameSkin;
    int statusUnlock,idReward,valueCost;
    String imageMini;
    /**
     * This is the only field that Entidad_Skins_Real lacks; like the other ints, it has no
     * enforced range.
     */
    int statusSelected;

    /**
     * The parameter order matches Entidad_Skins_Real's constructor, with statusSelected appended
     * last.
     */
    public Entidad_Skins_Real_Adapter(String idBrawler, String imageBrawler, String nameSkin, int statusUnlock, int idReward, int valueCost, String imageMini, int statusSelected) {
        this.idBrawler = idBrawler;
        this.imageBrawler = imageBrawler;
        this.nameSkin = nameSkin;
        this.statusUnlock = statusUnlock;
        this.idReward = idReward;
        this.valueCost = valueCost;
        this.imageMini = imageMini;
        this.statusSelected = statusSelected;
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

    public int getStatusSelected() {
        return statusSelected;
    }

    public void setStatusSelected(int statusSelected) {
        this.statusSelected = statusSelected;
    }
}
