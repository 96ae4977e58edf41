/*
 * Describes one skin offer: reward id, full and mini image strings, a background string, the skin
 * name, an int valueSking, a claim status int and a brawler id. The constructor sets all eight
 * fields. Six have setters, while background and idBrawler have only getters, so outside this
 * package those two keep their constructor values.
 */
package com.galvebex.boxsimulator.Entidad;

public class Entidad_Shop_Skins {

    int idReward;
    String imageFull;
    String imageMini;
    String background;
    String nameSkin;
    int valueSking;
    /**
     * The class stores whatever int is set here; callers decide which numbers mean claimed or not
     * claimed.
     */
    int statusClaimend;
    String idBrawler;

    public Entidad_Shop_Skins(int idReward, String imageFull, String imageMini, String background, String nameSkin, int valueSking, int statusClaimend, String idBrawler) {
        this.idReward = idReward;
        this.imageFull = imageFull;
        this.imageMini = imageMini;
        this.background = background;
        this.nameSkin = nameSkin;
        this.valueSking = valueSking;
        this.statusClaimend = statusClaimend;
        this.idBrawler = idBrawler;
    }

    public String getIdBrawler() {
        return idBrawler;
    }

    public String getBackground() {
        return background;
    }

    public int getIdReward() {
        return idReward;
    }

    public String getImageFull() {
        return imageFull;
    }

    public String getImageMini() {
        return imageMini;
    }

    public String getNameSkin() {
        return nameSkin;
    }

    public int getValueSking() {
        return valueSking;
    }

    public int getStatusClaimend() {
        return statusClaimend;
    }

    public void setIdReward(int idReward) {
        this.idReward = idReward;
    }

    public void setImageFull(String imageFull) {
        this.imageFull = imageFull;
    }

    public void setImageMini(String imageMini) {
        this.imageMini = imageMini;
    }

    public void setNameSkin(String nameSkin) {
        this.nameSkin = nameSkin;
    }

    public void setValueSking(int valueSking) {
        this.valueSking = valueSking;
    }

    public void setStatusClaimend(int statusClaimend) {
        this.statusClaimend = statusClaimend;
    }
}
