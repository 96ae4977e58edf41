/*
 * Same layout as the skin offer class in this package, except that valueNewReward takes the place
 * of a brawler id. The constructor sets all eight fields. idReward, the two images, nameSkin,
 * valueSking and statusClaimend have setters, while background and valueNewReward can only be
 * read, so outside this package those two stay at their constructor values.
 */
package com.galvebex.boxsimulator.Entidad;

public class Entidad_Shop_Special {

    int idReward;
    String imageFull;
    String imageMini;
    String background;
    String nameSkin;
    int valueSking;
    int statusClaimend;
    /**
     * The only field not shared with the skin offer class; it has a getter but no setter.
     */
    int valueNewReward;

    /**
     * The last two parameters are both ints, statusClaimend then valueNewReward, so swapping them
     * compiles and stores each in the other field.
     */
    public Entidad_Shop_Special(int idReward, String imageFull, String imageMini, String background, String nameSkin, int valueSking, int statusClaimend, int valueNewReward) {
        this.idReward = idReward;
        this.imageFull = imageFull;
        this.imageMini = imageMini;
        this.background = background;
        this.nameSkin = nameSkin;
        this.valueSking = valueSking;
        this.statusClaimend = statusClaimend;
        this.valueNewReward = valueNewReward;
    }

    public int getValueNewReward() {
        return valueNewReward;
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
