/*
 * Holds the same task data as Entidad_Task plus a moreProgress int, in a separate class with no
 * shared parent. Nothing here adds moreProgress to TaskProgress or compares the sum with TaskMax;
 * the values are only stored and returned.
 */
package com.galvebex.boxsimulator.Entidad;

public class Entidad_Task_Complete {
    int idTaks;
    String idBrawler, imageBrawler, nameTaks;
    /**
     * As in Entidad_Task, the capitalised fields are set from lowercase parameters, so leaving out
     * this in the constructor and setters still writes the fields; the parameters do not shadow
     * them.
     */
    int TaskProgress, TaskMax ,TokenReward,moreProgress;

    /**
     * moreProgress comes last, after the seven arguments that Entidad_Task takes in the same
     * order.
     */
    public Entidad_Task_Complete(int idTaks, String idBrawler, String imageBrawler, String nameTaks, int taskProgress, int taskMax, int tokenReward,int moreProgress) {
        this.idTaks = idTaks;
        this.idBrawler = idBrawler;
        this.imageBrawler = imageBrawler;
        this.nameTaks = nameTaks;
        TaskProgress = taskProgress;
        TaskMax = taskMax;
        TokenReward = tokenReward;
        this.moreProgress = moreProgress;
    }

    public int getMoreProgress() {
        return moreProgress;
    }

    public void setMoreProgress(int moreProgress) {
        this.moreProgress = moreProgress;
    }

    public int getIdTaks() {
        return idTaks;
    }

    public void setIdTaks(int idTaks) {
        this.idTaks = idTaks;
    }

    public String getIdBrawler() {
        return idBrawler;
    }

    public void setIdBrawler(String idBrawler) {
        this.idBrawler = idBrawler;
    }

    public String getImageBrawler() {
        return imageBrawler;
    }

    public void setImageBrawler(String imageBrawler) {
        this.imageBrawler = imageBrawler;
    }

    public String getNameTaks() {
        return nameTaks;
    }

    public void setNameTaks(String nameTaks) {
        this.nameTaks = nameTaks;
    }

    public int getTaskProgress() {
        return TaskProgress;
    }

    public void setTaskProgress(int taskProgress) {
        TaskProgress = taskProgress;
    }

    public int getTaskMax() {
        return TaskMax;
    }

    public void setTaskMax(int taskMax) {
        TaskMax = taskMax;
    }

    public int getTokenReward() {
        return TokenReward;
    }

    public void setTokenReward(int tokenReward) {
        TokenReward = tokenReward;
    }
}
