/*
 * Declares injecting dependencies into an ActivitiesActivity instance.
 */
package com.landetec.ui.activities;

interface ActivitiesComponent {
    void inject(ActivitiesActivity activity);
}
