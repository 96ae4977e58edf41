/*
 * Holds one ads-reporting record as eight plain values. The constructor sets them, and matching
 * getters and setters read or replace them. Nothing is computed, validated or shared between
 * instances, and all fields are package-private, so classes in the same package can also change
 * them without the setters.
 */
package com.galvebex.boxsimulator.Entidad;

public class Entidad_Ads_Reporting {

    /**
     * This is a long while dayNow is an int, so copying it into dayNow, or passing it to any int
     * setter here, needs an explicit narrowing cast.
     */
    long dayInitAds;
    int dayNow;
    int valueAdsViewClicks;
    /**
     * The five per-day counts are separate fields rather than an array, so adding another day
     * means a new field, a new constructor parameter and a new getter-setter pair.
     */
    int AdsDay1;
    int AdsDay2;
    int AdsDay3;
    int AdsDay4;
    int AdsDay5;


    public Entidad_Ads_Reporting(long dayInitAds, int dayNow, int valueAdsViewClicks, int adsDay1, int adsDay2, int adsDay3, int adsDay4, int adsDay5) {
        this.dayInitAds = dayInitAds;
        this.dayNow = dayNow;
        this.valueAdsViewClicks = valueAdsViewClicks;
        // No this prefix is needed because the parameter adsDay1 and the field AdsDay1 differ only
        // in case.
        AdsDay1 = adsDay1;
        AdsDay2 = adsDay2;
        AdsDay3 = adsDay3;
        AdsDay4 = adsDay4;
        AdsDay5 = adsDay5;
    }

    public long getDayInitAds() {
        return dayInitAds;
    }

    public void setDayInitAds(long dayInitAds) {
        this.dayInitAds = dayInitAds;
    }

    public int getDayNow() {
        return dayNow;
    }

    public void setDayNow(int dayNow) {
        this.dayNow = dayNow;
    }

    public int getValueAdsViewClicks() {
        return valueAdsViewClicks;
    }

    public void setValueAdsViewClicks(int valueAdsViewClicks) {
        this.valueAdsViewClicks = valueAdsViewClicks;
    }

    public int getAdsDay1() {
        return AdsDay1;
    }

    public void setAdsDay1(int adsDay1) {
        AdsDay1 = adsDay1;
    }

    public int getAdsDay2() {
        return AdsDay2;
    }

    public void setAdsDay2(int adsDay2) {
        AdsDay2 = adsDay2;
    }

    public int getAdsDay3() {
        return AdsDay3;
    }

    public void setAdsDay3(int adsDay3) {
        AdsDay3 = adsDay3;
    }

    public int getAdsDay4() {
        return AdsDay4;
    }

    public void setAdsDay4(int adsDay4) {
        AdsDay4 = adsDay4;
    }

    public int getAdsDay5() {
        return AdsDay5;
    }

    public void setAdsDay5(int adsDay5) {
        AdsDay5 = adsDay5;
    }
}
