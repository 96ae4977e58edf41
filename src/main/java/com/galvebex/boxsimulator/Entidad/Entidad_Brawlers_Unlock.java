/*
 * Holds the display and progress data of one unlocked brawler in package-private fields that a
 * 33-argument constructor fills. Besides the identity, images, rarity, text, three stats and the
 * two gadgets and two star powers with unlock statuses, it stores three trophy ints,
 * streingBrawler, a pair of pointsStelar ints and rankBrawler. Every getter and setter reads or
 * overwrites one field without deriving, checking or linking values, so consistency between
 * related fields, such as the trophy trio, rests with callers. It lacks rolBrawler and rarityName,
 * which Entidad_Brawlers_Lock carries.
 */
package com.galvebex.boxsimulator.Entidad;

public class Entidad_Brawlers_Unlock {
    /**
     * No field has an access modifier, so classes in the same package can read and assign them
     * directly, bypassing the setters.
     */
    String idBrawler;
    /**
     * The three trophy values are independent ints; nothing enforces an order or relation among
     * them, and setting one leaves the other two untouched.
     */
    int trophyNow;
    int trophyFuture;
    int trophyAncient;
    String imageBrawlerItems;
    String imageBrawlerComplete;
    String rarityBrawler;
    String nameBrawler;
    /**
     * Accessors keep this exact spelling, as getStreingBrawler and setStreingBrawler, so callers
     * and any code matching field names must use it as written.
     */
    int streingBrawler;
    /**
     * Like the trophies, the two pointsStelar values are separate ints with no relation enforced
     * between them.
     */
    int pointsStelarNow;
    int pointsStelarFuture;
    /**
     * The rank is a plain int with no bounds check; zero and negatives are stored like any other
     * value.
     */
    int rankBrawler;
    String descriptionBrawler;
    int attackBrawler;
    int defenseBrawler;
    int utilityBrawler;
    String nameSuperBrawler;
    String imageUrlGadget1;
    String imageUrlGadget2;
    String imageUrlStarPower1;
    String imageUrlStarPower2;
    String gadgetDescription1;
    String gadgetDescription2;
    String starPowerDescription1;
    String starPowerDescription2;
    /**
     * These use nameGadget and nameStarPower, while Entidad_Brawlers_Lock uses gadgetName and
     * starPowerName. Converting between the two classes therefore needs getGadgetName1 mapped to
     * setNameGadget1, and so on for each slot.
     */
    String nameGadget1;
    String nameGadget2;
    String nameStarPower1;
    String nameStarPower2;
    /**
     * The four statuses are stored as given; no shown code limits them to particular values or
     * ties them to the image, name or description fields of the same slot.
     */
    int statusUnlockgadget1;
    int statusUnlockgadget2;
    int statusUnlockStarPower1;
    int statusUnlockStarPower2;

    /**
     * All 33 arguments are positional, and many adjacent ones share a type: runs of Strings, and
     * runs of ints such as the three trophies or the stelar, rank and stat values. Swapping two of
     * them compiles and silently misfiles data. Here both image pairs come before the
     * descriptions, names and statuses, which is not the order used in Entidad_Brawlers_Lock.
     */
    public Entidad_Brawlers_Unlock(String idBrawler, int trophyNow, int trophyFuture, int trophyAncient, String imageBrawlerItems, String imageBrawlerComplete, String rarityBrawler, String nameBrawler, int streingBrawler, int pointsStelarNow, int pointsStelarFuture, int rankBrawler, String descriptionBrawler, int attackBrawler, int defenseBrawler, int utilityBrawler, String nameSuperBrawler, String imageUrlGadget1, String imageUrlGadget2, String imageUrlStarPower1, String imageUrlStarPower2, String gadgetDescription1, String gadgetDescription2, String starPowerDescription1, String starPowerDescription2, String nameGadget1, String nameGadget2, String nameStarPower1, String nameStarPower2, int statusUnlockgadget1, int statusUnlockgadget2, int statusUnlockStarPower1, int statusUnlockStarPower2) {
        // References are kept as passed, so null Strings are accepted and only fail where a caller
        // dereferences them.
        this.idBrawler = idBrawler;
        this.trophyNow = trophyNow;
        this.trophyFuture = trophyFuture;
        this.trophyAncient = trophyAncient;
        this.imageBrawlerItems = imageBrawlerItems;
        this.imageBrawlerComplete = imageBrawlerComplete;
        this.rarityBrawler = rarityBrawler;
        this.nameBrawler = nameBrawler;
        this.streingBrawler = streingBrawler;
        this.pointsStelarNow = pointsStelarNow;
        this.pointsStelarFuture = pointsStelarFuture;
        this.rankBrawler = rankBrawler;
        this.descriptionBrawler = descriptionBrawler;
        this.attackBrawler = attackBrawler;
        this.defenseBrawler = defenseBrawler;
        this.utilityBrawler = utilityBrawler;
        this.nameSuperBrawler = nameSuperBrawler;
        this.imageUrlGadget1 = imageUrlGadget1;
        this.imageUrlGadget2 = imageUrlGadget2;
        this.imageUrlStarPower1 = imageUrlStarPower1;
        this.imageUrlStarPower2 = imageUrlStarPower2;
        this.gadgetDescription1 = gadgetDescription1;
        this.gadgetDescription2 = gadgetDescription2;
        this.starPowerDescription1 = starPowerDescription1;
        this.starPowerDescription2 = starPowerDescription2;
        this.nameGadget1 = nameGadget1;
        this.nameGadget2 = nameGadget2;
        this.nameStarPower1 = nameStarPower1;
        this.nameStarPower2 = nameStarPower2;
        this.statusUnlockgadget1 = statusUnlockgadget1;
        this.statusUnlockgadget2 = statusUnlockgadget2;
        this.statusUnlockStarPower1 = statusUnlockStarPower1;
        this.statusUnlockStarPower2 = statusUnlockStarPower2;
    }

