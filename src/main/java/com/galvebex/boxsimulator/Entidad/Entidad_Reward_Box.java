/*
 * Describes one reward drawn from a box: a String reward id, an int amount, and a brawler's image,
 * name and id strings. Each field has an unchecked getter and setter.
 */
package com.galvebex.boxsimulator.Entidad;

public class Entidad_Reward_Box {

    /**
     * A String here, while the reward ids in the other classes of this package are ints, so
     * comparing across them needs a conversion.
     */
    String idReward;
    int ValueReward;
    String imageBrawler;
    String nameBrawler;
    String idBrawler;

    public Entidad_Reward_Box(String idReward, int valueReward, String imageBrawler, String nameBrawler, String idBrawler) {
        this.idReward = idReward;
        // No this is needed because the field ValueReward differs in case from the parameter
        // valueReward; giving both the same name would make this a self-assignment.
        ValueReward = valueReward;
        this.imageBrawler = imageBrawler;
        this.nameBrawler = nameBrawler;
        this.idBrawler = idBrawler;
    }

    public String getIdBrawler() {
        return idBrawler;
    }

    public void setIdBrawler(String idBrawler) {
        this.idBrawler = idBrawler;
    }

    public String getNameBrawler() {
        return nameBrawler;
    }

    public void setNameBrawler(String nameBrawler) {
        this.nameBrawler = nameBrawler;
    }

    public String getIdReward() {
        return idReward;
    }

    public void setIdReward(String idReward) {
        this.idReward = idReward;
    }

    public int getValueReward() {
        return ValueReward;
    }

    public void setValueReward(int valueReward) {
        ValueReward = valueReward;
    }

    public String getImageBrawler() {
        return imageBrawler;
    }

    public void setImageBrawler(String imageBrawler) {
        this.imageBrawler = imageBrawler;
    }
}
