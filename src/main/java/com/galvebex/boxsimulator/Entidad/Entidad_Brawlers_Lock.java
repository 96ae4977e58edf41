/*
 * Holds the display data of one locked brawler in package-private fields that a 28-argument
 * constructor fills. That covers identity, images, role, rarity, text, three integer stats, a
 * super name, and two gadgets and two star powers with their unlock statuses. Each getter and
 * setter reads or overwrites one field, and none derives, checks or links values, so callers must
 * keep related fields consistent. Unlike Entidad_Brawlers_Unlock it has rolBrawler and rarityName
 * but no trophy, streingBrawler, pointsStelar or rank fields, and its ability names use gadgetName
 * and starPowerName instead of nameGadget and nameStarPower.
 */
package com.galvebex.boxsimulator.Entidad;

public class Entidad_Brawlers_Lock {
    /**
     * Every field has default package access, so other classes in this package can read or assign
     * it directly, bypassing the setters.
     */
    String idBrawler;
    String imageBrawlerItems;
    String imageBrawlerComplete;
    String rolBrawler;
    String rarityBrawler;
    /**
     * Kept apart from rarityBrawler: setting one never updates the other, so code that changes a
     * brawler's rarity has to set both.
     */
    String rarityName;
    String nameBrawler;
    String descriptionBrawler;
    /**
     * The three stats are plain ints with no enforced range; the constructor and the setters
     * accept any value, including negatives and zero.
     */
    int attackBrawler;
    int defenseBrawler;
    int utilityBrawler;
    String nameSuperBrawler;
    /**
     * Each gadget and star power is spread across parallel numbered fields: image, description,
     * name and status. Slot 1 of one kind matches slot 1 of another only by the shared suffix, so
     * editing one slot means touching four separate fields.
     */
    String imageUrlGadget1;
    String imageUrlGadget2;
    String gadgetDescription1;
    String gadgetDescription2;
    String gadgetName1;
    String gadgetName2;
    String imageUrlStarPower1;
    String imageUrlStarPower2;
    String starPowerDescription1;
    String starPowerDescription2;
    String starPowerName1;
    String starPowerName2;
    /**
     * These statuses are stored exactly as given; no shown code restricts them to particular
     * numbers or ties them to the matching image or name fields.
     */
    int statusUnlockgadget1;
    int statusUnlockgadget2;
    int statusUnlockStarPower1;
    int statusUnlockStarPower2;

    /**
     * All 28 arguments are positional, and long runs share the String type, so swapping two of
     * them still compiles and silently stores text in the wrong field. The order is gadget images,
     * descriptions and names, then star power images, descriptions and names, then the four
     * statuses. This differs from Entidad_Brawlers_Unlock, so one argument list cannot be reused
     * for both.
     */
    public Entidad_Brawlers_Lock(String idBrawler, String imageBrawlerItems, String imageBrawlerComplete, String rolBrawler, String rarityBrawler, String rarityName, String nameBrawler, String descriptionBrawler, int attackBrawler, int defenseBrawler, int utilityBrawler, String nameSuperBrawler, String imageUrlGadget1, String imageUrlGadget2, String gadgetDescription1, String gadgetDescription2, String gadgetName1, String gadgetName2, String imageUrlStarPower1, String imageUrlStarPower2, String starPowerDescription1, String starPowerDescription2, String starPowerName1, String starPowerName2, int statusUnlockgadget1, int statusUnlockgadget2, int statusUnlockStarPower1, int statusUnlockStarPower2) {
        // Each reference is stored as passed, so null Strings are accepted here and only cause
        // trouble where a caller dereferences the getter's result.
        this.idBrawler = idBrawler;
        this.imageBrawlerItems = imageBrawlerItems;
        this.imageBrawlerComplete = imageBrawlerComplete;
        this.rolBrawler = rolBrawler;
        this.rarityBrawler = rarityBrawler;
        this.rarityName = rarityName;
        this.nameBrawler = nameBrawler;
        this.descriptionBrawler = descriptionBrawler;
        this.attackBrawler = attackBrawler;
        this.defenseBrawler = defenseBrawler;
        this.utilityBrawler = utilityBrawler;
        this.nameSuperBrawler = nameSuperBrawler;
        this.imageUrlGadget1 = imageUrlGadget1;
        this.imageUrlGadget2 = imageUrlGadget2;
        this.gadgetDescription1 = gadgetDescription1;
        this.gadgetDescription2 = gadgetDescription2;
        this.gadgetName1 = gadgetName1;
        this.gadgetName2 = gadgetName2;
        this.imageUrlStarPower1 = imageUrlStarPower1;
        this.imageUrlStarPower2 = imageUrlStarPower2;
        this.starPowerDescription1 = starPowerDescription1;
        this.starPowerDescription2 = starPowerDescription2;
        this.starPowerName1 = starPowerName1;
        this.starPowerName2 = starPowerName2;
        this.statusUnlockgadget1 = statusUnlockgadget1;
        this.statusUnlockgadget2 = statusUnlockgadget2;
        this.statusUnlockStarPower1 = statusUnlockStarPower1;
        this.statusUnlockStarPower2 = statusUnlockStarPower2;
    }

    /**
     * The accessors do not follow field order: the rolBrawler pair comes first although the field
     * is declared fourth. This has no effect on behaviour.
     */
    public String getRolBrawler() {
        return rolBrawler;
    }

    public void setRolBrawler(String rolBrawler) {
        this.rolBrawler = rolBrawler;
    }

    public String getIdBrawler() {
        return idBrawler;
    }

    public void setIdBrawler(String idBrawler) {
        this.idBrawler = idBrawler;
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

    public String getRarityName() {
        return rarityName;
    }

    public void setRarityName(String rarityName) {
        this.rarityName = rarityName;
    }

    public String getNameBrawler() {
        return nameBrawler;
    }

    public void setNameBrawler(String nameBrawler) {
        this.nameBrawler = nameBrawler;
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

    /**
     * The gadgetName naming differs from nameGadget in Entidad_Brawlers_Unlock. Copying between
     * the two classes must map getGadgetName1 to setNameGadget1, and getStarPowerName1 to
     * setNameStarPower1, and the same for slot 2.
     */
    public String getGadgetName1() {
        return gadgetName1;
    }

    public void setGadgetName1(String gadgetName1) {
        this.gadgetName1 = gadgetName1;
    }

    public String getGadgetName2() {
        return gadgetName2;
    }

    public void setGadgetName2(String gadgetName2) {
        this.gadgetName2 = gadgetName2;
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

    public String getStarPowerName1() {
        return starPowerName1;
    }

    public void setStarPowerName1(String starPowerName1) {
        this.starPowerName1 = starPowerName1;
    }

    public String getStarPowerName2() {
        return starPowerName2;
    }

    public void setStarPowerName2(String starPowerName2) {
        this.starPowerName2 = starPowerName2;
    }

    /**
     * The lowercase g in the field name carries into getStatusUnlockgadget1 and
     * setStatusUnlockgadget1, while the star power pair uses a capital S, so callers must match
     * each spelling exactly.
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

    /**
     * Star power statuses are independent of the gadget statuses; setting one slot leaves all
     * other slots and their name, image and description fields unchanged.
     */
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