    /**
     * The name accessors and trophyAncient's pair come before the others, not in declaration
     * order; the order has no effect on behaviour.
     */
    public String getNameGadget1() {
        return nameGadget1;
    }

    public void setNameGadget1(String nameGadget1) {
        this.nameGadget1 = nameGadget1;
    }

    public String getNameGadget2() {
        return nameGadget2;
    }

    public void setNameGadget2(String nameGadget2) {
        this.nameGadget2 = nameGadget2;
    }

    public String getNameStarPower1() {
        return nameStarPower1;
    }

    public void setNameStarPower1(String nameStarPower1) {
        this.nameStarPower1 = nameStarPower1;
    }

    public String getNameStarPower2() {
        return nameStarPower2;
    }

    public void setNameStarPower2(String nameStarPower2) {
        this.nameStarPower2 = nameStarPower2;
    }

    /**
     * Declared third among the trophy fields but reachable only through this separate pair;
     * changing it does not touch trophyNow or trophyFuture.
     */
    public int getTrophyAncient() {
        return trophyAncient;
    }

    public void setTrophyAncient(int trophyAncient) {
        this.trophyAncient = trophyAncient;
    }

    public String getIdBrawler() {
        return idBrawler;
    }

    public void setIdBrawler(String idBrawler) {
        this.idBrawler = idBrawler;
    }

    public int getRankBrawler() {
        return rankBrawler;
    }

    public void setRankBrawler(int rankBrawler) {
        this.rankBrawler = rankBrawler;
    }

    public int getTrophyNow() {
        return trophyNow;
    }

    public void setTrophyNow(int trophyNow) {
        this.trophyNow = trophyNow;
    }

    public int getTrophyFuture() {
        return trophyFuture;
    }

    public void setTrophyFuture(int trophyFuture) {
        this.trophyFuture = trophyFuture;
    }

    public String getImageBrawlerItems() {
        return imageBrawlerItems;
    }

    public void setImageBrawlerItems(String imageBrawlerItems) {
        this.imageBrawlerItems = imageBrawlerItems;
    }

    public String getImageBrawlerComplete() {
        return imageBrawlerComplete;
    }

    public void setImageBrawlerComplete(String imageBrawlerComplete) {
        this.imageBrawlerComplete = imageBrawlerComplete;
    }

    public String getRarityBrawler() {
        return rarityBrawler;
    }

    public void setRarityBrawler(String rarityBrawler) {
        this.rarityBrawler = rarityBrawler;
    }

    public String getNameBrawler() {
        return nameBrawler;
    }

    public void setNameBrawler(String nameBrawler) {
        this.nameBrawler = nameBrawler;
    }

    /**
     * The setter stores any int, including negatives, with no link to the attack, defense, utility
     * or rank values.
     */
    public int getStreingBrawler() {
        return streingBrawler;
    }

