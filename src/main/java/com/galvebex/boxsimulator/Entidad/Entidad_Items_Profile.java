/*
 * Keeps one player profile's state in a flat record: image and name strings, box-opening counts,
 * trophies and victory counts per mode, and gold and gems. It also holds six pb counters by rarity
 * plus pbGadget and pbStarPower, brawl pass tokens and level, a reward-game value, three shop
 * fragment ints, a brawler cap and two long time values. The constructor sets all twenty-nine
 * fields, and each has a plain getter and setter with no checks. Any rule linking fields, for
 * example tokensBrawlPass with levelBrawlPass, is not kept here. Updating a counter means reading
 * it, changing it and writing it back, e.g. getGoldProfile, add, setGoldProfile.
 */
package com.galvebex.boxsimulator.Entidad;

public class Entidad_Items_Profile {

    String imageUrl;
    String nameReal;
    /**
     * Three separate box-opening counters; nothing here ties them to each other or to goldProfile.
     */
    int normalBoxOpen;
    int biBoxOpen;
    int megaBoxOpen;
    int nowTrophies;
    int vsVictories;
    int soloVictories;
    int duoVictories;
    /**
     * Plain ints with no bound, so negative values are accepted. A goldProfile of 2147483647 that
     * caller code raises by 1 wraps to -2147483648.
     */
    int goldProfile;
    int gemsProfile;
    /**
     * Six rarity counters, declared in the same order as their constructor parameters, pbRare
     * through pbCromatic.
     */
    int pbRare,pbSuperRare,pbEpic,pbMithyc,pbLegendary,pbCromatic;
    String idBrawler;
    /**
     * pbGadget and pbStarPower come right after idBrawler in the constructor, ahead of the brawl
     * pass pair.
     */
    int pbGadget, pbStarPower,tokensBrawlPass,levelBrawlPass;
    /**
     * A long, unlike the int counters, so values beyond the int range fit; the class never reads
     * or compares it itself.
     */
    long timeNewTask;

    /**
     * The field name starts with a capital letter, while its setter parameter is rewardGamesValue.
     * That difference in case is what lets the unqualified assignment in the setter reach the
     * field.
     */
    int RewardGamesValue;

    /**
     * Three separate ints rather than an array, so code that walks the shop slots has to call each
     * getter by name.
     */
    int shopFragment1,shopFragment2,shopFragment3;
    int maxBrawlers;
    long timeNewShop;

    /**
     * Twenty-nine positional parameters, most of them ints. A misplaced argument, e.g.
     * soloVictories and duoVictories swapped, compiles and stores each count in the other field.
     * timeNewTask and timeNewShop are the only long parameters, but an int passed there still
     * compiles by widening.
     */
    public Entidad_Items_Profile(String imageUrl, String nameReal, int normalBoxOpen, int biBoxOpen, int megaBoxOpen, int nowTrophies, int vsVictories, int soloVictories, int duoVictories, int goldProfile, int gemsProfile, int pbRare, int pbSuperRare, int pbEpic, int pbMithyc, int pbLegendary, int pbCromatic, String idBrawler,int pbGadget, int pbStarPower, int tokensBrawlPass, int levelBrawlPass, long timeNewTask, int RewardGamesValue, int shopFragment1,int shopFragment2,int shopFragment3, int maxBrawlers, long timeNewShop) {
        this.imageUrl = imageUrl;
        this.nameReal = nameReal;
        this.normalBoxOpen = normalBoxOpen;
        this.biBoxOpen = biBoxOpen;
        this.megaBoxOpen = megaBoxOpen;
        this.nowTrophies = nowTrophies;
        this.vsVictories = vsVictories;
        this.soloVictories = soloVictories;
        this.duoVictories = duoVictories;
        this.goldProfile = goldProfile;
        this.gemsProfile = gemsProfile;
        this.pbRare = pbRare;
        this.pbSuperRare = pbSuperRare;
        this.pbEpic = pbEpic;
        this.pbMithyc = pbMithyc;
        this.pbLegendary = pbLegendary;
        this.pbCromatic = pbCromatic;
        this.idBrawler = idBrawler;
        this.pbGadget = pbGadget;
        this.pbStarPower = pbStarPower;
        this.tokensBrawlPass = tokensBrawlPass;
        this.levelBrawlPass = levelBrawlPass;
        this.timeNewTask = timeNewTask;
        this.RewardGamesValue = RewardGamesValue;
        this.shopFragment1 = shopFragment1;
        this.shopFragment2 = shopFragment2;
        this.shopFragment3 = shopFragment3;
        this.maxBrawlers = maxBrawlers;
        this.timeNewShop = timeNewShop;
    }

    public int getShopFragment3() {
        return shopFragment3;
    }

    public void setShopFragment3(int shopFragment3) {
        this.shopFragment3 = shopFragment3;
    }

