/*
 * Refresh callbacks for many separate parts of one implementer; only the skin image and trophy
 * count callbacks take arguments.
 */
package com.galvebex.boxsimulator.Interfaz;

public interface UpdateFragmentHome {
    void UpdateData();
    void UpdateSettings();
    void UpdateTrophyBrawler();
    void UpdateBrawlerNewUpdate();
    void UpdateImageBrawlerSkin(String image);
    void UpdateTrophiesNow(int Trophies);
    void UpdateStatusClaimedReward();
    void UpdateBrawlPass();
}