    public void setStreingBrawler(int streingBrawler) {
        this.streingBrawler = streingBrawler;
    }

    public int getPointsStelarNow() {
        return pointsStelarNow;
    }

    public void setPointsStelarNow(int pointsStelarNow) {
        this.pointsStelarNow = pointsStelarNow;
    }

    public int getPointsStelarFuture() {
        return pointsStelarFuture;
    }

    public void setPointsStelarFuture(int pointsStelarFuture) {
        this.pointsStelarFuture = pointsStelarFuture;
    }

    public String getDescriptionBrawler() {
        return descriptionBrawler;
    }

    public void setDescriptionBrawler(String descriptionBrawler) {
        this.descriptionBrawler = descriptionBrawler;
    }

    public int getAttackBrawler() {
        return attackBrawler;
    }

    public void setAttackBrawler(int attackBrawler) {
        this.attackBrawler = attackBrawler;
    }

    public int getDefenseBrawler() {
        return defenseBrawler;
    }

    public void setDefenseBrawler(int defenseBrawler) {
        this.defenseBrawler = defenseBrawler;
    }

    public int getUtilityBrawler() {
        return utilityBrawler;
    }

    public void setUtilityBrawler(int utilityBrawler) {
        this.utilityBrawler = utilityBrawler;
    }

    public String getNameSuperBrawler() {
        return nameSuperBrawler;
    }

    public void setNameSuperBrawler(String nameSuperBrawler) {
        this.nameSuperBrawler = nameSuperBrawler;
    }

    public String getImageUrlGadget1() {
        return imageUrlGadget1;
    }

    public void setImageUrlGadget1(String imageUrlGadget1) {
        this.imageUrlGadget1 = imageUrlGadget1;
    }

    public String getImageUrlGadget2() {
        return imageUrlGadget2;
    }

    public void setImageUrlGadget2(String imageUrlGadget2) {
        this.imageUrlGadget2 = imageUrlGadget2;
    }

    public String getImageUrlStarPower1() {
        return imageUrlStarPower1;
    }

    public void setImageUrlStarPower1(String imageUrlStarPower1) {
        this.imageUrlStarPower1 = imageUrlStarPower1;
    }

    public String getImageUrlStarPower2() {
        return imageUrlStarPower2;
    }

    public void setImageUrlStarPower2(String imageUrlStarPower2) {
        this.imageUrlStarPower2 = imageUrlStarPower2;
    }

    public String getGadgetDescription1() {
        return gadgetDescription1;
    }

    public void setGadgetDescription1(String gadgetDescription1) {
        this.gadgetDescription1 = gadgetDescription1;
    }

    public String getGadgetDescription2() {
        return gadgetDescription2;
    }

    public void setGadgetDescription2(String gadgetDescription2) {
        this.gadgetDescription2 = gadgetDescription2;
    }

    public String getStarPowerDescription1() {
        return starPowerDescription1;
    }

    public void setStarPowerDescription1(String starPowerDescription1) {
        this.starPowerDescription1 = starPowerDescription1;
    }

    public String getStarPowerDescription2() {
        return starPowerDescription2;
    }

    public void setStarPowerDescription2(String starPowerDescription2) {
        this.starPowerDescription2 = starPowerDescription2;
    }

    /**
     * The lowercase g in the gadget status names carries into these accessors, unlike the capital
     * S of the star power ones, so calls must match each spelling.
     */
    public int getStatusUnlockgadget1() {
        return statusUnlockgadget1;
    }

    public void setStatusUnlockgadget1(int statusUnlockgadget1) {
        this.statusUnlockgadget1 = statusUnlockgadget1;
    }

    public int getStatusUnlockgadget2() {
        return statusUnlockgadget2;
    }

    public void setStatusUnlockgadget2(int statusUnlockgadget2) {
        this.statusUnlockgadget2 = statusUnlockgadget2;
    }

    public int getStatusUnlockStarPower1() {
        return statusUnlockStarPower1;
    }

    public void setStatusUnlockStarPower1(int statusUnlockStarPower1) {
        this.statusUnlockStarPower1 = statusUnlockStarPower1;
    }

    public int getStatusUnlockStarPower2() {
        return statusUnlockStarPower2;
    }

    public void setStatusUnlockStarPower2(int statusUnlockStarPower2) {
        this.statusUnlockStarPower2 = statusUnlockStarPower2;
    }
}
