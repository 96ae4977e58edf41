/*
 * Mutable record for one task: its int id, a brawler id and image, a name, the current progress,
 * the target and a token reward. Progress is not clamped to the target or checked against zero, so
 * any comparison between them is left to callers.
 */
package com.galvebex.boxsimulator.Entidad;

public class Entidad_Task {
    int idTaks;
    String idBrawler, imageBrawler, nameTaks;
    /**
     * These capitalised field names differ from the lowercase constructor and setter parameters.
     * Because Java names are case-sensitive, a plain assignment such as TaskProgress =
     * taskProgress reaches the field without this.
     */
    int TaskProgress, TaskMax ,TokenReward;

    public Entidad_Task(int idTaks, String idBrawler, String imageBrawler, String nameTaks, int taskProgress, int taskMax, int tokenReward) {
        this.idTaks = idTaks;
        this.idBrawler = idBrawler;
        this.imageBrawler = imageBrawler;
        this.nameTaks = nameTaks;
        TaskProgress = taskProgress;
        TaskMax = taskMax;
        TokenReward = tokenReward;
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
