/*
 * Holds two shop offers in one object. The second offer's fields end in 2 and mirror the first:
 * reward id, full and mini images, background, amount and cost, all ints. Only the constructor
 * sets the values and there are no setters, so outside this package an instance stays as built.
 */
package com.galvebex.boxsimulator.Entidad;

public class Entidad_Shop_Gems_And_Gold {

    int idReward;
    int imageFull;
    int imageMini;
    int backgroundReward;
    int valueReward;
    int costReward;
    /**
     * Starts the second offer; each field here pairs with the field of the same name, without the
     * 2, above.
     */
    int idReward2;
    int imageFull2;
    int imageMini2;
    int backgroundReward2;
    int valueReward2;
    int costReward2;

    /**
     * Twelve int parameters by position, first offer then second. Swapping any two, such as
     * valueReward and costReward, still compiles and silently stores the wrong price or amount.
     */
    public Entidad_Shop_Gems_And_Gold(int idReward, int imageFull, int imageMini, int backgroundReward, int valueReward, int costReward, int idReward2, int imageFull2, int imageMini2, int backgroundReward2, int valueReward2, int costReward2) {
        this.idReward = idReward;
        this.imageFull = imageFull;
        this.imageMini = imageMini;
        this.backgroundReward = backgroundReward;
        this.valueReward = valueReward;
        this.costReward = costReward;
        this.idReward2 = idReward2;
        this.imageFull2 = imageFull2;
        this.imageMini2 = imageMini2;
        this.backgroundReward2 = backgroundReward2;
        this.valueReward2 = valueReward2;
        this.costReward2 = costReward2;
    }

    public int getIdReward() {
        return idReward;
    }

    public int getImageFull() {
        return imageFull;
    }

    public int getImageMini() {
        return imageMini;
    }

    public int getBackgroundReward() {
        return backgroundReward;
    }

    public int getValueReward() {
        return valueReward;
    }

    public int getCostReward() {
        return costReward;
    }

    public int getIdReward2() {
        return idReward2;
    }

    public int getImageFull2() {
        return imageFull2;
    }

    public int getImageMini2() {
        return imageMini2;
    }

    public int getBackgroundReward2() {
        return backgroundReward2;
    }

    public int getValueReward2() {
        return valueReward2;
    }

    public int getCostReward2() {
        return costReward2;
    }
}
