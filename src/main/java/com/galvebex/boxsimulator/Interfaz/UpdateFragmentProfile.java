/*
 * A single no-argument callback that an implementer uses to refresh its data.
 */
package com.galvebex.boxsimulator.Interfaz;

public interface UpdateFragmentProfile {
    void UpdateData();
}
