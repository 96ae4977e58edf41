/*
 * Describes one selectable reward tile: a selection status, full and mini images held as ints, a
 * text value, a reward id and amount, plus a brawler id, a skin image and a created-brawler image
 * held as Strings. The constructor fills all nine fields. imageBrawlerCreate can only be read
 * afterwards, while the other eight each have a setter.
 */
package com.galvebex.boxsimulator.Entidad;

public class Entidad_Games {

    int statusSelected;
    /**
     * Stored as an int, while imageSkin and imageBrawlerCreate are Strings, so code that shows a
     * tile must know which of the two forms it is using.
     */
    int imageFull;
    int imageMini;
    String valueTxt;
    int idReward;
    int valueReward;
    String idBrawler;
    String imageSkin;
    String imageBrawlerCreate;

    public Entidad_Games(int statusSelected, int imageFull, int imageMini, String valueTxt, int idReward, int valueReward, String idBrawler, String imageSkin,String imageBrawlerCreate) {
        this.statusSelected = statusSelected;
        this.imageFull = imageFull;
        this.imageMini = imageMini;
        this.valueTxt = valueTxt;
        this.idReward = idReward;
        this.valueReward = valueReward;
        this.idBrawler = idBrawler;
        this.imageSkin = imageSkin;
        this.imageBrawlerCreate = imageBrawlerCreate;
    }

    public String getImageBrawlerCreate() {
        return imageBrawlerCreate;
    }

    //GAMES MODE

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

    public int getIdReward() {
        return idReward;
    }

    public void setIdReward(int idReward) {
        this.idReward = idReward;
    }

    public int getValueReward() {
        return valueReward;
    }

    public void setValueReward(int valueReward) {
        this.valueReward = valueReward;
    }

    public int getStatusSelected() {
        return statusSelected;
    }

    /**
     * Nothing limits the value set here; whatever ints the caller uses for selected and unselected
     * are stored as given.
     */
    public void setStatusSelected(int statusSelected) {
        this.statusSelected = statusSelected;
    }

    public int getImageFull() {
        return imageFull;
    }

    public void setImageFull(int imageFull) {
        this.imageFull = imageFull;
    }

    public int getImageMini() {
        return imageMini;
    }

    public void setImageMini(int imageMini) {
        this.imageMini = imageMini;
    }

    public String getValueTxt() {
        return valueTxt;
    }

    public void setValueTxt(String valueTxt) {
        this.valueTxt = valueTxt;
    }
}
