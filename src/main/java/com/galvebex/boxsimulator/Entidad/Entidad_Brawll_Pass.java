/*
 * Holds one row of a two-track reward list: a shared reward id and level status, then a premium
 * column and a free column, each with its own reward id, unlock status ints, full and mini image
 * strings, label text and amount. The constructor sets all sixteen fields, and each field has a
 * getter and setter pair. No method checks or derives anything, so callers decide what each status
 * int means. Fields have package access, so other classes in this package can also read and write
 * them directly and skip the setters.
 */
package com.galvebex.boxsimulator.Entidad;

public class Entidad_Brawll_Pass {

    /**
     * Shared by both columns of the row, unlike the per-column reward ids below.
     */
    int idReward;
    int statusLevel;

    /**
     * The premium column has two status ints, statusUnlockPremiun and statusUnlockOpenPremiun. The
     * free column below has only statusUnlockOpenFree, so code handling both sides can't treat
     * them the same way.
     */
    int idRewardPremiun;
    int statusUnlockPremiun;
    int statusUnlockOpenPremiun;
    String imageFullPremiun;
    String imageMiniPremiun;
    String txtRewardPremiun;
    int valueRewardPremiun;
    /**
     * Declared among the premium fields and the only brawler id in the row; the free column
     * carries none.
     */
    String idBrawler;

    int idRewardFre;
    int statusUnlockOpenFree;
    String imageFullFree;
    String imageMiniFree;
    String txtRewardFree;
    int valueRewardFree;

    /**
     * Takes all sixteen values by position, in field order: shared, then premium, then free.
     * Because ints and Strings repeat, swapping two arguments of the same type, such as
     * statusUnlockPremiun and statusUnlockOpenPremiun, still compiles and silently stores each in
     * the wrong field. No value is checked, and null strings are stored as given.
     */
    public Entidad_Brawll_Pass(int idReward, int statusLevel, int idRewardPremiun, int statusUnlockPremiun, int statusUnlockOpenPremiun, String imageFullPremiun, String imageMiniPremiun, String txtRewardPremiun, int valueRewardPremiun, String idBrawler, int idRewardFre, int statusUnlockOpenFree, String imageFullFree, String imageMiniFree, String txtRewardFree, int valueRewardFree) {
        this.idReward = idReward;
        this.statusLevel = statusLevel;
        this.idRewardPremiun = idRewardPremiun;
        this.statusUnlockPremiun = statusUnlockPremiun;
        this.statusUnlockOpenPremiun = statusUnlockOpenPremiun;
        this.imageFullPremiun = imageFullPremiun;
        this.imageMiniPremiun = imageMiniPremiun;
        this.txtRewardPremiun = txtRewardPremiun;
        this.valueRewardPremiun = valueRewardPremiun;
        this.idBrawler = idBrawler;
        this.idRewardFre = idRewardFre;
        this.statusUnlockOpenFree = statusUnlockOpenFree;
        this.imageFullFree = imageFullFree;
        this.imageMiniFree = imageMiniFree;
        this.txtRewardFree = txtRewardFree;
        this.valueRewardFree = valueRewardFree;
    }

    /**
     * The premium amount is kept apart from valueRewardFree; setting one never changes the other.
     */
    public int getValueRewardPremiun() {
        return valueRewardPremiun;
    }

    public void setValueRewardPremiun(int valueRewardPremiun) {
        this.valueRewardPremiun = valueRewardPremiun;
    }

    public int getValueRewardFree() {
        return valueRewardFree;
    }

    public void setValueRewardFree(int valueRewardFree) {
        this.valueRewardFree = valueRewardFree;
    }

    public int getIdReward() {
        return idReward;
    }

    public void setIdReward(int idReward) {
        this.idReward = idReward;
    }

    public int getStatusLevel() {
        return statusLevel;
    }

    public void setStatusLevel(int statusLevel) {
        this.statusLevel = statusLevel;
    }

    public int getIdRewardPremiun() {
        return idRewardPremiun;
    }

    public void setIdRewardPremiun(int idRewardPremiun) {
        this.idRewardPremiun = idRewardPremiun;
    }

    public int getStatusUnlockPremiun() {
        return statusUnlockPremiun;
    }

    public void setStatusUnlockPremiun(int statusUnlockPremiun) {
        this.statusUnlockPremiun = statusUnlockPremiun;
    }

    public int getStatusUnlockOpenPremiun() {
        return statusUnlockOpenPremiun;
    }

    public void setStatusUnlockOpenPremiun(int statusUnlockOpenPremiun) {
        this.statusUnlockOpenPremiun = statusUnlockOpenPremiun;
    }

    public String getImageFullPremiun() {
        return imageFullPremiun;
    }

    public void setImageFullPremiun(String imageFullPremiun) {
        this.imageFullPremiun = imageFullPremiun;
    }

    public String getImageMiniPremiun() {
        return imageMiniPremiun;
    }

    public void setImageMiniPremiun(String imageMiniPremiun) {
        this.imageMiniPremiun = imageMiniPremiun;
    }

    public String getTxtRewardPremiun() {
        return txtRewardPremiun;
    }

    public void setTxtRewardPremiun(String txtRewardPremiun) {
        this.txtRewardPremiun = txtRewardPremiun;
    }

    public String getIdBrawler() {
        return idBrawler;
    }

    public void setIdBrawler(String idBrawler) {
        this.idBrawler = idBrawler;
    }

    public int getIdRewardFre() {
        return idRewardFre;
    }

    public void setIdRewardFre(int idRewardFre) {
        this.idRewardFre = idRewardFre;
    }

    public int getStatusUnlockOpenFree() {
        return statusUnlockOpenFree;
    }

    public void setStatusUnlockOpenFree(int statusUnlockOpenFree) {
        this.statusUnlockOpenFree = statusUnlockOpenFree;
    }

    public String getImageFullFree() {
        return imageFullFree;
    }

    public void setImageFullFree(String imageFullFree) {
        this.imageFullFree = imageFullFree;
    }

    public String getImageMiniFree() {
        return imageMiniFree;
    }

    public void setImageMiniFree(String imageMiniFree) {
        this.imageMiniFree = imageMiniFree;
    }

    public String getTxtRewardFree() {
        return txtRewardFree;
    }

    public void setTxtRewardFree(String txtRewardFree) {
        this.txtRewardFree = txtRewardFree;
    }
}
