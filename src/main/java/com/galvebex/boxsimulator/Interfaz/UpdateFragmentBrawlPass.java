/*
 * Three no-argument callbacks for refreshing data, text and task data separately.
 */
package com.galvebex.boxsimulator.Interfaz;

public interface UpdateFragmentBrawlPass {
    void UpdateData();
    void UpdateTxt();
    void UpdateDataTask();
}