    public long getTimeNewShop() {
        return timeNewShop;
    }

    public void setTimeNewShop(long timeNewShop) {
        this.timeNewShop = timeNewShop;
    }

    public int getMaxBrawlers() {
        return maxBrawlers;
    }

    public void setMaxBrawlers(int maxBrawlers) {
        this.maxBrawlers = maxBrawlers;
    }

    public int getShopFragment1() {
        return shopFragment1;
    }

    public void setShopFragment1(int shopFragment1) {
        this.shopFragment1 = shopFragment1;
    }

    public int getShopFragment2() {
        return shopFragment2;
    }

    public void setShopFragment2(int shopFragment2) {
        this.shopFragment2 = shopFragment2;
    }


    public int getRewardGamesValue() {
        return RewardGamesValue;
    }

    public void setRewardGamesValue(int rewardGamesValue) {
        // Assigns without this because the field name differs in case from the parameter. Renaming
        // the parameter to RewardGamesValue would make this line assign the parameter to itself
        // and leave the field unchanged.
        RewardGamesValue = rewardGamesValue;
    }

    public long getTimeNewTask() {
        return timeNewTask;
    }

    public void setTimeNewTask(long timeNewTask) {
        this.timeNewTask = timeNewTask;
    }

    public int getTokensBrawlPass() {
        return tokensBrawlPass;
    }

    public void setTokensBrawlPass(int tokensBrawlPass) {
        this.tokensBrawlPass = tokensBrawlPass;
    }

    public int getLevelBrawlPass() {
        return levelBrawlPass;
    }

    public void setLevelBrawlPass(int levelBrawlPass) {
        this.levelBrawlPass = levelBrawlPass;
    }

    public int getPbGadget() {
        return pbGadget;
    }

    public void setPbGadget(int pbGadget) {
        this.pbGadget = pbGadget;
    }

    public int getPbStarPower() {
        return pbStarPower;
    }

    public void setPbStarPower(int pbStarPower) {
        this.pbStarPower = pbStarPower;
    }

    public String getIdBrawler() {
        return idBrawler;
    }

    public void setIdBrawler(String idBrawler) {
        this.idBrawler = idBrawler;
    }

    public int getGoldProfile() {
        return goldProfile;
    }

    public void setGoldProfile(int goldProfile) {
        this.goldProfile = goldProfile;
    }

    public int getGemsProfile() {
        return gemsProfile;
    }

    public void setGemsProfile(int gemsProfile) {
        this.gemsProfile = gemsProfile;
    }

    public int getPbRare() {
        return pbRare;
    }

    public void setPbRare(int pbRare) {
        this.pbRare = pbRare;
    }

    public int getPbSuperRare() {
        return pbSuperRare;
    }

    public void setPbSuperRare(int pbSuperRare) {
        this.pbSuperRare = pbSuperRare;
    }

    public int getPbEpic() {
        return pbEpic;
    }

    public void setPbEpic(int pbEpic) {
        this.pbEpic = pbEpic;
    }

    public int getPbMithyc() {
        return pbMithyc;
    }

    public void setPbMithyc(int pbMithyc) {
        this.pbMithyc = pbMithyc;
    }

    public int getPbLegendary() {
        return pbLegendary;
    }

    public void setPbLegendary(int pbLegendary) {
        this.pbLegendary = pbLegendary;
    }

    public int getPbCromatic() {
        return pbCromatic;
    }

    public void setPbCromatic(int pbCromatic) {
        this.pbCromatic = pbCromatic;
    }



    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getNameReal() {
        return nameReal;
    }

    public void setNameReal(String nameReal) {
        this.nameReal = nameReal;
    }

    public int getNormalBoxOpen() {
        return normalBoxOpen;
    }

    public void setNormalBoxOpen(int normalBoxOpen) {
        this.normalBoxOpen = normalBoxOpen;
    }

    public int getBiBoxOpen() {
        return biBoxOpen;
    }

    public void setBiBoxOpen(int biBoxOpen) {
        this.biBoxOpen = biBoxOpen;
    }

    public int getMegaBoxOpen() {
        return megaBoxOpen;
    }

    public void setMegaBoxOpen(int megaBoxOpen) {
        this.megaBoxOpen = megaBoxOpen;
    }

    public int getNowTrophies() {
        return nowTrophies;
    }

    public void setNowTrophies(int nowTrophies) {
        this.nowTrophies = nowTrophies;
    }

    public int getVsVictories() {
        return vsVictories;
    }

    public void setVsVictories(int vsVictories) {
        this.vsVictories = vsVictories;
    }

    public int getSoloVictories() {
        return soloVictories;
    }

    public void setSoloVictories(int soloVictories) {
        this.soloVictories = soloVictories;
    }

    public int getDuoVictories() {
        return duoVictories;
    }

    public void setDuoVictories(int duoVictories) {
        this.duoVictories = duoVictories;
    }
}
