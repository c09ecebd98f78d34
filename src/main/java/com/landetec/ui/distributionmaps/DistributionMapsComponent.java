/*
 * Dagger component contract that injects dependencies into a DistributionMapsActivity.
 */
package com.landetec.ui.distributionmaps;

interface DistributionMapsComponent
{
    void inject(DistributionMapsActivity target);
}
