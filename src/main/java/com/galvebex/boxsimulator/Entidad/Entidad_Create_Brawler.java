/*
 * Carries the values for one created brawler: names, descriptions and image strings for the
 * brawler, its gadget and its star power, a rarity string, three int stats, a String superValue
 * and an id. Only the constructor sets them, and there are getters but no setters. Outside this
 * package an instance can't change after it is built, but classes in the same package can still
 * assign the package-access fields directly.
 */
package com.galvebex.boxsimulator.Entidad;

public class Entidad_Create_Brawler {

    /**
     * Eleven String fields in one declaration, in the same order as the first eleven constructor
     * parameters.
     */
    String nameBrawler,imageBrawler,imagePortrait,descriptionBrawler,
            nameGadget,  descriptionGadget, imageGadget,
            nameStarPower, descriptionStarPower,
            imageStarPower,rarity;
    int attackValue,defenseValue,utilityValue;
    /**
     * Held as a String, unlike the three int stats above, so any numeric use needs parsing by the
     * caller.
     */
    String superValue;
    String idBrawler;

    /**
     * Arguments bind by position only. With eleven Strings in a row, passing nameGadget where
     * descriptionGadget belongs compiles without error. Nulls are stored unchanged.
     */
    public Entidad_Create_Brawler(String nameBrawler, String imageBrawler, String imagePortrait, String descriptionBrawler, String nameGadget, String descriptionGadget, String imageGadget, String nameStarPower, String descriptionStarPower, String imageStarPower, String rarity, int attackValue, int defenseValue, int utilityValue, String superValue,String idBrawler) {
        this.nameBrawler = nameBrawler;
        this.imageBrawler = imageBrawler;
        this.imagePortrait = imagePortrait;
        this.descriptionBrawler = descriptionBrawler;
        this.nameGadget = nameGadget;
        this.descriptionGadget = descriptionGadget;
        this.imageGadget = imageGadget;
        this.nameStarPower = nameStarPower;
        this.descriptionStarPower = descriptionStarPower;
        this.imageStarPower = imageStarPower;
        this.rarity = rarity;
        this.attackValue = attackValue;
        this.defenseValue = defenseValue;
        this.utilityValue = utilityValue;
        this.superValue = superValue;
        this.idBrawler = idBrawler;
    }

    public String getNameBrawler() {
        return nameBrawler;
    }

    public String getImageBrawler() {
        return imageBrawler;
    }

    public String getImagePortrait() {
        return imagePortrait;
    }

    public String getDescriptionBrawler() {
        return descriptionBrawler;
    }

    public String getNameGadget() {
        return nameGadget;
    }

    public String getDescriptionGadget() {
        return descriptionGadget;
    }

    public String getImageGadget() {
        return imageGadget;
    }

    public String getNameStarPower() {
        return nameStarPower;
    }

    public String getDescriptionStarPower() {
        return descriptionStarPower;
    }

    public String getImageStarPower() {
        return imageStarPower;
    }

    public String getRarity() {
        return rarity;
    }

    public int getAttackValue() {
        return attackValue;
    }

    public int getDefenseValue() {
        return defenseValue;
    }

    public int getUtilityValue() {
        return utilityValue;
    }

    public String getSuperValue() {
        return superValue;
    }

    public String getIdBrawler() {
        return idBrawler;
    }
}
