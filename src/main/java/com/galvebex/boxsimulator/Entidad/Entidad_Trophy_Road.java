/*
 * Mutable record for one reward step: a reward id and image, claimed and grant status ints, three
 * trophy thresholds, a brawler id, a reward value with its image, and a current trophy count. No
 * relation between the thresholds and trophyNow is computed or enforced, so deciding whether a
 * step is reached is left to callers.
 */
package com.galvebex.boxsimulator.Entidad;

public class Entidad_Trophy_Road {
    int idReward;
    String imageReward;
    int statusClaimed;
    /**
     * Nothing orders these three: max 200, center 150 and min 100 are stored as given, and so is
     * an inverted set such as max 100 and min 200.
     */
    int MaxTrophy,centerTrophy,minTrohy;
    /**
     * valueReward is a String, so a reader that needs a number must parse it, and parsing fails if
     * the text is not numeric.
     */
    String idBrawler,valueReward,imageValueReward;
    int trophyNow;
    int statusGrant;

    /**
     * Four ints run together from statusClaimed to minTrohy, with max before min, so a swapped
     * argument compiles and only shows up later as wrong data.
     */
    public Entidad_Trophy_Road(int idReward, String imageReward, int statusClaimed, int maxTrophy, int centerTrophy, int minTrohy, String idBrawler, String valueReward, String imageValueReward, int trophyNow, int statusGrant) {
        this.idReward = idReward;
        this.imageReward = imageReward;
        this.statusClaimed = statusClaimed;
        MaxTrophy = maxTrophy;
        this.centerTrophy = centerTrophy;
        this.minTrohy = minTrohy;
        this.idBrawler = idBrawler;
        this.valueReward = valueReward;
        this.imageValueReward = imageValueReward;
        this.trophyNow = trophyNow;
        this.statusGrant = statusGrant;
    }

    public int getIdReward() {
        return idReward;
    }

    public void setIdReward(int idReward) {
        this.idReward = idReward;
    }

    public String getImageReward() {
        return imageReward;
    }

    public void setImageReward(String imageReward) {
        this.imageReward = imageReward;
    }

    public int getStatusClaimed() {
        return statusClaimed;
    }

    public void setStatusClaimed(int statusClaimed) {
        this.statusClaimed = statusClaimed;
    }

    public int getMaxTrophy() {
        return MaxTrophy;
    }

    public void setMaxTrophy(int maxTrophy) {
        MaxTrophy = maxTrophy;
    }

    public int getCenterTrophy() {
        return centerTrophy;
    }

    public void setCenterTrophy(int centerTrophy) {
        this.centerTrophy = centerTrophy;
    }

    public int getMinTrohy() {
        return minTrohy;
    }

    public void setMinTrohy(int minTrohy) {
        this.minTrohy = minTrohy;
    }

    public String getIdBrawler() {
        return idBrawler;
    }

    public void setIdBrawler(String idBrawler) {
        this.idBrawler = idBrawler;
    }

    public String getValueReward() {
        return valueReward;
    }

    public void setValueReward(String valueReward) {
        this.valueReward = valueReward;
    }

    public String getImageValueReward() {
        return imageValueReward;
    }

    public void setImageValueReward(String imageValueReward) {
        this.imageValueReward = imageValueReward;
    }

    public int getTrophyNow() {
        return trophyNow;
    }

    public void setTrophyNow(int trophyNow) {
        this.trophyNow = trophyNow;
    }

    public int getStatusGrant() {
        return statusGrant;
    }

    public void setStatusGrant(int statusGrant) {
        this.statusGrant = statusGrant;
    }
}
